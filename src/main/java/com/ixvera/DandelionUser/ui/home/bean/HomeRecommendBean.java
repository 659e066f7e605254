/*
 * Holds one page of recommended entries: a list of DataBean records and a pageCount, both set and
 * read through plain accessors with no checks or derived values. DataBean repeats many of the
 * profile fields in the detail InfoBean but is its own class. A change to one class does not carry
 * over to the other, and values have to be copied across by hand where both are needed. Boxed
 * Integer fields stay null until set, and list fields are stored and returned by reference.
 */
package com.ixvera.DandelionUser.ui.home.bean;

import java.util.List;

public class HomeRecommendBean {

    /**
     * Null until setData is called, so an empty page (an empty list) and a missing one (null) look
     * different to callers.
     */
    private List<DataBean> data;
    /**
     * Stored as given and not computed from data, so a list of 10 entries and a pageCount of 1 are
     * unrelated values here.
     */
    private Integer pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Has no equals or hashCode override, so two DataBean objects with the same id are treated as
     * distinct by sets and by List.contains; compare getId() values to find duplicates.
     */
    public static class DataBean {

        private Integer id;
        private String head_img;
        private String user_nickname;
        private String domain;
        private Integer on_line_status;
        private Integer user_identity;
        /**
         * Kept separate from min_price; neither is derived from the other, so whoever fills the
         * bean must set both.
         */
        private Integer consult_price;
        private String adept_therapy_id;
        private String employment_time;
        private Integer is_internship;
        private String address;
        /**
         * Returned by reference and never replaced with an empty list, so iterating over it needs
         * a null check first.
         */
        private List<String> counselor_certification;
        private List<String> domain_list;
        private String idiograph;
        private Integer total_comment_score;
        private Integer total_order_number;
        private Integer min_price;
        /**
         * id, user_id and by_user_id are three separate Integer values that nothing here relates.
         * Comparing any two of them with == compares references, so equals is the safe comparison.
         */
        private Integer user_id;
        private Integer by_user_id;
        /**
         * As an Integer it can hold at most 2147483647; a larger number cannot be stored in this
         * field.
         */
        private Integer create_time;

        public Integer getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(Integer user_identity) {
            this.user_identity = user_identity;
        }

        public Integer getConsult_price() {
            return consult_price;
        }

        public void setConsult_price(Integer consult_price) {
            this.consult_price = consult_price;
        }

        public Integer getOn_line_status() {
            return on_line_status;
        }

        public void setOn_line_status(Integer on_line_status) {
            this.on_line_status = on_line_status;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getAdept_therapy_id() {
            return adept_therapy_id;
        }

        public void setAdept_therapy_id(String adept_therapy_id) {
            this.adept_therapy_id = adept_therapy_id;
        }

        public String getEmployment_time() {
            return employment_time;
        }

        public void setEmployment_time(String employment_time) {
            this.employment_time = employment_time;
        }

        public Integer getIs_internship() {
            return is_internship;
        }

        public void setIs_internship(Integer is_internship) {
            this.is_internship = is_internship;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getCounselor_certification() {
            return counselor_certification;
        }

        public void setCounselor_certification(List<String> counselor_certification) {
            this.counselor_certification = counselor_certification;
        }

        public List<String> getDomain_list() {
            return domain_list;
        }

        public void setDomain_list(List<String> domain_list) {
            this.domain_list = domain_list;
        }

        public String getIdiograph() {
            return idiograph;
        }

        public void setIdiograph(String idiograph) {
            this.idiograph = idiograph;
        }

        public Integer getTotal_comment_score() {
            return total_comment_score;
        }

        public void setTotal_comment_score(Integer total_comment_score) {
            this.total_comment_score = total_comment_score;
        }

        public Integer getTotal_order_number() {
            return total_order_number;
        }

        public void setTotal_order_number(Integer total_order_number) {
            this.total_order_number = total_order_number;
        }

        public Integer getMin_price() {
            return min_price;
        }

        public void setMin_price(Integer min_price) {
            this.min_price = min_price;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public Integer getBy_user_id() {
            return by_user_id;
        }

        public void setBy_user_id(Integer by_user_id) {
            this.by_user_id = by_user_id;
        }

        public Integer getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Integer create_time) {
            this.create_time = create_time;
        }
    }
}
