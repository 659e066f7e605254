package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

// SKELETON: to be written
public class HomeArticleSharePopWindow extends PopupWindow {
    public HomeArticleSharePopWindow(Activity activity, com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean bean) {
        super(activity);
    }

    public void setMyOnClick(MyOnClick click) {
    }

    public interface MyOnClick {
        void onClick(int position);
    }
}
