package com.ixvera.DandelionUser.ui.course.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.PriceUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.sns.bean.SnsListBean;

/**
 * 课程 (type 0 课程专区, 2 咨询师详情的课程)
 */
public class CourseAdapter extends BaseQuickAdapter<SnsListBean.DataBean, BaseViewHolder> {
    private final Activity mActivity;

    public CourseAdapter(Activity activity, int type) {
        super(R.layout.item_course);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SnsListBean.DataBean item) {
        ImageLoaderUtils.display(mActivity, (ImageView) holder.getView(R.id.iv_image), item.getCover_img());
        holder.setText(R.id.tv_title, item.getCourse_title())
                .setText(R.id.tv_price, "¥" + PriceUtils.formatPrice(item.getPrice()));
    }
}
