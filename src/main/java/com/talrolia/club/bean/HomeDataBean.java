/*
 * Groups a notice string with five lists: banners, two lists of ChatGPTBean (chatGPT and
 * recommendAi), hotArticles of ArticleDetails, and games. There is no logic beyond getters and
 * setters.
 */
package com.talrolia.club.bean;

import java.util.List;

public class HomeDataBean {
    private String notice;
    /**
     * Every list field starts null. Getters hand back the stored list itself, not a copy, so
     * callers must null-check it, and any edit to a returned list changes this bean.
     */
    private List<Banner> banners;
    private List<ChatGPTBean> chatGPT;
    private List<ArticleDetails> hotArticles;
    private List<ChatGPTBean> recommendAi;
    private List<GameBean> games;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<ChatGPTBean> getChatGPT() {
        return chatGPT;
    }

    public void setChatGPT(List<ChatGPTBean> chatGPT) {
        this.chatGPT = chatGPT;
    }

    public List<ArticleDetails> getHotArticles() {
        return hotArticles;
    }

    public void setHotArticles(List<ArticleDetails> hotArticles) {
        this.hotArticles = hotArticles;
    }

    public List<ChatGPTBean> getRecommendAi() {
        return recommendAi;
    }

    public void setRecommendAi(List<ChatGPTBean> recommendAi) {
        this.recommendAi = recommendAi;
    }

    public List<GameBean> getGames() {
        return games;
    }

    public void setGames(List<GameBean> games) {
        this.games = games;
    }
}
