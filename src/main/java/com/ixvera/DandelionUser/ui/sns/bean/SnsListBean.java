package com.ixvera.DandelionUser.ui.sns.bean;

public class SnsListBean {

    /**
     * A course in a list: cover_img is the first image, or a video's first frame.
     */
    public static class DataBean {
        private Integer id;
        private String course_title;
        private String cover_img;
        private Integer price;

        public Integer getId() {
            return id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public Integer getPrice() {
            return price;
        }
    }
}
