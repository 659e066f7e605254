/*
 * One decoded chat message; the chat list reads only its text.
 */
package com.ixvera.DandelionUser.ui.message.bean;

/**
 * A chat message.
 */
public class ChatBean {
    private String content;

    public String getContent() {
        return content;
    }
}
