/*
 * Plain mutable holder that pairs two user ids, userId and focusUserId, with a nickname, a profile
 * photo and intro text. It has no logic beyond getters and setters.
 */
package com.talrolia.club.bean;

public class FollowUserInfoBean {
    /**
     * The ids are primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int userId;
    private int focusUserId;
    private String userNackname;
    private String userProfilePhoto;
    private String intro;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFocusUserId() {
        return focusUserId;
    }

    public void setFocusUserId(int focusUserId) {
        this.focusUserId = focusUserId;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
