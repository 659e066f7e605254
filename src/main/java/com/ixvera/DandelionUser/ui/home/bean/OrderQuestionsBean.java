/*
 * Holds the title and content of the question a user fills in for a consult, plus an id that can
 * be set but not read back. Being Serializable lets the whole object be stored and restored as one
 * value.
 */
package com.ixvera.DandelionUser.ui.home.bean;

import java.io.Serializable;

/**
 * The consult question, kept with SpUtil under "OrderQuestionsBean".
 */
public class OrderQuestionsBean implements Serializable {
    private String title;
    private String content;
    private String questionsID;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQuestionsID(String questionsID) {
        this.questionsID = questionsID;
    }
}
