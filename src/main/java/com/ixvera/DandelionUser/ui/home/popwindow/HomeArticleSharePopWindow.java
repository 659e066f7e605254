/*
 * Shows a full-width popup with the counselor's avatar and nickname and three actions. The two
 * share actions report a number to the listener set with setMyOnClick and leave the popup open.
 * Cancel only dismisses it, so the caller decides when to close after sharing.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.glide.ImageLoaderUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;

/**
 * Shares a counselor's page: position 1 a WeChat friend, 2 Moments.
 */
public class HomeArticleSharePopWindow extends PopupWindow {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;

    private MyOnClick mClick;

    public HomeArticleSharePopWindow(Activity context, HomeConsultDetailBean bean) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_article_share, null);
        ButterKnife.bind(this, mMenuView);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A colour of 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // bean.getInfo() must be non-null, since both the avatar and the name are read from it.
        ImageLoaderUtils.displayHeader(context, ivHeader, bean.getInfo().getHead_img());
        tvName.setText(bean.getInfo().getUser_nickname());
    }

    @OnClick({R.id.tv_wechat, R.id.tv_moments, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                // mClick is set only through setMyOnClick, so that call must come before the user
                // can tap a share action.
                mClick.onClick(1);
                break;
            case R.id.tv_moments:
                mClick.onClick(2);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setMyOnClick(MyOnClick click) {
        this.mClick = click;
    }

    public interface MyOnClick {
        void onClick(int position);
    }
}
