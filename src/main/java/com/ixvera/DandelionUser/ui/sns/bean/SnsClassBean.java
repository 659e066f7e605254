/*
 * A category with its id and name, plus a check flag for marking it selected in a list. Being
 * Serializable lets it travel in an intent extra, and a null id is possible because the field is
 * an Integer.
 */
package com.ixvera.DandelionUser.ui.sns.bean;

import java.io.Serializable;

/**
 * A category; the search screen passes one as the "index" extra.
 */
public class SnsClassBean implements Serializable {
    private Integer id;
    private String category_name;
    private boolean isCheck;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
