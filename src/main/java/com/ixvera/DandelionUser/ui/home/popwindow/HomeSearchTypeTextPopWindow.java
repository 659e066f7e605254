package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

// SKELETON: to be written
public class HomeSearchTypeTextPopWindow extends PopupWindow {
    public HomeSearchTypeTextPopWindow(Activity activity, java.util.List<com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean> list) {
        super(activity);
    }

    public void setMyOnClick(MyOnClick click) {
    }

    public interface MyOnClick {
        void onClick(String data);
    }
}
