/*
 * Sends the requests behind the consultation order screen and hands each decoded reply to the
 * screen's view: a consultation's detail as a HomeConsultDetailBean, an explanation text for a
 * code, and a new order's id. Each method calls the inherited post with an endpoint, a success
 * callback and trailing name/value pairs. Failures reach the view through the error method it
 * inherits from CallServer.IErrorView.
 */
package com.ixvera.DandelionUser.ui.home.presenter;

import android.app.Activity;

import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;
import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;

public class HomeConsultOrderPresenter extends BasePresenter {
    private final IMerchantListView mView;

    public HomeConsultOrderPresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    public void getDetail(String id) {
        post("consult/detail", bean -> mView.getDetailSuccess(JSONUtils.jsonString2Bean(bean.getData(), HomeConsultDetailBean.class)), "id", id);
    }

    public void getExplain(int code) {
        // The captured code is handed back with the text, so one view callback can serve requests
        // for different codes.
        post("explain", bean -> mView.getExplain(code, bean.getData()), "code", code);
    }

    /**
     * 下单; time may be null when no time was chosen.
     */
    public void getOrderConsult(int orderType, String packageId, HomeConsultTimeBean.ForenoonTimeBean time, int consultType,
                                String counselorId, String userDataId, String questionsId, String isPlanner) {
        // With no time chosen, both time_id and strtime are sent as null. Only the reply's
        // order_id field is passed on.
        post("order/consult", bean -> mView.getOrderSuccess(JSONUtils.getNoteJson(bean.getData(), "order_id")),
                "order_type", orderType, "package_id", packageId, "time_id", time == null ? null : time.getId(),
                "strtime", time == null ? null : time.getStrtime(), "consult_type", consultType, "counselor_id", counselorId,
                "user_data_id", userDataId, "questions_id", questionsId, "is_planner", isPlanner);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        void getOrderSuccess(String orderId);

        void getDetailSuccess(HomeConsultDetailBean bean);

        void getExplain(int type, String text);
    }
}
