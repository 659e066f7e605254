/*
 * Holds one package offered by a counselor, as parsed from the package list. It also carries a
 * local isCheck flag, which the package popup sets to mark the single chosen package.
 */
package com.ixvera.DandelionUser.ui.home.bean;

/**
 * A counselor's package.
 */
public class HomeConsultOrderMenuBean {
    private Integer id;
    private String title;
    private String content;
    private Integer price;
    private boolean isCheck;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Integer getPrice() {
        return price;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
