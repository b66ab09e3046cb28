/*
 * With no setters or constructor arguments, only reflection such as Gson parsing fills its fields;
 * AppUtils.openAd reads title and URL.
 */
package com.lanretec.bean;

/**
 * A banner ad: its picture, and the page it opens under its title.
 */
public class Ad {

    private String pic;
    private String title;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
