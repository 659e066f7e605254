package com.ixvera.DandelionUser.ui.home.bean;

/**
 * 公益券: a coupon that makes one booking free.
 */
public class HomePublicBenefitBean {
    private Integer id;
    private String title;
    private String end_time;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEnd_time() {
        return end_time;
    }
}
