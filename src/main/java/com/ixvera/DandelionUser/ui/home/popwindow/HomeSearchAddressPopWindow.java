package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

// SKELETON: to be written
public class HomeSearchAddressPopWindow extends PopupWindow {
    public HomeSearchAddressPopWindow(Activity activity, java.util.List<com.ixvera.DandelionUser.ui.home.bean.HomeCityBean> list) {
        super(activity);
    }

    public void setMyOnClick(MyOnClick click) {
    }

    public interface MyOnClick {
        void onClick(String address);
    }
}
