/*
 * Binds one review per row of item_consult_ping: the reviewer's avatar, nickname, review text and
 * creation time.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultPingBean;

public class HomeConsultPingAdapter extends BaseQuickAdapter<HomeConsultPingBean.DataBean, BaseViewHolder> {
    public HomeConsultPingAdapter(Activity activity) {
        super(R.layout.item_consult_ping);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsultPingBean.DataBean item) {
        // Uses the adapter's own context for image loading; the activity passed to the constructor
        // is not stored.
        ImageLoaderUtils.displayHeader(getContext(), holder.getView(R.id.iv_header), item.getHead_img());
        holder.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
