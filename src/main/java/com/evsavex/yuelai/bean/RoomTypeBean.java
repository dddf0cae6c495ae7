/*
 * Serializable room type choice; the type array holds one code per room, so its length is the room
 * count: {"double","single"} means two rooms.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;

/**
 * 房型：type 列出各房间（"single"、"double"、"trible"）
 */
public class RoomTypeBean implements Serializable {
    private String name;
    private String[] type;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getType() {
        return type;
    }

    public void setType(String[] type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
