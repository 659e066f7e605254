/*
 * Draws one home page category entry; only the category's name is read from the bean.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;

/**
 * 首页分类
 */
public class HomeVajraAdapter extends BaseQuickAdapter<SnsClassBean, BaseViewHolder> {
    public HomeVajraAdapter() {
        super(R.layout.item_home_vajra);
    }

    @Override
    protected void convert(BaseViewHolder holder, SnsClassBean item) {
        holder.setText(R.id.tv_name, item.getCategory_name());
    }
}
