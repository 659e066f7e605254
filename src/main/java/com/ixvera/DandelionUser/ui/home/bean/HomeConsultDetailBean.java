/*
 * Holds the result of a consult-detail lookup: one InfoBean plus a list of PriceListBean entries,
 * all mutable through public setters that do no checks. Values go in through the setters and come
 * back out through the getters unchanged, and nothing is computed, copied or defaulted along the
 * way. Numeric fields are boxed Integer, so a field that was never set stays null. List getters
 * return the same list object the setter received, so a change made through one holder is seen by
 * every other holder of the bean.
 */
package com.ixvera.DandelionUser.ui.home.bean;

import java.util.List;

public class HomeConsultDetailBean {

    /**
     * Stays null until setInfo is called, so a chained call such as getInfo().getId() throws
     * NullPointerException unless the caller checks for null first.
     */
    private InfoBean info;
    /**
     * Keeps the order of the list passed to setPriceList, with no sorting or deduplication, so two
     * entries with the same id both remain.
     */
    private List<PriceListBean> priceList;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through the result
     * changes this bean's list.
     */
    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    /**
     * Keeps the given list without copying it; null is accepted and is later returned as is.
     */
    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    /**
     * Holds profile values in three parallel shapes: a single domain string, domain_list of
     * strings and domain_list2 of DomainList2Bean. No code keeps these consistent with one
     * another, so each one a reader relies on has to be set.
     */
    public static class InfoBean {

        private String address;
        private String head_img;
        private String user_nickname;
        /**
         * Every Integer field here is boxed. Unboxing a null into an int throws
         * NullPointerException, and == between two Integer objects compares references, so 200 ==
         * 200 can be false while equals returns true. Autoboxed values from -128 to 127 share
         * cached objects, which hides this in tests that use small numbers.
         */
        private Integer annual_verification_status;
        private Integer total_order_number;
        private String domain;
        /**
         * Held as a single String, separate from the adept_therapy list; nothing here derives one
         * from the other.
         */
        private String adept_therapy_id;
        private String employment_time;
        private Integer is_planner;
        private Integer id;
        private Integer is_internship;
        private Integer user_identity;
        private Integer on_line_status;
        private String individual_resume;
        private Integer is_attention;
        private String idiograph;
        private Integer is_set_meal;
        private Integer total_comment_score;
        /**
         * Stored separately from the PriceListBean prices. Nothing recomputes it when priceList
         * changes, so the two can disagree.
         */
        private Integer min_price;
        /**
         * Like the other list fields, this is kept by reference, stays null until set and is never
         * defaulted to an empty list, so a loop over getCounselor_certification() needs a null
         * check first.
         */
        private List<String> counselor_certification;
        private List<String> domain_list;
        private List<DomainList2Bean> domain_list2;
        private List<String> adept_therapy;
        private List<CounselorCultivateBean> counselor_cultivate;

        public Integer getAnnual_verification_status() {
            return annual_verification_status;
        }

        public void setAnnual_verification_status(Integer annual_verification_status) {
            this.annual_verification_status = annual_verification_status;
        }

        public Integer getIs_planner() {
            return is_planner;
        }

        public void setIs_planner(Integer is_planner) {
            this.is_planner = is_planner;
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

        public Integer getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(Integer user_identity) {
            this.user_identity = user_identity;
        }

        public Integer getOn_line_status() {
            return on_line_status;
        }

        public void setOn_line_status(Integer on_line_status) {
            this.on_line_status = on_line_status;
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

        public List<DomainList2Bean> getDomain_list2() {
            return domain_list2;
        }

        public void setDomain_list2(List<DomainList2Bean> domain_list2) {
            this.domain_list2 = domain_list2;
        }

        public List<String> getAdept_therapy() {
            return adept_therapy;
        }

        public void setAdept_therapy(List<String> adept_therapy) {
            this.adept_therapy = adept_therapy;
        }

        public String getIndividual_resume() {
            return individual_resume;
        }

        public void setIndividual_resume(String individual_resume) {
            this.individual_resume = individual_resume;
        }

        public List<CounselorCultivateBean> getCounselor_cultivate() {
            return counselor_cultivate;
        }

        public void setCounselor_cultivate(List<CounselorCultivateBean> counselor_cultivate) {
            this.counselor_cultivate = counselor_cultivate;
        }

        public Integer getIs_set_meal() {
            return is_set_meal;
        }

        public void setIs_set_meal(Integer is_set_meal) {
            this.is_set_meal = is_set_meal;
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

        public Integer getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(Integer is_attention) {
            this.is_attention = is_attention;
        }

        /**
         * Pairs one domain_name with its own labels list. Entries are independent of one another,
         * and nothing ties them to the flat domain_list strings.
         */
        public static class DomainList2Bean {

            private String domain_name;
            private List<String> labels;

            public String getDomain_name() {
                return domain_name;
            }

            public void setDomain_name(String domain_name) {
                this.domain_name = domain_name;
            }

            public List<String> getLabels() {
                return labels;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }
        }

        /**
         * Start and end times are kept as plain strings with no parsing or ordering check, so an
         * end earlier than the start, or text that is not a time at all, is stored unchanged.
         */
        public static class CounselorCultivateBean {

            private String cultivate_experience;
            private String cultivate_start_time;
            private String cultivate_end_time;

            public String getCultivate_experience() {
                return cultivate_experience;
            }

            public void setCultivate_experience(String cultivate_experience) {
                this.cultivate_experience = cultivate_experience;
            }

            public String getCultivate_start_time() {
                return cultivate_start_time;
            }

            public void setCultivate_start_time(String cultivate_start_time) {
                this.cultivate_start_time = cultivate_start_time;
            }

            public String getCultivate_end_time() {
                return cultivate_end_time;
            }

            public void setCultivate_end_time(String cultivate_end_time) {
                this.cultivate_end_time = cultivate_end_time;
            }
        }
    }

    /**
     * Carries price, edit_price and is_edit_price as separate values; nothing here chooses between
     * them or checks one against another.
     */
    public static class PriceListBean {

        private Integer id;
        private Integer price;
        private String explain;
        private Integer type;
        private Integer edit_price;
        private Integer is_edit_price;

        public Integer getEdit_price() {
            return edit_price;
        }

        public void setEdit_price(Integer edit_price) {
            this.edit_price = edit_price;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getPrice() {
            return price;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        /**
         * Accepts null or negative values; no range is enforced.
         */
        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getIs_edit_price() {
            return is_edit_price;
        }

        public void setIs_edit_price(Integer is_edit_price) {
            this.is_edit_price = is_edit_price;
        }
    }
}
