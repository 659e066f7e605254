/*
 * Binds one counselor per row of item_home_consult: avatar, nickname, certifications, starting
 * price, order count and domain labels.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.PriceUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeRecommendBean;

/**
 * 咨询师列表
 */
public class HomeConsultAdapter extends BaseQuickAdapter<HomeRecommendBean.DataBean, BaseViewHolder> {
    private final Activity mActivity;

    public HomeConsultAdapter(Activity activity) {
        super(R.layout.item_home_consult);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendBean.DataBean item) {
        ImageLoaderUtils.displayHeader(mActivity, holder.getView(R.id.iv_head), item.getHead_img());
        // Certifications are joined with spaces, so [A, B] gives "A B". The price shows the
        // minimum with a yuan sign and the 起 suffix, and the order count gets 单.
        holder.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_certification, TextUtils.join(" ", item.getCounselor_certification()))
                .setText(R.id.tv_price, "¥" + PriceUtils.formatPrice(item.getMin_price()) + "起")
                .setText(R.id.tv_order_num, item.getTotal_order_number() + "单");
        ((LabelsView) holder.getView(R.id.labels)).setLabels(item.getDomain_list());
    }
}
