/*
 * Binds one schedule day for the booking popup into a single text view, with the week name on one
 * line and the date below it. The checked day is drawn in white on a blue rounded shape, and every
 * other day in dark text with no background.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;

/**
 * A day of the booking popup; the checked day is highlighted.
 */
public class HomeConsultTime2Adapter extends BaseQuickAdapter<HomeConsultTimeBean, BaseViewHolder> {
    public HomeConsultTime2Adapter(Activity activity) {
        super(R.layout.item_consult_time2);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsultTimeBean item) {
        // A background resource of 0 clears the background, so a day that loses its check also
        // loses the blue shape when it is rebound.
        holder.setText(R.id.tv_time, item.getWeek() + "\n" + item.getTime())
                .setTextColorRes(R.id.tv_time, item.isCheck() ? R.color.white : R.color.color_333333)
                .setBackgroundResource(R.id.tv_time, item.isCheck() ? R.drawable.shape_blue_45b0ff_8radius : 0);
    }
}
