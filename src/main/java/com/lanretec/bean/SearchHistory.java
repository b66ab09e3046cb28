/*
 * Mutable bean that can be built empty and filled through setters, or filled at once with the
 * four-argument constructor.
 */
package com.lanretec.bean;

/**
 * One saved search: its text, the kind of search (6 poem, 10 character, 11 word, 12 idiom) and
 * when it was made. Read and written by SearchHistoryDao.
 */
public class SearchHistory {

    /**
     * Boxed Long, so unlike the other fields it can be null.
     */
    private Long id;
    private String title;
    private int type;
    private long date;

    public SearchHistory(Long id, String title, int type, long date) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.date = date;
    }

    /**
     * Leaves id null, title null, type 0 and date 0 until setters fill them.
     */
    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
