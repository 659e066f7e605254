package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.widget.PopupWindow;

// SKELETON: to be written
public class HomePublicBenefitPopWindow extends PopupWindow {
    public HomePublicBenefitPopWindow(Activity activity) {
        super(activity);
    }

    public void setMyOnClick(MyOnClick click) {
    }

    public interface MyOnClick {
        void onClick(com.ixvera.DandelionUser.ui.home.bean.HomePublicBenefitBean bean);
    }
}
