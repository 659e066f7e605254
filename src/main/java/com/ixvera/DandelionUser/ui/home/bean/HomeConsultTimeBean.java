/*
 * Describes one day of consultation time: a day-level time string, a week label, a numeric strtime
 * and status flags, plus forenoon and afternoon slot lists. Both slot lists use the same
 * ForenoonTimeBean element type. The outer class and the slot class both implement Serializable,
 * so an instance and its slot lists can be written with Java serialization as long as the list
 * implementations are themselves serializable.
 */
package com.ixvera.DandelionUser.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeConsultTimeBean implements Serializable {

    /**
     * This is a primitive boolean, so it starts false and is never null, unlike the Integer
     * fields. The JavaBeans pair isCheck/setCheck names the property check, not isCheck.
     */
    private boolean isCheck;
    private String time;
    private String week;
    private Integer strtime;
    private Integer subscribe_select;
    private Integer forenoon_status;
    private Integer afternoon_status;
    private List<ForenoonTimeBean> forenoon_time;
    /**
     * Afternoon slots reuse ForenoonTimeBean, so any change to that class affects both lists.
     */
    private List<ForenoonTimeBean> afternoon_time;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public Integer getStrtime() {
        return strtime;
    }

    public void setStrtime(Integer strtime) {
        this.strtime = strtime;
    }

    public Integer getSubscribe_select() {
        return subscribe_select;
    }

    public void setSubscribe_select(Integer subscribe_select) {
        this.subscribe_select = subscribe_select;
    }

    public Integer getForenoon_status() {
        return forenoon_status;
    }

    public void setForenoon_status(Integer forenoon_status) {
        this.forenoon_status = forenoon_status;
    }

    public Integer getAfternoon_status() {
        return afternoon_status;
    }

    public void setAfternoon_status(Integer afternoon_status) {
        this.afternoon_status = afternoon_status;
    }

    public List<ForenoonTimeBean> getForenoon_time() {
        return forenoon_time;
    }

    public void setForenoon_time(List<ForenoonTimeBean> forenoon_time) {
        this.forenoon_time = forenoon_time;
    }

    public List<ForenoonTimeBean> getAfternoon_time() {
        return afternoon_time;
    }

    public void setAfternoon_time(List<ForenoonTimeBean> afternoon_time) {
        this.afternoon_time = afternoon_time;
    }

    /**
     * Must stay Serializable because the outer class holds lists of it; serializing the outer
     * object throws NotSerializableException if any element is not serializable.
     */
    public static class ForenoonTimeBean implements Serializable {

        private Integer strtime;
        /**
         * Each slot has its own check flag, separate from the day-level isCheck, and nothing here
         * keeps the two in step.
         */
        private boolean isCheck;
        private Integer id;
        private Integer type;
        private String time_title;
        private String date;

        public Integer getStrtime() {
            return strtime;
        }

        public void setStrtime(Integer strtime) {
            this.strtime = strtime;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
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

        public String getTime_title() {
            return time_title;
        }

        public void setTime_title(String time_title) {
            this.time_title = time_title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
