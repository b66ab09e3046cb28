/*
 * Holds one published item for a list screen: ids, category links, text, cover, video location,
 * counters, favourite and top flags, and the publisher's name and avatar. Every field is set and
 * read through plain accessors with no checks, so values arrive exactly as a caller or
 * deserializer supplies them. The only derived value is the item type, computed from isVideo,
 * which lets a multi-item adapter from the BaseRecyclerViewAdapterHelper library choose one of two
 * layouts per row.
 */
package com.lanretec.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Implements MultiItemEntity so a list adapter can ask each row for its view type. Serializable
 * lets the whole object be passed as one value, which needs every field type to be serializable;
 * here they are primitives and String.
 */
public class PluginRepository implements Serializable,MultiItemEntity{

    private int id ;// 编号
    private String title ;// 标题
    private String categoryTitle ;// 父分类
    private int categoryId ;// 父分类编号
    private int childCategoryId ;// 子分类
    private String content ;// 内容
    private String newCover ;// 封面图
    private String publicDate ;// 添加时间
    private int type;// 资料类型编号
    private String vodVideoUrl ;// 视频地址
    private String vodFileId ;// 视频编号
    private int commentCount;// 评论数量
    private int readCount;// 浏览量
    private int favoriteCount;// 收藏数量
    private boolean isFavorite ;// 是否收藏
    private String publisher ;// 发布者
    private String publisherUserImg ;// 发布者头像
    private boolean isVideo ;// 是否视频，true为视频，false为文章
    /**
     * Stored only: isTop and setTop read and write it, and unlike isVideo it has no effect on
     * getItemType.
     */
    private boolean isTop;

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    @Override
    public int getItemType() {
        // Maps the video flag to a view type: isVideo true gives 2, false (the default for a new
        // object) gives 1. Any layout the adapter registers under another number is never chosen
        // for this class.
        return isVideo() ? 2 : 1;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNewCover() {
        return newCover;
    }

    public void setNewCover(String newCover) {
        this.newCover = newCover;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisherUserImg() {
        return publisherUserImg;
    }

    public void setPublisherUserImg(String publisherUserImg) {
        this.publisherUserImg = publisherUserImg;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(int childCategoryId) {
        this.childCategoryId = childCategoryId;
    }
}
