/*
 * Loads the chat messages for a conversation id and sends new ones. Both requests reply with the
 * full conversation, so both feed the same getListSuccess callback, and the view replaces what it
 * shows each time.
 */
package com.ixvera.DandelionUser.ui.message.presenter;

import android.app.Activity;

import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;
import com.ixvera.DandelionUser.ui.message.bean.ChatBean;

import java.util.List;

public class ChatPresenter extends BasePresenter {
    private final IMerchantListView mView;

    public ChatPresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    /**
     * 与id的会话
     */
    public void getList(String id) {
        post("chat/list", bean -> mView.getListSuccess(JSONUtils.jsonString2Beans(bean.getData(), ChatBean.class)), "id", id);
    }

    /**
     * 发送，回复为整个会话
     */
    public void send(String id, String content) {
        // Decoded the same way as getList, because this reply is the whole conversation and not
        // just the sent message.
        post("chat/send", bean -> mView.getListSuccess(JSONUtils.jsonString2Beans(bean.getData(), ChatBean.class)), "id", id, "content", content);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        void getListSuccess(List<ChatBean> list);
    }
}
