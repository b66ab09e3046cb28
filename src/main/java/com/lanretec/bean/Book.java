/*
 * Mutable, serializable record for one book entry, with plain getters and setters that store
 * whatever they receive, including list and Book references, without copying or validating. Its
 * only logic is getItemType, which maps the isCollection flag and the id to a view-type number for
 * multi-item list adapters, and toString, which builds a debug string by hand from a fixed set of
 * fields. Book refers to itself twice, through tingBookList and collection, so one instance can
 * carry a tree of further Books, and Java serialization writes that whole tree out with it.
 */
package com.lanretec.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 书籍bean
 */

public class Book implements Serializable, MultiItemEntity{
    /**
     * Zero is both the int default and the value getItemType treats specially, so a Book never
     * given an id reports type 3 unless isCollection is 1.
     */
    private int id;//书籍id
    private String name;//书籍名称
    private String frontCover;//封面

    private int publisherId;//出版社id
    private int gradeId;//年级段id
    private int sequence;//排序

    private int status;//状态
    /**
     * Flags such as this one are plain ints with no range check; only isCollection is tested
     * against a value in this class, so the meaning of other numbers is left to callers.
     */
    private int isPointRead;//是否是点读书
    private int thumbsCount;//点赞数

    private int commentCount;//评论数

    private int readCount;//阅读次数
    private String introduction;//简介
    private int bookType;//书的类型
    private String compile;//书的编排方式
    private int isHorizontalScreen;//是否横屏
    private int isRecommend;//是否是推荐
    private String remark;//备注
    /**
     * The whole-book package and the click-read package each have their own URL and update-time
     * pair, and updating one pair leaves the other untouched.
     */
    private String packageUrl;//zip路径
    private String clickReadPackageUrl;//点读zip路径
    private int isHelper;//是否有同步助手
    private int realReadCount;//真实阅读次数
    private int copyright;//版权
    /**
     * Kept as a raw String that nothing here parses or compares, so its format is whatever the
     * setter receives.
     */
    private String packageLastUpdateTime;//zip包的更新时间
    private String clickPackageLastUpdateTime;//点读包的更新时间
    private int isDownShare;//是否有下载分享功能
    private int classId;//课本id
    /**
     * getItemType returns 2 only when this equals exactly 1; any other number, including 0 or 2,
     * falls through to the id check.
     */
    private int isCollection;//是否收藏，1：收藏
    private int parentId;//父图书id
    private int isSerial;//是否为连载图书
    private int illustratedClass;//绘本分级
    /**
     * Unlike the other ids this one is a String, so it is stored as text and not as a number.
     */
    private String ageId;//绘本年龄
    private int isNewBook;//是否是新书
    private String isNewBookTime;//是否为新书的时间
    private String subTitle;//副标题
    private int languageId;//语言id
    private int isFilling;//是否为填空阅读
    /**
     * Plain int with no range check; an instance that was never given a value reports 0.
     */
    private int limitDays;//有效期
    private String dubbing;//配音
    private String searchKey;//搜索
    private String categoryTitle;//系列、分类标题
    private int isSupportHB;//是否支持画笔功能
    private int isFiirstContinuous;//是否首次连读
    private int isVIP;
    private int freeChapterNum;//试读章节数
    private boolean isAddBookshelf;//是否能添加到书架
    private boolean isAloneBuy;//是否可以单独购买
    private boolean isBuy;//是否购买
    /**
     * Child Books of the same class; this is null until setTingBookList is called. The getter and
     * setter pass the same list reference, so changes made through either side are shared.
     * Serializing this Book also serializes every child, so the list implementation must itself be
     * serializable.
     */
    private List<Book> tingBookList;//听的child

	/**
	 * 听绘本字段
	 */
	private int bookCount;
    private String buyLogCreateTime; //听绘本的开通时间
    private String createTime;

    /**
     * Both hide times are opaque Strings; nothing in this class parses them or checks that the
     * start comes before the end.
     */
    private String startHideTime;
    private String endHideTime;
    private String gradeName;
    private String publisher;

    private int useCount;

    /**
     * The only field with an explicit initializer, so every newly constructed Book starts
     * unchecked; toString includes it, so selection state shows up in debug output.
     */
    private boolean checked=false;


    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    /**
     * Distinct from readCount; the two counts are set separately, and nothing here keeps them in
     * step.
     */
    public int getRealReadCount() {
        return realReadCount;
    }

    public void setRealReadCount(int realReadCount) {
		this.realReadCount = realReadCount;
    }

    public boolean isBuy() {
        return isBuy;
    }

