package com.ixvera.DandelionUser.ui.course.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// SKELETON: to be written
public class CourseAdapter extends BaseQuickAdapter<com.ixvera.DandelionUser.ui.sns.bean.SnsListBean.DataBean, BaseViewHolder> {
    public CourseAdapter(Activity activity, int type) {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, com.ixvera.DandelionUser.ui.sns.bean.SnsListBean.DataBean item) {
    }
}
