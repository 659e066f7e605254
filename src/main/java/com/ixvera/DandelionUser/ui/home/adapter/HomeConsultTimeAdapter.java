/*
 * Fills one row of the counselor's weekly schedule grid with the day's week name and its date.
 * Each half day also gets a label and a colour, both looked up in parallel tables by its status
 * number.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;

/**
 * One day of the schedule grid: week, date and the forenoon and afternoon states.
 */
public class HomeConsultTimeAdapter extends BaseQuickAdapter<HomeConsultTimeBean, BaseViewHolder> {
    /** By status: 1 open, 2 full, 3 rest. */
    private static final String[] STATES = {"", "可约", "约满", "休息"};
    /**
     * Text colour per status, indexed the same way as STATES. Status 2, for example, gives the
     * second label in orange. Slot 0 pads both arrays so that the status number can index them
     * directly.
     */
    private static final int[] COLORS = {0, R.color.color_blue_45B0FF, R.color.color_orange_F38003, R.color.color_999999};

    public HomeConsultTimeAdapter(Activity activity) {
        super(R.layout.item_consult_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsultTimeBean item) {
        // Forenoon and afternoon use the same tables. A day with forenoon_status 1 and
        // afternoon_status 3 shows the open label in blue and the rest label in grey.
        holder.setText(R.id.tv_week, item.getWeek())
                .setText(R.id.tv_date, item.getTime())
                .setText(R.id.tv_forenoon, STATES[item.getForenoon_status()])
                .setTextColorRes(R.id.tv_forenoon, COLORS[item.getForenoon_status()])
                .setText(R.id.tv_afternoon, STATES[item.getAfternoon_status()])
                .setTextColorRes(R.id.tv_afternoon, COLORS[item.getAfternoon_status()]);
    }
}
