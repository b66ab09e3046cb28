/*
 * Serializable record for one rectangular region on a page image, holding its own id, the page it
 * belongs to and two target ids, a position and size as doubles, a start and end time pair and a
 * text value. It has plain accessors and no checks.
 */
package com.lanretec.bean;

import java.io.Serializable;

/**
 *          书的点
 */

public class PageDian implements Serializable {
    private int id;//点id
    private int picId;//属于哪页
    private int kwId;//目标点id
    private int jcId;//绑定目标id
    /**
     * The four geometry values are stored exactly as set; nothing here fixes their unit or scale,
     * or checks that the width and height are positive.
     */
    private double leftPosition;//x轴
    private double topPosition;//y轴
    private double widthPosition;//宽
    private double heightPosition;//高
    /**
     * Both times are Strings, so nothing here parses them or checks that the start time comes
     * before the end time.
     */
    private String sTime;//音频起始时间
    private String eTime;//音频结束时间
    private String translation;//文本值
    /**
     * The explicit no-argument constructor leaves every int and double at 0 and every String at
     * null.
     */
    public PageDian(){}

    public double getHeightPosition() {
        return heightPosition;
    }

    public int getId() {
        return id;
    }

    public int getJcId() {
        return jcId;
    }

    public int getKwId() {
        return kwId;
    }

    public double getLeftPosition() {
        return leftPosition;
    }

    public int getPicId() {
        return picId;
    }

    public double getTopPosition() {
        return topPosition;
    }

    public String getTranslation() {
        return translation;
    }

    public double getWidthPosition() {
        return widthPosition;
    }

    public String geteTime() {
        return eTime;
    }

    public String getsTime() {
        return sTime;
    }

    public void setHeightPosition(double heightPosition) {
        this.heightPosition = heightPosition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJcId(int jcId) {
        this.jcId = jcId;
    }

    public void setKwId(int kwId) {
        this.kwId = kwId;
    }

    public void setLeftPosition(double leftPosition) {
        this.leftPosition = leftPosition;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setTopPosition(double topPosition) {
        this.topPosition = topPosition;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setWidthPosition(double widthPosition) {
        this.widthPosition = widthPosition;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }
}
