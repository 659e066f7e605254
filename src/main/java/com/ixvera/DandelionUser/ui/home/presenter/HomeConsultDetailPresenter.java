/*
 * Makes the network requests for a counselor's detail screen and turns each response's data into
 * beans for the view. Each method posts a path with key and value pairs through post. Its callback
 * parses bean.getData() and calls one view method. The view interface also extends
 * CallServer.IErrorView.
 */
package com.ixvera.DandelionUser.ui.home.presenter;

import android.app.Activity;

import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultOrderMenuBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultPingBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;
import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class HomeConsultDetailPresenter extends BasePresenter {
    private final IMerchantListView mView;

    public HomeConsultDetailPresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    public void getDetail(String id) {
        post("consult/detail", bean -> mView.getDetailSuccess(JSONUtils.jsonString2Bean(bean.getData(), HomeConsultDetailBean.class)), "id", id);
    }

    /**
     * 排班
     */
    public void getTime(String id) {
        // getTime and getTime2 post the same path with the same id and differ only in which view
        // method receives the list. This lets the schedule grid and the booking popup be fed by
        // separate callbacks.
        post("consult/time", bean -> mView.getTime(JSONUtils.jsonString2Beans(bean.getData(), HomeConsultTimeBean.class)), "id", id);
    }

    /**
     * 排班，用于预约弹窗
     */
    public void getTime2(String id) {
        post("consult/time", bean -> mView.getTime2(JSONUtils.jsonString2Beans(bean.getData(), HomeConsultTimeBean.class)), "id", id);
    }

    /**
     * 评价
     */
    public void getPing(String id, int page) {
        // page is sent as given; nothing here checks its range.
        post("consult/comment", bean -> mView.getPing(JSONUtils.jsonString2Beans(bean.getData(), HomeConsultPingBean.DataBean.class)),
                "id", id, "page", page);
    }

    /**
     * 说明文字：68服务协议 69预约须知 77倾诉须知
     */
    public void getExplain(int code) {
        // The data is passed on as raw text, without parsing.
        post("explain", bean -> mView.getExplain(bean.getData()), "code", code);
    }

    /**
     * 关注/取消关注
     */
    public void getFocus(String id) {
        post("consult/focus", bean -> mView.getFocusSuccess(bean.getData()), "id", id);
    }

    /**
     * 套餐
     */
    public void getOrderMenu(String id) {
        // An empty package list goes to getOrderMenuFailed instead of getOrderMenu, so
        // getOrderMenu only ever receives a non-empty list.
        post("consult/menu", bean -> {
            List<HomeConsultOrderMenuBean> list = JSONUtils.jsonString2Beans(bean.getData(), HomeConsultOrderMenuBean.class);
            if (list.isEmpty()) {
                mView.getOrderMenuFailed();
            } else {
                mView.getOrderMenu(list);
            }
        }, "id", id);
    }

    /**
     * 套餐下单
     */
    public void getOrderMenuPay(Integer menuId, Integer price) {
        // Sends the package id and price as menu_id and price. It then reads order_id and price
        // back out of the response data as strings and passes both on.
        post("order/menu", bean -> mView.getOrderMenuPaySuccess(JSONUtils.getNoteJson(bean.getData(), "order_id"),
                JSONUtils.getNoteJson(bean.getData(), "price")), "menu_id", menuId, "price", price);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        void getDetailSuccess(HomeConsultDetailBean bean);

        void getFocusSuccess(String json);

        /**
         * The default no-op bodies let a view implement only the callbacks it uses; getTime,
         * getTime2 and getOrderMenuFailed may be left out.
         */
        default void getTime(List<HomeConsultTimeBean> list) {
        }

        default void getTime2(List<HomeConsultTimeBean> list) {
        }

        void getPing(List<HomeConsultPingBean.DataBean> list);

        void getExplain(String text);

        void getOrderMenu(List<HomeConsultOrderMenuBean> list);

        default void getOrderMenuFailed() {
        }

        void getOrderMenuPaySuccess(String orderId, String price);
    }
}
