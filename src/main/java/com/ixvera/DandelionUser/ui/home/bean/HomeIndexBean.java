/*
 * Carries the home page response: lists of linked images for banners, adverts, articles and
 * forums, the category list, and the planner cards with a planner category. Two further strings
 * sit beside the article and forum lists. There are only getters, so every value comes from
 * parsing.
 */
package com.ixvera.DandelionUser.ui.home.bean;

import com.example.framwork.banner.BannerItem;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;

import java.util.List;

/**
 * 首页内容
 */
public class HomeIndexBean {
    private List<LinkBean> banner;
    private List<LinkBean> adverts;
    private List<LinkBean> articles;
    private List<LinkBean> forums;
    private List<SnsClassBean> categories;
    private List<HomeRecommendBean.DataBean> planners;
    private SnsClassBean plan_category;
    private String article_more;
    private String forum_more;

    public List<LinkBean> getBanner() {
        return banner;
    }

    public List<LinkBean> getAdverts() {
        return adverts;
    }

    public List<LinkBean> getArticles() {
        return articles;
    }

    public List<LinkBean> getForums() {
        return forums;
    }

    public List<SnsClassBean> getCategories() {
        return categories;
    }

    public List<HomeRecommendBean.DataBean> getPlanners() {
        return planners;
    }

    public SnsClassBean getPlan_category() {
        return plan_category;
    }

    public String getArticle_more() {
        return article_more;
    }

    public String getForum_more() {
        return forum_more;
    }

    /**
     * An image with a title that opens a link.
     */
    public static class LinkBean implements BannerItem {
        /**
         * img is returned as the image URL through getImgUrl, so the banner widget can show these
         * items directly.
         */
        private String img;
        private String title;
        private String link;

        @Override
        public String getImgUrl() {
            return img;
        }

        @Override
        public String getTitle() {
            return title;
        }

        /**
         * link is not part of BannerItem, so code that opens an item has to read it from here.
         */
        public String getLink() {
            return link;
        }
    }
}
