/*
 * Holds a course's detail as decoded from the server: the author's id, avatar, nickname and
 * identity, the course title, text and price, a place title, its media, and whether the user has
 * bought it. The numeric fields are Integers, so any of them may be null when absent from the
 * reply.
 */
package com.ixvera.DandelionUser.ui.sns.bean;

import java.util.List;

/**
 * A course: upload_type 1 images, 2 video; is_buy "0" not bought by the user.
 */
public class SnsDetailBean {
    private String user_id;
    private String head_img;
    private String user_nickname;
    private Integer user_identity;
    private String create_time;
    private String course_title;
    private String course_content;
    private Integer price;
    private String address_title;
    private Integer upload_type;
    /**
     * The media addresses, read together with upload_type to tell images from a video;
     * video_first_pin belongs to the video case.
     */
    private List<String> upload_url;
    private String video_first_pin;
    /**
     * A string, not a boolean: compare it with "0" to find a course the user has not bought.
     */
    private String is_buy;

    public String getUser_id() {
        return user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public Integer getUser_identity() {
        return user_identity;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCourse_content() {
        return course_content;
    }

    public Integer getPrice() {
        return price;
    }

    public String getAddress_title() {
        return address_title;
    }

    public Integer getUpload_type() {
        return upload_type;
    }

    public List<String> getUpload_url() {
        return upload_url;
    }

    public String getVideo_first_pin() {
        return video_first_pin;
    }

    public String getIs_buy() {
        return is_buy;
    }
}
