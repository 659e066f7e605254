/*
 * Draws one career planner card on the home page: the avatar loaded from head_img through the
 * shared image loader, then the nickname and domain as text.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeRecommendBean;

/**
 * 首页职业规划师
 */
public class HomePlanAdapter extends BaseQuickAdapter<HomeRecommendBean.DataBean, BaseViewHolder> {
    public HomePlanAdapter() {
        super(R.layout.item_home_plan);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendBean.DataBean item) {
        ImageLoaderUtils.displayHeader(getContext(), holder.getView(R.id.iv_head), item.getHead_img());
        holder.setText(R.id.tv_name, item.getUser_nickname());
        holder.setText(R.id.tv_domain, item.getDomain());
    }
}
