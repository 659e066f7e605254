/*
 * Holds the consulting person's name, age, sex, phone and code, and an emergency contact's name,
 * phone and relation, all as strings. userDataId has a setter but no getter. Being Serializable
 * lets the whole record be stored and restored as one value.
 */
package com.ixvera.DandelionUser.ui.home.bean;

import java.io.Serializable;

/**
 * The consulting person's details, kept with SpUtil under "OrderUserInfoBean"; userSex "1" male.
 */
public class OrderUserInfoBean implements Serializable {
    private String userName;
    /**
     * Kept as a string, so the age is neither parsed nor range-checked here.
     */
    private String userAge;
    private String userSex;
    private String userPhone;
    private String userCode;
    /**
     * The three emergency fields are independent; nothing here requires them to be filled
     * together.
     */
    private String emergencyName;
    private String emergencyPhone;
    private String emergencyRelation;
    private String userDataId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getEmergencyRelation() {
        return emergencyRelation;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        this.emergencyRelation = emergencyRelation;
    }

    public void setUserDataId(String userDataId) {
        this.userDataId = userDataId;
    }
}
