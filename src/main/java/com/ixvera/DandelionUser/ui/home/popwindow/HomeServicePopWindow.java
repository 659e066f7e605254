package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

// SKELETON: to be written
public class HomeServicePopWindow extends PopupWindow {
    public HomeServicePopWindow(Activity activity, String title, String content) {
        super(activity);
    }
}
