package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;

// SKELETON: to be written
public class HomeConsultOrderPaymentActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
    }
}
