package com.ixvera.DandelionUser.ui.home.bean;

// SKELETON: to be written
public class HomePublicBenefitBean {
    private Integer id;

    public Integer getId() {
        return id;
    }
}
