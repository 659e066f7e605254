package com.ixvera.DandelionUser;

import android.content.Intent;

import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.home.HomeFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        getFragmentManager().beginTransaction().replace(R.id.fl_content, new HomeFragment()).commit();
    }
}
