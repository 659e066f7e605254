/*
 * Lists a counselor's training records from the detail response. Each row shows the experience
 * text, and the start and end times joined by a fixed separator into one range.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;

public class HomeConsultTrainedRecordAdapter extends BaseQuickAdapter<HomeConsultDetailBean.InfoBean.CounselorCultivateBean, BaseViewHolder> {
    public HomeConsultTrainedRecordAdapter(Activity activity) {
        super(R.layout.item_consult_trained_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConsultDetailBean.InfoBean.CounselorCultivateBean item) {
        // Start and end are concatenated as they are, so a null time appears as the text null.
        holder.setText(R.id.tv_experience, item.getCultivate_experience())
                .setText(R.id.tv_time, item.getCultivate_start_time() + "至" + item.getCultivate_end_time());
    }
}