    /**
     * Follows the JavaBeans boolean pattern, so the bean property is buy, with isBuy and setBuy as
     * its accessors; isAddBookshelf and isAloneBuy work the same way.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Returns null until set, because BigDecimal fields have no numeric default; callers doing
     * arithmetic with either price must handle that case.
     */
    public BigDecimal getNewBookPrice() {
        return newBookPrice;
    }

    public void setNewBookPrice(BigDecimal newBookPrice) {
        this.newBookPrice = newBookPrice;
    }

    public BigDecimal getNewMemberPrice() {
        return newMemberPrice;
    }

    public void setNewMemberPrice(BigDecimal newMemberPrice) {
        this.newMemberPrice = newMemberPrice;
    }

    /**
     * These fields sit below their accessors; Java allows fields anywhere in the class body, so
     * their position has no effect on behaviour.
     */
    private BigDecimal newBookPrice;
    private BigDecimal newMemberPrice;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    /**
     * A separate value from id. getItemType and toString read only id, so setting just bookId
     * leaves id at 0 and the item type at 3 for a non-collection entry.
     */
    private int bookId;//bookId
    public int getIsFiirstContinuous() {
        return isFiirstContinuous;
    }

    public void setIsFiirstContinuous(int isFiirstContinuous) {
        this.isFiirstContinuous = isFiirstContinuous;
    }

    public int getIsVIP() {
        return isVIP;
    }

    public void setIsVIP(int isVIP) {
        this.isVIP = isVIP;
    }

    public int getIsSupportHB() {
        return isSupportHB;
    }

    public String getAgeName() {
        return ageName;
    }

    public void setAgeName(String ageName) {
        this.ageName = ageName;
    }

    private String ageName;

