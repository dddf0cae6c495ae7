/*
 * Read-only room from a service order's details, nested three levels deep: the room, then one
 * ProjectInfo for each technician, then that technician's Project entries, each holding a name and
 * add-on text.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

/**
 * 服务订单详情中的一间房：roomtype "1" 单人、"2" 双人、"3" 三人
 */
public class PrecontactRoomBean {
    private String roomtype;
    private String date;
    private String time;
    private List<ProjectInfo> project;

    public String getRoomtype() {
        return roomtype;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<ProjectInfo> getProject() {
        return project;
    }

    /**
     * 一个服务项目
     */
    public static class Project {
        private String prjname;
        private String wldesc;

        public String getPrjname() {
            return prjname;
        }

        public String getWldesc() {
            return wldesc;
        }
    }

    /**
     * 一位技师的服务项目
     */
    public static class ProjectInfo {
        private List<Project> projectinfo;

        public List<Project> getProjectinfo() {
            return projectinfo;
        }
    }
}
