/*
 * Wraps the review type used for parsing. The presenter's comment request maps each entry of its
 * data to a DataBean holding the reviewer's avatar, nickname, review text and creation time.
 */
package com.ixvera.DandelionUser.ui.home.bean;

public class HomeConsultPingBean {

    /**
     * One review of a counselor.
     */
    public static class DataBean {
        private String head_img;
        private String user_nickname;
        private String content;
        private String create_time;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