    public void setIsSupportHB(int isSupportHB) {
        this.isSupportHB = isSupportHB;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getDubbing() {
        return dubbing;
    }

    public void setDubbing(String dubbing) {
        this.dubbing = dubbing;
    }

    public int getLimitDays() {
        return limitDays;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public int getIsFilling() {
        return isFilling;
    }

    public void setIsFilling(int isFilling) {
        this.isFilling = isFilling;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getFreeChapterNum() {
        return freeChapterNum;
    }

    public void setFreeChapterNum(int freeChapterNum) {
        this.freeChapterNum = freeChapterNum;
    }

    public List<Book> getTingBookList() {
        return tingBookList;
    }

    public void setTingBookList(List<Book> tingBookList) {
        this.tingBookList = tingBookList;
    }

    public String getAgeId() {
        return ageId;
    }

    public void setAgeId(String ageId) {
        this.ageId = ageId;
    }

    public int getIllustratedClass() {
        return illustratedClass;
    }

    public void setIllustratedClass(int illustratedClass) {
        this.illustratedClass = illustratedClass;
    }

    public int getIsNewBook() {
        return isNewBook;
    }

    public void setIsNewBook(int isNewBook) {
        this.isNewBook = isNewBook;
    }

    public String getIsNewBookTime() {
        return isNewBookTime;
    }

    public int getIsSerial() {
        return isSerial;
    }

    public void setIsSerial(int isSerial) {
        this.isSerial = isSerial;
    }

    public void setIsNewBookTime(String isNewBookTime) {
        this.isNewBookTime = isNewBookTime;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getIsDownShare() {
        return isDownShare;
    }

    public void setIsDownShare(int isDownShare) {
        this.isDownShare = isDownShare;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getClickReadPackageUrl() {
        return clickReadPackageUrl;
    }

    public void setClickReadPackageUrl(String clickReadPackageUrl) {
        this.clickReadPackageUrl = clickReadPackageUrl;
    }

    /**
     * Returns the nested Book reference, which is independent of the isCollection int; getItemType
     * looks only at the int, so setting this reference does not change the item type.
     */
    public Book getCollection() {
        return collection;
    }

    public void setCollection(Book collection) {
        this.collection = collection;
    }

    /**
     * Writes the same field as setCollection, so the two setters are interchangeable and whichever
     * is called last wins.
     */
    public void setmCollection(Book collection) {
        this.collection = collection;
    }

    /**
     * toString leaves this reference out, so printing a Book never descends into the nested one.
     */
    private Book collection;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsPointRead() {
        return isPointRead;
    }

    public void setIsPointRead(int isPointRead) {
        this.isPointRead = isPointRead;
    }

    public int getThumbsCount() {
        return thumbsCount;
    }

    public void setThumbsCount(int thumbsCount) {
        this.thumbsCount = thumbsCount;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getCompile() {
        return compile;
    }

    public void setCompile(String compile) {
        this.compile = compile;
    }

    public int getIsHorizontalScreen() {
        return isHorizontalScreen;
    }

    public void setIsHorizontalScreen(int isHorizontalScreen) {
        this.isHorizontalScreen = isHorizontalScreen;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public int getIsHelper() {
        return isHelper;
    }

    public void setIsHelper(int isHelper) {
        this.isHelper = isHelper;
    }


    public int getCopyright() {
        return copyright;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }


    public String getPackageLastUpdateTime() {
        return packageLastUpdateTime;
    }

    public void setPackageLastUpdateTime(String packageLastUpdateTime) {
        this.packageLastUpdateTime = packageLastUpdateTime;
    }

    public String getClickPackageLastUpdateTime() {
        return clickPackageLastUpdateTime;
    }

    public void setClickPackageLastUpdateTime(String clickPackageLastUpdateTime) {
        this.clickPackageLastUpdateTime = clickPackageLastUpdateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public boolean isAddBookshelf() {
        return isAddBookshelf;
    }

    public void setAddBookshelf(boolean addBookshelf) {
        isAddBookshelf = addBookshelf;
    }

    public boolean isAloneBuy() {
        return isAloneBuy;
    }

    public void setAloneBuy(boolean aloneBuy) {
        isAloneBuy = aloneBuy;
    }

    public String getBuyLogCreateTime() {
        return buyLogCreateTime;
    }

    public void setBuyLogCreateTime(String buyLogCreateTime) {
        this.buyLogCreateTime = buyLogCreateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Chooses a view type from two fields, testing isCollection first. If isCollection is 1 the
     * result is 2 whatever the id; otherwise an id of 0 gives 3 and any other id gives 1. For
     * example, isCollection=1 with id=0 yields 2, isCollection=0 with id=0 yields 3, and
     * isCollection=0 with id=42 yields 1, so the result is always 1, 2 or 3.
     */
    @Override
    public int getItemType() {
        // Reading through the getters rather than the fields means an overriding subclass getter
        // is honoured here.
        if (getIsCollection()==1){
            return 2;
        }else {
            // Negative ids are not special here; only exactly 0 leads to type 3.
            if (getId()==0){
                return 3;
            }else {
                return 1;
            }
        }
    }

    public String getStartHideTime() {
        return startHideTime;
    }

    public void setStartHideTime(String startHideTime) {
        this.startHideTime = startHideTime;
    }

    public String getEndHideTime() {
        return endHideTime;
    }

    public void setEndHideTime(String endHideTime) {
        this.endHideTime = endHideTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * Built by plain concatenation, so a null String prints as 'null' inside the quotes. Only the
     * fields written out below appear; tingBookList, collection, bookId, both prices, subTitle,
     * categoryTitle, isVIP, useCount and the boolean purchase flags are not included, so a new
     * field has to be added here by hand before it shows up.
     */
    @Override
    public String toString() {
        return "Book{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", frontCover='" + frontCover + '\'' +
                ", publisherId=" + publisherId +
                ", gradeId=" + gradeId +
                ", sequence=" + sequence +
                ", status=" + status +
                ", isPointRead=" + isPointRead +
                ", thumbsCount=" + thumbsCount +
                ", commentCount=" + commentCount +
                ", readCount=" + readCount +
                ", introduction='" + introduction + '\'' +
                ", bookType=" + bookType +
                ", compile='" + compile + '\'' +
                ", isHorizontalScreen=" + isHorizontalScreen +
                ", isRecommend=" + isRecommend +
                ", remark='" + remark + '\'' +
                ", packageUrl='" + packageUrl + '\'' +
                ", clickReadPackageUrl='" + clickReadPackageUrl + '\'' +
                ", isHelper=" + isHelper +
                ", realReadCount=" + realReadCount +
                ", copyright=" + copyright +
                ", packageLastUpdateTime='" + packageLastUpdateTime + '\'' +
                ", clickPackageLastUpdateTime='" + clickPackageLastUpdateTime + '\'' +
                ", isDownShare=" + isDownShare +
                ", classId=" + classId +
                ", isCollection=" + isCollection +
                ", parentId=" + parentId +
                ", isSerial=" + isSerial +
                ", illustratedClass=" + illustratedClass +
                ", ageId='" + ageId + '\'' +
                ", isNewBook=" + isNewBook +
                ", isNewBookTime='" + isNewBookTime + '\'' +
                ", languageId=" + languageId +
                ", isFilling=" + isFilling +
                ", limitDays=" + limitDays +
                ", dubbing='" + dubbing + '\'' +
                ", searchKey='" + searchKey + '\'' +
                ", isFiirstContinuous=" + isFiirstContinuous +
                ", checked=" + checked +
                ", freeChapterNum=" + freeChapterNum +
                ", startHideTime='" + startHideTime + '\'' +
                ", endHideTime='" + endHideTime + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", publisher='" + publisher + '\'' +
                ", bookCount=" + bookCount +
                ", buyLogCreateTime='" + buyLogCreateTime + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
