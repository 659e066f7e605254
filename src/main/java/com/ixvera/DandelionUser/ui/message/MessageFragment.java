/*
 * Opens ChatActivity through the application instance, passing the peer's id and title in the "id"
 * and "name" extras that ChatActivity reads.
 */
package com.ixvera.DandelionUser.ui.message;

import android.os.Bundle;

import com.ixvera.DandelionUser.AppApplication;

public class MessageFragment {
    /**
     * Opens the chat with id, titled name.
     */
    public static void startChatActivity(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        AppApplication.openActivity(AppApplication.getInstance(), ChatActivity.class, bundle);
    }
}
