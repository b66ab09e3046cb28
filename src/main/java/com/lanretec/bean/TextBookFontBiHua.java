/*
 * Serializable pair of image and audio strings; with no setters, only reflection or
 * deserialization fills its fields.
 */
package com.lanretec.bean;

import java.io.Serializable;

/**
 * One step of a character's stroke order: its picture and its spoken name.
 */
public class TextBookFontBiHua implements Serializable {

    private String image;
    private String audio;

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
