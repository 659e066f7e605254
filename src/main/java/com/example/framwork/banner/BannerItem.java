package com.example.framwork.banner;

public interface BannerItem {
    String getImgUrl();

    String getTitle();
}
