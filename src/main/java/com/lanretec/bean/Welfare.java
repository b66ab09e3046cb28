/*
 * Plain serializable bean for one item: an int id, an int cover and four text fields, each with a
 * getter and setter and no logic or validation.
 */
package com.lanretec.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel in a Bundle or Intent extra through
 * putSerializable.
 */
public class Welfare implements Serializable {

    private int id;
    private String title;
    private String fangXiang;
    private String lingYu;
    private String duiXiang;
    private int cover;

    public int getCover() {
        return cover;
    }

    public String getDuiXiang() {
        return duiXiang;
    }

    public String getFangXiang() {
        return fangXiang;
    }

    public int getId() {
        return id;
    }

    public String getLingYu() {
        return lingYu;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public void setDuiXiang(String duiXiang) {
        this.duiXiang = duiXiang;
    }

    public void setFangXiang(String fangXiang) {
        this.fangXiang = fangXiang;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLingYu(String lingYu) {
        this.lingYu = lingYu;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
