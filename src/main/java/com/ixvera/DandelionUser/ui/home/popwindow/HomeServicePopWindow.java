/*
 * Shows one titled block of text in a full-width popup with a close icon. The caller supplies both
 * strings, and the popup only displays them.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.DandelionUser.R;

/**
 * 服务协议 / 预约须知: shows a title and its text.
 */
public class HomeServicePopWindow extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public HomeServicePopWindow(Activity context, String title, String content) {
        super(context);
        View mMenuView = View.inflate(context, R.layout.pop_service, null);
        ButterKnife.bind(this, mMenuView);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Transparent background, so only the layout's own shapes show.
        setBackgroundDrawable(new ColorDrawable(0));
        tvTitle.setText(title);
        tvContent.setText(content);
        // The close icon is the only dismiss action wired here.
        ivClose.setOnClickListener(view -> dismiss());
    }
}
