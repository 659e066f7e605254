/*
 * Binds each consult domain to item_consult_domain, putting its name in the title text and its
 * labels in a LabelsView.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;

/**
 * A consult domain with its labels; type 1 a consultant's, 2 a listener's (shown alike).
 */
public class HomeConsultDomainAdapter extends BaseQuickAdapter<HomeConsultDetailBean.InfoBean.DomainList2Bean, BaseViewHolder> {
    public HomeConsultDomainAdapter(Activity activity, int type) {
        super(R.layout.item_consult_domain);
    }

    /**
     * Labels are set on every bind, replacing whatever a recycled row held.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeConsultDetailBean.InfoBean.DomainList2Bean item) {
        holder.setText(R.id.tv_domain_name, item.getDomain_name());
        ((LabelsView) holder.getView(R.id.labels)).setLabels(item.getLabels());
    }
}
