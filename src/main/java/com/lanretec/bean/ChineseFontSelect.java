/*
 * Groups a list of TextBookFont entries under a pinyin string, a stroke count and a tone value,
 * and orders groups by tone alone through compareTo.
 */
package com.lanretec.bean;

import java.util.ArrayList;
import java.util.List;

/**
 *         中文分类
 */

public class ChineseFontSelect implements Comparable<ChineseFontSelect> {
    private String pinYin;
    private int bihua;
    /**
     * A boxed Integer, so it starts as null; compareTo unboxes it on both sides and throws
     * NullPointerException if either group has no tone set.
     */
    private Integer shengDiao;

    private List<TextBookFont> fontList;

    /**
     * Starts with an empty list, so getFontList can be appended to without a null check.
     */
    public ChineseFontSelect(){
        fontList=new ArrayList<>();
    }

    public int getBihua() {
        return bihua;
    }

    public List<TextBookFont> getFontList() {
        return fontList;
    }

    public String getPinYin() {
        return pinYin;
    }

    public Integer getShengDiao() {
        return shengDiao;
    }

    public void setBihua(int bihua) {
        this.bihua = bihua;
    }

    public void setFontList(List<TextBookFont> fontList) {
        this.fontList = fontList;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setShengDiao(Integer shengDiao) {
        this.shengDiao = shengDiao;
    }

    @Override
    public int compareTo(ChineseFontSelect o) {
        return this.shengDiao.compareTo(o.getShengDiao());
    }
}
