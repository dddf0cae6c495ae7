/*
 * Write-only booking payload with the same nesting as PrecontactRoomBean: the room, then one
 * ProjectInfo for each technician with its user id, then Project entries of project id and count.
 * It has setters only and is read through JSON serialization.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

/**
 * 提交预约时的一间房，经 Gson 转成 JSON 发送
 */
public class PrecontactSubmitBean {
    private String date;
    private String time;
    private String roomtype;
    private List<ProjectInfo> project;

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    /**
     * Gson leaves out null fields by default, so a room sent without calling this setter has no
     * project key in the JSON.
     */
    public void setProject(List<ProjectInfo> project) {
        this.project = project;
    }

    /**
     * 项目 id 与数量
     */
    public static class Project {
        private String projectid;
        /**
         * The count is a string, so the JSON carries it quoted, as "2" rather than 2.
         */
        private String num;

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * 一位技师及其项目
     */
    public static class ProjectInfo {
        private String userid;
        private List<Project> projectinfo;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setProjectinfo(List<Project> projectinfo) {
            this.projectinfo = projectinfo;
        }
    }
}
