/*
 * Lets the user pick one of a counselor's packages. The tap listener writes the check flags
 * straight into the caller's list, the same list that mList holds. Confirm therefore reads the
 * last tapped package and hands it, or null when none is checked, to the listener set with
 * setMyOnClick.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.PriceUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultOrderMenuBean;

import java.util.List;

/**
 * A counselor's packages, one checkable; confirm hands over the checked one, or null.
 */
public class HomeConsultOrderMenuPopWindow extends PopupWindow {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyOnClick mClick;
    /**
     * Kept for onClick, which scans it for the checked package.
     */
    private final List<HomeConsultOrderMenuBean> mList;

    public HomeConsultOrderMenuPopWindow(Activity context, List<HomeConsultOrderMenuBean> list) {
        super(context);
        mList = list;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_consult_order_menu, null);
        ButterKnife.bind(this, mMenuView);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        BaseQuickAdapter<HomeConsultOrderMenuBean, BaseViewHolder> adapter = new BaseQuickAdapter<HomeConsultOrderMenuBean, BaseViewHolder>(R.layout.item_consult_order_menu, list) {
            @Override
            protected void convert(BaseViewHolder holder, HomeConsultOrderMenuBean item) {
                // The price is shown as a currency sign followed by PriceUtils.formatPrice's text.
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_price, "¥" + PriceUtils.formatPrice(item.getPrice()));
                // The whole row switches to the orange outlined shape while checked, so the check
                // is visible without any extra view.
                holder.itemView.setBackgroundResource(item.isCheck() ? R.drawable.stroke_solid_fff8f0_orange_f3860f_4radius : R.drawable.stroke_gray_eeeeee_radius4);
            }
        };
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Clears every other package and checks the tapped one, so at most one flag is true.
            // Tapping position 1 of three, for example, gives false, true, false.
            // notifyDataSetChanged then redraws every row background.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Stays null if nothing was tapped and nothing arrived checked. If several beans arrive
        // checked, the last one in the list wins.
        HomeConsultOrderMenuBean checked = null;
        for (HomeConsultOrderMenuBean bean : mList) {
            if (bean.isCheck()) {
                checked = bean;
            }
        }
        // The popup is not dismissed here; the listener receives the choice, possibly null, and
        // must handle both cases.
        mClick.onClick(checked);
    }

    public void setMyOnClick(MyOnClick click) {
        this.mClick = click;
    }

    public interface MyOnClick {
        void onClick(HomeConsultOrderMenuBean model);
    }
}
