package com.ixvera.DandelionUser.ui.message;

// SKELETON: to be written
public class MessageFragment {
    public static void startChatActivity(String id, String name) {
    }
}
