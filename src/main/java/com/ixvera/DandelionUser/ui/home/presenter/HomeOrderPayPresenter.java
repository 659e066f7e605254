/*
 * Drives the payment step of an order: loading the user's coupons, saving the person's details and
 * the question text, and marking an order paid or settling a free one. Each call posts to its
 * endpoint and forwards the decoded reply to the view. Every view callback has an empty default,
 * so a screen overrides only the ones it uses.
 */
package com.ixvera.DandelionUser.ui.home.presenter;

import android.app.Activity;

import com.ixvera.DandelionUser.ui.home.bean.HomePublicBenefitBean;
import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class HomeOrderPayPresenter extends BasePresenter {
    private final IMerchantListView mView;

    public HomeOrderPayPresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    /**
     * 公益券
     */
    public void getCoupon() {
        post("coupon/list", bean -> mView.getCouponSuccess(JSONUtils.jsonString2Beans(bean.getData(), HomePublicBenefitBean.class)));
    }

    /**
     * 保存咨询者信息
     */
    public void getUserInfoSave(String name, String age, String sex, String phone, String code,
                                String emergencyName, String emergencyPhone, String emergencyRelation) {
        // The id is read from the reply's userDataId field. getQuestionsSave reports through the
        // same getSaveSuccess callback, so a view that calls both must keep track of which request
        // it sent.
        post("order/user_info", bean -> mView.getSaveSuccess(JSONUtils.getNoteJson(bean.getData(), "userDataId")),
                "user_name", name, "user_age", age, "user_sex", sex, "user_phone", phone, "user_code", code,
                "emergency_name", emergencyName, "emergency_phone", emergencyPhone, "emergency_relation", emergencyRelation);
    }

    /**
     * 保存咨询问题
     */
    public void getQuestionsSave(String title, String content) {
        // The key here is questionsID, spelled differently from the userDataId key read above.
        post("order/questions", bean -> mView.getSaveSuccess(JSONUtils.getNoteJson(bean.getData(), "questionsID")),
                "title", title, "content", content);
    }

    /**
     * 支付完成
     */
    public void getPaid(String orderId) {
        post("order/paid", bean -> mView.getPaySuccess(), "order_id", orderId);
    }

    /**
     * 免单订单（公益券、套餐）结算
     */
    public void getSettle(String orderId) {
        // Settlement ends in the same getPaySuccess callback as getPaid, so the view handles free
        // and paid orders alike.
        post("order/settle", bean -> mView.getPaySuccess(), "order_id", orderId);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        default void getCouponSuccess(List<HomePublicBenefitBean> list) {
        }

        default void getSaveSuccess(String id) {
        }

        default void getPaySuccess() {
        }
    }
}
