/*
 * Describes one page: an id, an image URL string, an audio URL string and the list of PageDian
 * regions on it, with plain accessors.
 */
package com.lanretec.bean;

import java.util.List;

/**
 * 图片点读
 */

public class PicDian {

    private int id;//页数id
    /**
     * Null until setList is called; the setter keeps the caller's list reference instead of
     * copying it, so later changes to that list show up here.
     */
    private List<PageDian> list;//图片点
    private String pagePic;//图片url
    private String pageUrl;//音频

    public int getId() {
        return id;
    }

    public List<PageDian> getList() {
        return list;
    }

    public String getPagePic() {
        return pagePic;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<PageDian> list) {
        this.list = list;
    }

    public void setPagePic(String pagePic) {
        this.pagePic = pagePic;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
