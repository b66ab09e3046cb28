/*
 * Serializable, so themes can be put in a Bundle. id, name and parentId are read-only, while
 * setList lets code attach children after parsing; getList returns null when nothing supplied a
 * list.
 */
package com.lanretec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A theme, category or group name. Top-level items have parentId 0; list holds the children.
 */
public class CommonTheme implements Serializable {

    private int id;
    private String name;
    private int parentId;
    private List<CommonTheme> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public List<CommonTheme> getList() {
        return list;
    }

    public void setList(List<CommonTheme> list) {
        this.list = list;
    }
}
