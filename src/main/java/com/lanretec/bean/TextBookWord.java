/*
 * Holds one word entry of a lesson as a serializable bean with plain getters and setters, plus a
 * checked flag for selection state. Two getters behave differently: getSynonymsList and
 * getAntonymsList rebuild their lists on every call from the jinyici and fanyici strings, split on
 * the full-width comma. Those lists therefore follow the strings rather than any list passed to
 * the matching setter.
 */
package com.lanretec.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextBookWord implements Serializable {

    /**
     * Fixed version id checked by Java serialization; changing it makes objects serialized with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 8642368106859188820L;

    private int zjId;
    private int id;
    private String audio;
    private String jinyici;
    private String fanyici;
    private int lessonId;
    private String ciYu;
    private String pinyin;
    private String lableId;
    private String jieShi;

    private boolean isDuoYin;

    /**
     * Only the getter's rebuild or setSynonymsList writes this field, and the rebuild replaces
     * whatever the setter stored whenever jinyici is non-empty.
     */
    private List<TextBookWord> synonymsList;//近义词集合

    private List<TextBookWord> polyphoneList;//多音字集合

    private List<TextBookLiJu> ckLiJuList;//例句集合
    private List<TextBookLiJu> jcLiJuList;//例句集合

    private List<TextBookWord> antonymsList;//反义词集合
    private boolean checked;//选中状态

    /**
     * Returns a fresh list when fanyici is non-empty, otherwise the last stored value, which is
     * null until something sets it.
     */
    public List<TextBookWord> getAntonymsList() {

        if (!TextUtils.isEmpty(getFanyici())) {//不为空

            // Splits on the full-width comma only, so an ASCII comma is not a separator. For
            // example "A，B" gives two entries with ciYu "A" and "B" and every other field at its
            // default. String.split drops trailing empty pieces, while inner ones, as in "A，，B",
            // become entries with empty ciYu.
            String[] fanyiciArr = getFanyici().split("，");
            antonymsList = new ArrayList<>();
            for (String caArr : fanyiciArr) {
                TextBookWord textBookWord = new TextBookWord();
                textBookWord.setCiYu(caArr);
                antonymsList.add(textBookWord);
            }
        }

        return antonymsList;
    }

    public String getAudio() {
        return audio;
    }

    //根据近义词字符串生成近义词集合（多个词语）
    public List<TextBookWord> getSynonymsList() {

        // Same rule as getAntonymsList: a null or empty jinyici leaves synonymsList as it was, so
        // the caller may get null.
        if (!TextUtils.isEmpty(getJinyici())) {//不为空

            String[] jinyiciArr = getJinyici().split("，");
            synonymsList = new ArrayList<>();
            for (String caArr : jinyiciArr) {
                TextBookWord textBookWord = new TextBookWord();
                textBookWord.setCiYu(caArr);
                synonymsList.add(textBookWord);
            }
        }

        return synonymsList;
    }

    public String getCiYu() {
        return ciYu;
    }

    public List<TextBookLiJu> getCkLiJuList() {
        return ckLiJuList;
    }

    public List<TextBookLiJu> getJcLiJuList() {
        return jcLiJuList;
    }

    public String getFanyici() {
        return fanyici;
    }

    public String getJieShi() {
        return jieShi;
    }

    public int getId() {
        return id;
    }

    public String getJinyici() {
        return jinyici;
    }

    public String getLableId() {
        return lableId;
    }

    public List<TextBookWord> getPolyphoneList() {
        return polyphoneList;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getZjId() {
        return zjId;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCkLiJuList(List<TextBookLiJu> ckLiJuList) {
        this.ckLiJuList = ckLiJuList;
    }

    public void setJcLiJuList(List<TextBookLiJu> jcLiJuList) {
        this.jcLiJuList = jcLiJuList;
    }

    public void setJieShi(String jieShi) {
        this.jieShi = jieShi;
    }

    public void setJinyici(String jinyici) {
        this.jinyici = jinyici;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public void setCiYu(String ciYu) {
        this.ciYu = ciYu;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setFanyici(String fanyici) {
        this.fanyici = fanyici;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPolyphoneList(List<TextBookWord> polyphoneList) {
        this.polyphoneList = polyphoneList;
    }

    public void setZjId(int zjId) {
        this.zjId = zjId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDuoYin() {
        return isDuoYin;
    }

    public void setDuoYin(boolean duoYin) {
        isDuoYin = duoYin;
    }

    public void setAntonymsList(List<TextBookWord> antonymsList) {
        this.antonymsList = antonymsList;
    }

    public void setSynonymsList(List<TextBookWord> synonymsList) {
        this.synonymsList = synonymsList;
    }
}
