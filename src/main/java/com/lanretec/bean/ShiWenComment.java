/*
 * Serializable, and read-only through its getters: outside reflection or deserialization, nothing
 * in it sets source or notes.
 */
package com.lanretec.bean;

import java.io.Serializable;

/**
 * A comment on a poem and where it comes from.
 */
public class ShiWenComment implements Serializable {

    private String source;
    private String notes;

    public String getSource() {
        return source;
    }

    public String getNotes() {
        return notes;
    }
}
