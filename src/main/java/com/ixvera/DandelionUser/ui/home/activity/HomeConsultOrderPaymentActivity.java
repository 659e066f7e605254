package com.ixvera.DandelionUser.ui.home.activity;

/**
 * 免单支付 (index, indexPayType, orderType 4 or 5): the order is free, so confirming settles it
 * with its coupon or package through the API instead of the billing service.
 */
public class HomeConsultOrderPaymentActivity extends HomeConsultOrderPayActivity {
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        tvPrice.setText("免单");
    }

    @Override
    protected void pay() {
        mPresenter.getSettle(mOrderId);
    }
}
