/*
 * Shared list adapter for the search filter popups. It turns plain names into beans and draws each
 * name. It keeps a single row highlighted by rewriting every bean's check flag on each call to
 * check.
 */
package com.ixvera.DandelionUser.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of names for the search popups; the checked one is blue.
 */
public class HomeSearchTypeAdapter extends BaseQuickAdapter<SnsClassBean, BaseViewHolder> {
    public HomeSearchTypeAdapter(List<SnsClassBean> list) {
        super(R.layout.item_home_search_type, list);
    }

    /**
     * Builds fresh, unchecked beans in iteration order, one per name; an empty iterable gives an
     * empty list.
     */
    public static List<SnsClassBean> beans(Iterable<String> names) {
        List<SnsClassBean> list = new ArrayList<>();
        for (String name : names) {
            SnsClassBean bean = new SnsClassBean();
            bean.setCategory_name(name);
            list.add(bean);
        }
        return list;
    }

    /**
     * Marks only the row at position as checked; check(2) over four rows, for example, leaves
     * false, false, true, false. A position outside the data clears every row, and the full
     * refresh redraws all rows.
     */
    public void check(int position) {
        for (int i = 0; i < getData().size(); i++) getData().get(i).setCheck(i == position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SnsClassBean item) {
        holder.setText(R.id.tv_name, item.getCategory_name())
                .setTextColorRes(R.id.tv_name, item.isCheck() ? R.color.color_blue_45B0FF : R.color.color_333333);
    }
}
