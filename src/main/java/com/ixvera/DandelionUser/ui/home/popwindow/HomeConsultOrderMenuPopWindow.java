package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

// SKELETON: to be written
public class HomeConsultOrderMenuPopWindow extends PopupWindow {
    public HomeConsultOrderMenuPopWindow(Activity activity, java.util.List<com.ixvera.DandelionUser.ui.home.bean.HomeConsultOrderMenuBean> list) {
        super(activity);
    }

    public void setMyOnClick(MyOnClick click) {
    }

    public interface MyOnClick {
        void onClick(com.ixvera.DandelionUser.ui.home.bean.HomeConsultOrderMenuBean model);
    }
}
