/*
 * Shows an order's number and price and pays it. Pay calls PayStub.pay with the order id and
 * price. A true result has HomeOrderPayPresenter report the order as paid, and false shows a retry
 * prompt. The presenter's success callback closes the screen, and subclasses override pay() while
 * reusing mOrderId and mPresenter.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.pay.PayStub;
import com.ixvera.DandelionUser.ui.home.presenter.HomeOrderPayPresenter;
import com.example.framwork.bean.EventMessage;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.EventBusUtils;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;

/**
 * 支付订单 (index = order id, price, orderType): pays through the billing service, then tells the
 * API; a paid course order (6) posts 10016 so the course zone reloads.
 */
public class HomeConsultOrderPayActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Protected so a subclass can settle the order through its own presenter call.
     */
    protected HomeOrderPayPresenter mPresenter;
    protected String mOrderId;
    private String price;
    /**
     * 0 when the caller passes no orderType.
     */
    private int orderType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_pay;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mOrderId = intent.getStringExtra("index");
        price = intent.getStringExtra("price");
        orderType = intent.getIntExtra("orderType", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("支付订单");
        tvOrderId.setText("订单号：" + mOrderId);
        // The payment screen (免单) is given no price.
        if (price != null) {
            // The price is parsed to a double, formatted by PriceUtils and prefixed with the yuan
            // sign.
            tvPrice.setText("¥" + PriceUtils.formatPrice(Double.parseDouble(price)));
        }
        mPresenter = new HomeOrderPayPresenter(mActivity, new HomeOrderPayPresenter.IMerchantListView() {
            @Override
            public void getPaySuccess() {
                // Other order types only close the screen.
                if (orderType == 6) {
                    EventBusUtils.post(new EventMessage(10016));
                }
                finish();
            }

            @Override
            public void mError(int code, BaseResponseBean info, Exception e, String json) {
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    /**
     * Overridable. On a false result nothing is sent to the API, so the order stays unpaid and the
     * user can tap Pay again.
     */
    protected void pay() {
        if (PayStub.pay(mOrderId, price)) {
            mPresenter.getPaid(mOrderId);
        } else {
            toast("支付未完成，请重新支付");
        }
    }
}
