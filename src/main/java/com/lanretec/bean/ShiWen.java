/*
 * Carries one text entry with everything a detail page shows: title, era, author profile fields,
 * original text, translation, appreciation, reading, video location and cover, a saved playback
 * time, counters, a background alignment code and the favourite flag. Notes and comments travel
 * with it as nested lists. All members are plain get/set pairs with no checks or derived values,
 * so nulls and out-of-range numbers pass straight through.
 */
package com.lanretec.bean;

import java.io.Serializable;
import java.util.List;

public class ShiWen implements Serializable {

	/**
	 * A fixed id keeps Java serialization accepting bytes written before compatible field changes.
	 * Changing it makes older serialized copies fail to load with an InvalidClassException.
	 */
	private static final long serialVersionUID = 2955912039511759701L;
	private int id ;// 编号
	private String title ;// 标题
	private String years ;// 朝代
	private String authorImage ;// 作者头像
	private String authorPinYin ;// 作者拼音列表
	private String author ;// 作者
	private String authorDescribe ;// 作者简介
	private String authorMore ;// 作者详细介绍
	private String reason ;// 创作于
	private String orgText ;// 原文
	private String translation ;// 翻译
	private String appreciate ;// 赏析
	private String duYin ;// 段音
	private String vodVideoUrl ;// 视频地址
	private String vodFileId ;// 视频编号
	private String videoCover ;// 视频封面
	/**
	 * Kept as a whole number set by callers. This class neither advances it nor bounds it against
	 * the video length.
	 */
	private int time ;// 视频播放到时间
	private int reviewCount ;// 评论数量
	/**
	 * setAlign accepts any int, so a value outside 0 to 2 reaches whatever reads getAlign
	 * unchanged.
	 */
	private int align ;// 背景图居中位置0 顶部1 居中 2底部
	private boolean isFavorite ;// 是否收藏
	/**
	 * Both lists stay null until a setter supplies them, and the getters hand back that same list
	 * object, so a caller that edits the returned list edits this object's list too. Serializing a
	 * ShiWen also serializes each element, so the ShiWenNote and ShiWenComment objects inside must
	 * be serializable.
	 */
	private List<ShiWenNote> noteList ;
	private List<ShiWenComment> commentList ;



	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getAuthorImage() {
		return authorImage;
	}

	public void setAuthorImage(String authorImage) {
		this.authorImage = authorImage;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getOrgText() {
		return orgText;
	}

	public void setOrgText(String orgText) {
		this.orgText = orgText;
	}

	public String getTranslation() {
		return translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getAppreciate() {
		return appreciate;
	}

	public void setAppreciate(String appreciate) {
		this.appreciate = appreciate;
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

	public String getVideoCover() {
		return videoCover;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public void setFavorite(boolean favorite) {
		isFavorite = favorite;
	}

	public void setVideoCover(String videoCover) {
		this.videoCover = videoCover;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public List<ShiWenNote> getNoteList() {
		return noteList;
	}

	public void setNoteList(List<ShiWenNote> noteList) {
		this.noteList = noteList;
	}

	public List<ShiWenComment> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<ShiWenComment> commentList) {
		this.commentList = commentList;
	}

	public String getAuthorDescribe() {
		return authorDescribe;
	}

	public void setAuthorDescribe(String authorDescribe) {
		this.authorDescribe = authorDescribe;
	}

	public String getAuthorPinYin() {
		return authorPinYin;
	}

	public void setAuthorPinYin(String authorPinYin) {
		this.authorPinYin = authorPinYin;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	public String getAuthorMore() {
		return authorMore;
	}

	public String getDuYin() {
		return duYin;
	}

	public void setAuthorMore(String authorMore) {
		this.authorMore = authorMore;
	}

	public void setDuYin(String duYin) {
		this.duYin = duYin;
	}


}
