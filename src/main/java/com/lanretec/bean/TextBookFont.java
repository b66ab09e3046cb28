/*
 * Holds one Chinese character's dictionary data: reading, stroke count, radical, stroke-order
 * reference, explanations, related-character strings, subject and chapter ids, a polyphone flag, a
 * checked flag, and nested lists of words, idioms, polyphones and strokes. Five list getters
 * (xingJin, tongYin, jinyici, fanyici and tongBu) are derived. Each one splits its source string
 * on the full-width comma and wraps every piece in a new TextBookFont that has only hzName set.
 * The remaining lists are stored as given, and every setter accepts any value without checks.
 */
package com.lanretec.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextBookFont implements Serializable {

	/**
	 * Fixed so Java serialization still reads copies written before compatible field changes. If
	 * it changes, older serialized forms are rejected.
	 */
	private static final long serialVersionUID = -543774169227325966L;
	private int id ;// 编号
	private String hzName ;// 汉字名字
	private String duYin ;// 读音
	private int bihua ;// 笔画数量
	private String bushou ;// 部首
	private String biShunGit ;// 笔顺
	private String jieshiMore ;// 详细解释
	private String xingJin ;// 形近
	private String tongYin ;// 同音
	private String jinyici ;// 近义词
	private String fanyici ;// 反义词
	private int shengDiao;//声调
	private String tongBu;//同部
	private String pinYin;//汉语拼音
	private String hzJiegou;//汉字结构
	private String easyReadError;//易读错
	private String easyWriteError;//易写错
	private String jieshi;//解释
	private String lableId;//标签Id
	/**
	 * setLessonId stores any int, so a code outside 0 to 8 is kept as given.
	 */
	private int lessonId;//课目 0语文 1数学 2英语 3物理 4化学 5生物 6历史 7政治 8地理
	private int zjId;//章节Id
	private boolean isDuoYin;//是否多音
	/**
	 * Plain flag with no link to any other field. Only setChecked sets it in this class, and a new
	 * object starts false.
	 */
	private boolean checked;
	/**
	 * The xingJin, tongYin, synonyms, antonyms and tongBu lists are caches rebuilt by their
	 * getters from the matching strings. The other lists below are filled only through setters and
	 * stay null until then.
	 */
	private List<TextBookFont> xingJinList;
	private List<TextBookFont> tongYinList;
	private List<TextBookFont> synonymsList;
	private List<TextBookFont> antonymsList;
	private List<TextBookWord> beginCiYuList;
	private List<TextBookWord> endCiYuList;
	private List<TextBookWord> ciYuList;
	private List<TextBookChengYu> chengYuList;//成语列表
	private List<TextBookFont> polyphoneList;
	private List<TextBookFont> tongBuList;
	private List<TextBookFontBiHua> biHuaList;//笔画
	public String getHzName() {
		return hzName;
	}
	public void setHzName(String hzName) {
		this.hzName = hzName;
	}
	public String getDuYin() {
		return duYin;
	}
	public void setDuYin(String duYin) {
		this.duYin = duYin;
	}
	public int getBihua() {
		return bihua;
	}
	public void setBihua(int bihua) {
		this.bihua = bihua;
	}
	public String getBushou() {
		return bushou;
	}
	public void setBushou(String bushou) {
		this.bushou = bushou;
	}
	public String getBiShunGit() {
		return biShunGit;
	}
	public void setBiShunGit(String biShunGit) {
		this.biShunGit = biShunGit;
	}
	public String getJieshiMore() {
		return jieshiMore;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setJieshiMore(String jieshiMore) {
		this.jieshiMore = jieshiMore;
	}
	public String getXingJin() {
		return xingJin;
	}
	public void setXingJin(String xingJin) {
		this.xingJin = xingJin;
	}

	public String getTongYin() {
		return tongYin;
	}
	public void setTongYin(String tongYin) {
		this.tongYin = tongYin;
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
	public int getShengDiao() {
		return shengDiao;
	}
	public void setShengDiao(int shengDiao) {
		this.shengDiao = shengDiao;
	}
	public String getTongBu() {
		return tongBu;
	}
	public void setTongBu(String tongBu) {
		this.tongBu = tongBu;
	}
	public String getPinYin() {
		return pinYin;
	}
	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}
	public String getHzJiegou() {
		return hzJiegou;
	}
	public void setHzJiegou(String hzJiegou) {
		this.hzJiegou = hzJiegou;
	}
	public String getEasyReadError() {
		return easyReadError;
	}
	public void setEasyReadError(String easyReadError) {
		this.easyReadError = easyReadError;
	}
	public String getEasyWriteError() {
		return easyWriteError;
	}
	public void setEasyWriteError(String easyWriteError) {
		this.easyWriteError = easyWriteError;
	}
	public String getJieshi() {
		return jieshi;
	}
	public void setJieshi(String jieshi) {
		this.jieshi = jieshi;
	}
	public String getLableId() {
		return lableId;
	}
	public void setLableId(String lableId) {
		this.lableId = lableId;
	}
	public boolean isDuoYin() {
		return isDuoYin;
	}
	public void setDuoYin(boolean isDuoYin) {
		this.isDuoYin = isDuoYin;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public int getZjId() {
		return zjId;
	}

	public void setZjId(int zjId) {
		this.zjId = zjId;
	}

	/**
	 * While xingJin is non-empty, each call discards the stored list and builds a new one: "A，B，C"
	 * gives three entries whose hzName values are A, B and C. An ASCII comma is not a separator,
	 * so "A,B" gives one entry. String.split drops trailing empty pieces, so "A，" gives one entry.
	 * With xingJin null or empty, the value passed to setXingJinList is returned, or null if none.
	 */
	public List<TextBookFont> getXingJinList() {
		if (!TextUtils.isEmpty(getXingJin())) {
			String[] font = getXingJin().split("，");
			xingJinList = new ArrayList<>();
			for (String textBookString : font) {
				TextBookFont textBookFont = new TextBookFont();
				textBookFont.setHzName(textBookString);
				xingJinList.add(textBookFont);
			}
		}
		return xingJinList;
	}

	/**
	 * Same split over tongYin. A non-empty string overrides anything stored by setTongYinList on
	 * the next call.
	 */
	public List<TextBookFont> getTongYinList() {
		if (!TextUtils.isEmpty(getTongYin())) {
			String[] font = getTongYin().split("，");
			tongYinList = new ArrayList<>();
			for (String textBookString : font) {
				TextBookFont textBookFont = new TextBookFont();
				textBookFont.setHzName(textBookString);
				tongYinList.add(textBookFont);
			}
		}
		return tongYinList;
	}

	/**
	 * Builds from jinyici the same way. Entries are new TextBookFont objects, so their fields
	 * other than hzName are defaults and their list getters return null.
	 */
	public List<TextBookFont> getSynonymsList() {
		if (!TextUtils.isEmpty(getJinyici())) {
			String[] font = getJinyici().split("，");
			synonymsList = new ArrayList<>();
			for (String textBookString : font) {
				TextBookFont textBookFont = new TextBookFont();
				textBookFont.setHzName(textBookString);
				synonymsList.add(textBookFont);
			}
		}
		return synonymsList;
	}

	/**
	 * Builds from fanyici the same way, and returns the setter's list only while fanyici is null
	 * or empty.
	 */
	public List<TextBookFont> getAntonymsList() {
		if (!TextUtils.isEmpty(getFanyici())) {
			String[] font = getFanyici().split("，");
			antonymsList = new ArrayList<>();
			for (String textBookString : font) {
				TextBookFont textBookFont = new TextBookFont();
				textBookFont.setHzName(textBookString);
				antonymsList.add(textBookFont);
			}
		}
		return antonymsList;
	}



	/**
	 * Stored as given. Unlike the string-backed lists above, no getter derives ciYuList,
	 * beginCiYuList, endCiYuList, chengYuList or polyphoneList.
	 */
	public List<TextBookWord> getCiYuList() {
		return ciYuList;
	}

	public void setCiYuList(List<TextBookWord> ciYuList) {
		this.ciYuList = ciYuList;
	}

	public void setXingJinList(List<TextBookFont> xingJinList) {
		this.xingJinList = xingJinList;
	}

	public void setTongYinList(List<TextBookFont> tongYinList) {
		this.tongYinList = tongYinList;
	}

	public void setSynonymsList(List<TextBookFont> synonymsList) {
		this.synonymsList = synonymsList;
	}

	public void setAntonymsList(List<TextBookFont> antonymsList) {
		this.antonymsList = antonymsList;
	}

	public List<TextBookWord> getBeginCiYuList() {
		return beginCiYuList;
	}

	public void setBeginCiYuList(List<TextBookWord> beginCiYuList) {
		this.beginCiYuList = beginCiYuList;
	}

	public List<TextBookWord> getEndCiYuList() {
		return endCiYuList;
	}

	public void setEndCiYuList(List<TextBookWord> endCiYuList) {
		this.endCiYuList = endCiYuList;
	}

	public List<TextBookChengYu> getChengYuList() {
		return chengYuList;
	}

	public void setChengYuList(List<TextBookChengYu> chengYuList) {
		this.chengYuList = chengYuList;
	}

	public List<TextBookFont> getPolyphoneList() {
		return polyphoneList;
	}

	public void setPolyphoneList(List<TextBookFont> polyphoneList) {
		this.polyphoneList = polyphoneList;
	}

	/**
	 * Derived from tongBu with the same full-width comma split. The result replaces the stored
	 * list on each call while tongBu is non-empty.
	 */
	public List<TextBookFont> getTongBuList() {
		if (!TextUtils.isEmpty(getTongBu())) {
			String[] font = getTongBu().split("，");
			tongBuList = new ArrayList<>();
			for (String textBookString : font) {
				TextBookFont textBookFont = new TextBookFont();
				textBookFont.setHzName(textBookString);
				tongBuList.add(textBookFont);
			}
		}
		return tongBuList;
	}

	public void setTongBuList(List<TextBookFont> tongBuList) {
		this.tongBuList = tongBuList;
	}

    /**
     * The stroke list is stored only. bihua holds a separate count, and nothing here checks that
     * the list size equals it.
     */
    public List<TextBookFontBiHua> getBiHuaList() {
        return biHuaList;
    }

    public void setBiHuaList(List<TextBookFontBiHua> biHuaList) {
        this.biHuaList = biHuaList;
    }
}
