/*
 * Serializable record for a purchasable tool entry. It holds identity and display text, price,
 * sort order and type, and per-user state such as whether the tool can be used, its expiry,
 * remaining days and buy date. Everything is exposed through plain getters and setters with no
 * logic, so no field is derived from another.
 */
package com.lanretec.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class Plugin implements Serializable {

    /**
     * 插件id
     */
    private int id;
    /**
     * 插件名
     */
    private String name;
    /**
     * 描述
     */
    private String introduction;
    /**
     * 链接地址
     */
    private String url;
    /**
     * 价格
     */
    private BigDecimal sellPrice;
    /**
     * 图标
     */
    private String newIcon;
    /**
     * 排序
     */
    private int sort;
    /**
     * 类型
     */
    private int type;
    /**
     * 是否可以使用此工具
     */
    private boolean isCanUsePlugin;
    /**
     * 过期时间
     */
    private String expiredDate;
    /**
     * 用户工具表id
     */
    private int userPluginId;
    /**
     * 是否外部打开
     */
    private boolean isExternalBrowser;
    /**
     * Plain int with no range check; an instance reports 0 until setFreeCount is called.
     */
    private int freeCount;
    /**
     * 剩余天数
     */
    private int day;
    /**
     * 购买日期
     */
    private String buyDate;
    /**
     * 推荐插件，true：推荐
     */
    private boolean isRecommend;
    /**
     * 分类id
     */
    private int categoryId;

    /**
     * Fixed serialization id. Java rejects a stored stream whose id differs from this one, so
     * changing the value stops earlier serialized Plugins from being read back. Adding fields
     * while the id stays the same keeps those streams readable.
     */
    private static final long serialVersionUID = 8377172701975457525L;

    public String getBuyDate() {
        return buyDate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * day is stored on its own and is not computed from expiredDate or buyDate here, so the three
     * can disagree if they are set inconsistently.
     */
    public int getDay() {
        return day;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getNewIcon() {
        return newIcon;
    }

    /**
     * Returns null until set, because BigDecimal has no numeric default; callers must check before
     * doing price arithmetic.
     */
    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getUserPluginId() {
        return userPluginId;
    }

    /**
     * The boolean fields follow the JavaBeans isX/setX pattern, dropping "is" from the setter, so
     * their bean properties are canUsePlugin, externalBrowser and recommend.
     */
    public boolean isCanUsePlugin() {
        return isCanUsePlugin;
    }

    public boolean isExternalBrowser() {
        return isExternalBrowser;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setCanUsePlugin(boolean canUsePlugin) {
        isCanUsePlugin = canUsePlugin;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setExternalBrowser(boolean externalBrowser) {
        isExternalBrowser = externalBrowser;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * sort is only stored here; the class does not implement Comparable, so any ordering by this
     * value has to be applied by callers.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserPluginId(int userPluginId) {
        this.userPluginId = userPluginId;
    }

}
