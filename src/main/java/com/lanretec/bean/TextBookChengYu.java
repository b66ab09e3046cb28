/*
 * Holds one idiom entry with its reading, explanation fields, origin, video data and related-idiom
 * lists. Most members are plain accessors. The synonym and antonym getters instead build their
 * lists from the jinyici and fanyici strings, so those strings, once non-empty, override whatever
 * the list setters stored.
 */
package com.lanretec.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextBookChengYu implements Serializable {



	private int id ;// 编号
	private String chengYu ;// 成语
	private String pinyin ;// 拼音
	private String jinyici ;// 近义词
	private String fanyici ;// 反义词
	private String jieShi ;
	private String zhengYin ;
	private String bianXing ;
	private String bianXi ;
	private String ganQingSeCai ;
	private String yongFa ;
	private String chuChu ;
	private String jieGou ;
	private String zuiMiaoShu ;
	private String dianGu ;
	private String videoCover;
	private String vodVideoUrl ;
	private String vodFileId ;
	/**
	 * Both lists hold bare TextBookChengYu objects made by the getters below. Only chengYu is set
	 * on each entry; the other fields keep their defaults.
	 */
	private List<TextBookChengYu> synonymsList ;
	private List<TextBookChengYu> antonymsList ;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getChengYu() {
		return chengYu;
	}

	public void setChengYu(String chengYu) {
		this.chengYu = chengYu;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getJinyici() {
		return jinyici;
	}

	public void setJinyici(String jinyici) {
		this.jinyici = jinyici;
	}

	public String getFanyici() {
		return fanyici;
	}

	public void setFanyici(String fanyici) {
		this.fanyici = fanyici;
	}

	public String getJieShi() {
		return jieShi;
	}

	public void setJieShi(String jieShi) {
		this.jieShi = jieShi;
	}

	public String getZhengYin() {
		return zhengYin;
	}

	public void setZhengYin(String zhengYin) {
		this.zhengYin = zhengYin;
	}

	public String getBianXing() {
		return bianXing;
	}

	public void setBianXing(String bianXing) {
		this.bianXing = bianXing;
	}

	public String getBianXi() {
		return bianXi;
	}

	public void setBianXi(String bianXi) {
		this.bianXi = bianXi;
	}

	public String getGanQingSeCai() {
		return ganQingSeCai;
	}

	public void setGanQingSeCai(String ganQingSeCai) {
		this.ganQingSeCai = ganQingSeCai;
	}

	public String getYongFa() {
		return yongFa;
	}

	public void setYongFa(String yongFa) {
		this.yongFa = yongFa;
	}

	public String getChuChu() {
		return chuChu;
	}

	public void setChuChu(String chuChu) {
		this.chuChu = chuChu;
	}

	public String getJieGou() {
		return jieGou;
	}

	public void setJieGou(String jieGou) {
		this.jieGou = jieGou;
	}

	public String getZuiMiaoShu() {
		return zuiMiaoShu;
	}

	public void setZuiMiaoShu(String zuiMiaoShu) {
		this.zuiMiaoShu = zuiMiaoShu;
	}

	public String getDianGu() {
		return dianGu;
	}

	public void setDianGu(String dianGu) {
		this.dianGu = dianGu;
	}

	public String getVideoCover() {
		return videoCover;
	}

	public void setVideoCover(String videoCover) {
		this.videoCover = videoCover;
	}

	public String getVodVideoUrl() {
		return vodVideoUrl;
	}

	public void setVodVideoUrl(String vodVideoUrl) {
		this.vodVideoUrl = vodVideoUrl;
	}

	public String getVodFileId() {
		return vodFileId;
	}

	public void setVodFileId(String vodFileId) {
		this.vodFileId = vodFileId;
	}

	/**
	 * Rebuilds the list on every call when jinyici is non-empty, splitting on the full-width comma
	 * only: "A，B" gives two entries A and B, while "A,B" with an ASCII comma gives one entry
	 * "A,B". String.split drops trailing empties, so "A，" yields just A, but "A，，B" keeps an empty
	 * middle entry. Each call replaces the stored field with new objects, so references from an
	 * earlier call are not updated. When jinyici is null or empty, the list from setSynonymsList
	 * is returned, or null if none was set.
	 */
	public List<TextBookChengYu> getSynonymsList() {
		if (!TextUtils.isEmpty(getJinyici())) {
			String[] words = getJinyici().split("，");
			synonymsList = new ArrayList<>();
			for (String word : words) {
				TextBookChengYu textBookChengYu = new TextBookChengYu();
				textBookChengYu.setChengYu(word);
				synonymsList.add(textBookChengYu);
			}
		}
		return synonymsList;
	}

	/**
	 * Same scheme over fanyici. A non-empty string rebuilds and stores a fresh list on each call;
	 * otherwise the value last given to setAntonymsList comes back, or null if none.
	 */
	public List<TextBookChengYu> getAntonymsList() {
		if (!TextUtils.isEmpty(getFanyici())) {
			String[] words = getFanyici().split("，");
			antonymsList = new ArrayList<>();
			for (String word : words) {
				TextBookChengYu textBookChengYu = new TextBookChengYu();
				textBookChengYu.setChengYu(word);
				antonymsList.add(textBookChengYu);
			}
		}
		return antonymsList;
	}

	public void setSynonymsList(List<TextBookChengYu> synonymsList) {
		this.synonymsList = synonymsList;
	}

	public void setAntonymsList(List<TextBookChengYu> antonymsList) {
		this.antonymsList = antonymsList;
	}

}
