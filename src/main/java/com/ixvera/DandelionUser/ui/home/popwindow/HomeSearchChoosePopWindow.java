package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

// SKELETON: to be written
public class HomeSearchChoosePopWindow extends PopupWindow {
    public HomeSearchChoosePopWindow(Activity activity) {
        super(activity);
    }

    public void setMyOnClick(MyOnClick click) {
    }

    public interface MyOnClick {
        void onClick(String time, String sex, String age);
    }
}
