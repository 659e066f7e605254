package com.ixvera.DandelionUser.ui.course.presenter;

import android.app.Activity;

import com.ixvera.DandelionUser.ui.sns.bean.SnsDetailBean;
import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;

public class CourseDetailPresenter extends BasePresenter {
    private final IMerchantListView mView;

    public CourseDetailPresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    public void getDetail(String id) {
        post("course/detail", bean -> mView.getDetailSuccess(JSONUtils.jsonString2Bean(bean.getData(), SnsDetailBean.class)), "id", id);
    }

    /**
     * 创建课程订单
     */
    public void getCreateOder(String id) {
        post("course/order", bean -> mView.getCreateOderSuccess(JSONUtils.getNoteJson(bean.getData(), "order_id")), "id", id);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        void getDetailSuccess(SnsDetailBean bean);

        void getCreateOderSuccess(String orderId);
    }
}
