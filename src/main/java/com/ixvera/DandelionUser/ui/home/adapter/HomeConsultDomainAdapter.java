package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// SKELETON: to be written
public class HomeConsultDomainAdapter extends BaseQuickAdapter<com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean.InfoBean.DomainList2Bean, BaseViewHolder> {
    public HomeConsultDomainAdapter(Activity activity, int type) {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean.InfoBean.DomainList2Bean item) {
    }
}
