/*
 * Shows the time slots of one day in the booking popup. Booked slots cannot be selected because
 * their clicks are filtered out before they reach the item listener.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;

/**
 * A slot of the booking popup (type 1 open, 2 booked); a booked slot can't be picked.
 */
public class HomeConsultTimeDetailsAdapter extends BaseQuickAdapter<HomeConsultTimeBean.ForenoonTimeBean, BaseViewHolder> {
    public HomeConsultTimeDetailsAdapter(Activity activity) {
        super(R.layout.item_consult_time_details);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsultTimeBean.ForenoonTimeBean item) {
        // Only type 1 counts as open; any other type is drawn as booked, with a fixed suffix after
        // the title and grey text.
        boolean open = item.getType() == 1;
        // A checked slot is white on the blue shape whatever its type; otherwise the text colour
        // follows whether the slot is open.
        holder.setText(R.id.tv_time, open ? item.getTime_title() : item.getTime_title() + " 已约满")
                .setTextColorRes(R.id.tv_time, item.isCheck() ? R.color.white : open ? R.color.color_333333 : R.color.color_999999)
                .setBackgroundResource(R.id.tv_time, item.isCheck() ? R.drawable.shape_blue_45b0ff_4radius : R.drawable.stroke_gray_eeeeee_radius4);
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        // Clicks on slots that are not open are dropped here, so the listener set with
        // setOnItemClickListener never sees them.
        if (getData().get(position).getType() == 1) {
            super.setOnItemClick(v, position);
        }
    }
}
