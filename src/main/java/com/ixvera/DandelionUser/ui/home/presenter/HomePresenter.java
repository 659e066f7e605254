/*
 * Loads the home screen: all of its content at once as a HomeIndexBean, and the daily-style
 * recommendations page by page as a list of HomeRecommendBean.DataBean. Replies go to the view's
 * two success callbacks, and failures go to the error method inherited from CallServer.IErrorView.
 */
package com.ixvera.DandelionUser.ui.home.presenter;

import android.app.Activity;

import com.ixvera.DandelionUser.ui.home.bean.HomeIndexBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeRecommendBean;
import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class HomePresenter extends BasePresenter {
    private final IMerchantListView mView;

    public HomePresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    /**
     * 首页内容
     */
    public void getHome() {
        post("home/index", bean -> mView.getHomeSuccess(JSONUtils.jsonString2Bean(bean.getData(), HomeIndexBean.class)));
    }

    /**
     * 每日风采，每页两位
     */
    public void getDailyStyle(int page) {
        // The page number is sent unchanged. Whether a page replaces or extends the shown list is
        // left to the view.
        post("home/dailyStyle", bean -> mView.getDailyStyleSuccess(JSONUtils.jsonString2Beans(bean.getData(), HomeRecommendBean.DataBean.class)),
                "page", page);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        void getHomeSuccess(HomeIndexBean bean);

        void getDailyStyleSuccess(List<HomeRecommendBean.DataBean> list);
    }
}
