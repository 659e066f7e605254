/*
 * Lists the user's unused coupons and reports a tapped coupon to the listener. The popup fetches
 * its own data: the constructor starts a coupon request through HomeOrderPayPresenter. That
 * request's success callback fills the adapter, so the list starts empty until the data is
 * delivered.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.bean.HomePublicBenefitBean;
import com.ixvera.DandelionUser.ui.home.presenter.HomeOrderPayPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import java.util.List;

/**
 * The user's unused 公益券; a tap hands that coupon to MyOnClick.
 */
public class HomePublicBenefitPopWindow extends PopupWindow {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyOnClick mClick;

    public HomePublicBenefitPopWindow(Activity context) {
        super(context);
        View mMenuView = View.inflate(context, R.layout.pop_public_benefit, null);
        ButterKnife.bind(this, mMenuView);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        ivClose.setOnClickListener(view -> dismiss());
        // No data is given at construction; rows exist only after getCouponSuccess.
        BaseQuickAdapter<HomePublicBenefitBean, BaseViewHolder> adapter = new BaseQuickAdapter<HomePublicBenefitBean, BaseViewHolder>(R.layout.item_public_benefit) {
            @Override
            protected void convert(BaseViewHolder holder, HomePublicBenefitBean item) {
                // Each row shows the coupon title and, on a second line, a fixed prefix followed
                // by end_time.
                holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, "有效期至 " + item.getEnd_time());
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        // Reads from the adapter's current data, so the tapped position matches what is on screen.
        // The popup stays open, and mClick must be set before a tap.
        adapter.setOnItemClickListener((a, view, position) -> mClick.onClick(adapter.getData().get(position)));
        new HomeOrderPayPresenter(context, new HomeOrderPayPresenter.IMerchantListView() {
            @Override
            public void getCouponSuccess(List<HomePublicBenefitBean> list) {
                // setNewInstance replaces the adapter's data with the delivered list.
                adapter.setNewInstance(list);
            }

            // Errors are ignored, so a failed request leaves the list as it was, which is empty
            // when no earlier success filled it.
            @Override
            public void mError(int code, BaseResponseBean info, Exception e, String json) {
            }
        }).getCoupon();
    }

    public void setMyOnClick(MyOnClick click) {
        this.mClick = click;
    }

    public interface MyOnClick {
        void onClick(HomePublicBenefitBean bean);
    }
}
