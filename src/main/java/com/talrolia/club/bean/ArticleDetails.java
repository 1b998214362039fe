/*
 * Holds one article record as read from JSON with Gson. Each @SerializedName annotation ties a
 * field to the JSON key named in it, so renaming a Java field leaves parsing unchanged, while
 * editing an annotation value changes which key fills that field. The record mixes article data
 * (title, content, date, views, category ids and names), author data (id, nickname, photo, gender,
 * role), two boolean flags and two counters. Gson sets the fields on parsing, or the public
 * setters set them later. Getters only read the fields back, with no checks or derived values.
 */
package com.talrolia.club.bean;

import com.google.gson.annotations.SerializedName;

public class ArticleDetails{
    /**
     * Boxed fields (String, Integer, Boolean) stay null when their key is absent or JSON null.
     * Callers must null-check articleViews, sortId, status, sortChildId, userId and articleId
     * before unboxing them.
     */
    @SerializedName("articleContent")
    private String articleContent;
    @SerializedName("articleViews")
    private Integer articleViews;
    @SerializedName("articleDate")
    private String articleDate;
    @SerializedName("sortId")
    private Integer sortId;
    @SerializedName("status")
    private Boolean status;
    @SerializedName("sortChildId")
    private Integer sortChildId;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("articleTitle")
    private String articleTitle;
    /**
     * images is held as a single String. This class does not split it into separate entries.
     */
    @SerializedName("images")
    private String images;


    @SerializedName("userProfilePhoto")
    private String userProfilePhoto;
    @SerializedName("userNackname")
    private String userNackname;
    @SerializedName("articleId")
    private Integer articleId;
    /**
     * starTotal, gender and commentTotal are primitive ints, so a missing key reads as 0 rather
     * than null. A caller cannot tell a missing value from a real 0.
     */
    @SerializedName("starTotal")
    private int starTotal;
    @SerializedName("sortName")
    private String sortName;
    @SerializedName("parentSortName")
    private String parentSortName;
    @SerializedName("gender")
    private int gender;
    @SerializedName("commentTotal")
    private int commentTotal;
    /**
     * collect and star are primitive booleans and read false when their keys are missing. status
     * is a boxed Boolean and can be null instead.
     */
    @SerializedName("collect")
    private boolean collect;
    @SerializedName("star")
    private boolean star;
    @SerializedName("roleName")
    private String roleName;
    @SerializedName("lastReply")
    private String lastReply;
    @SerializedName("roleColor")
    private String roleColor;
    /**
     * moderatorsInfo is filled as a nested JSON object using ModeratorsInfoBean's own fields. It
     * stays null when the key is absent.
     */
    @SerializedName("moderatorsInfo")
    private ModeratorsInfoBean moderatorsInfo;

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * this record.
     */
    public ModeratorsInfoBean getModeratorsInfo() {
        return moderatorsInfo;
    }

    public void setModeratorsInfo(ModeratorsInfoBean moderatorsInfo) {
        this.moderatorsInfo = moderatorsInfo;
    }

    public String getRoleColor() {
        return roleColor;
    }

    public void setRoleColor(String roleColor) {
        this.roleColor = roleColor;
    }

    public String getLastReply() {
        return lastReply;
    }

    public void setLastReply(String lastReply) {
        this.lastReply = lastReply;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getParentSortName() {
        return parentSortName;
    }

    public void setParentSortName(String parentSortName) {
        this.parentSortName = parentSortName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public int getStarTotal() {
        return starTotal;
    }

    public void setStarTotal(int starTotal) {
        this.starTotal = starTotal;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public Integer getArticleViews() {
        return articleViews;
    }

    public void setArticleViews(Integer articleViews) {
        this.articleViews = articleViews;
    }

    public String getArticleDate() {
        return articleDate;
    }

    public void setArticleDate(String articleDate) {
        this.articleDate = articleDate;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Returns the boxed value. Using it directly in a condition unboxes it and throws
     * NullPointerException when status is null.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getSortChildId() {
        return sortChildId;
    }

    public void setSortChildId(Integer sortChildId) {
        this.sortChildId = sortChildId;
    }

    public String getUserNackname() {
        return userNackname;
    }

    public void setUserNackname(String userNackname) {
        this.userNackname = userNackname;
    }

    public String getUserProfilePhoto() {
        return userProfilePhoto;
    }

    public void setUserProfilePhoto(String userProfilePhoto) {
        this.userProfilePhoto = userProfilePhoto;
    }
}
