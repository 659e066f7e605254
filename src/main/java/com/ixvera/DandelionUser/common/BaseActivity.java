package com.ixvera.DandelionUser.common;

import android.os.Bundle;

import com.ixvera.DandelionUser.bean.UserInfoBean;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.SpUtil;

import java.util.HashMap;

public abstract class BaseActivity extends QuickActivity {
    /**
     * The signed-in user, kept with SpUtil; asked of the API when not kept yet.
     */
    public UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userInfo = SpUtil.getObject("UserInfoBean");
        if (userInfo == null) {
            userInfo = new UserInfoBean();
            CallServer.request(this, "user/info", new HashMap<>(), (what, bean, e, innerCode) -> {
            }, bean -> {
                userInfo.invite_code = JSONUtils.getNoteJson(bean.getData(), "invite_code");
                SpUtil.putObject("UserInfoBean", userInfo);
            });
        }
        super.onCreate(savedInstanceState);
    }
}
