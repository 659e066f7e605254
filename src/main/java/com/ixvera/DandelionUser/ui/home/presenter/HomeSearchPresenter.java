/*
 * Backs the counselor search screen. It fetches the category list and the price ranges that fill
 * the filters, then runs a search with the chosen filters. Each reply's data array is decoded into
 * a list and passed to its own view callback, and price ranges arrive as plain strings.
 */
package com.ixvera.DandelionUser.ui.home.presenter;

import android.app.Activity;

import com.ixvera.DandelionUser.ui.home.bean.HomeRecommendBean;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;
import com.example.framwork.base.BasePresenter;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class HomeSearchPresenter extends BasePresenter {
    private final IMerchantListView mView;

    public HomeSearchPresenter(Activity activity, IMerchantListView view) {
        super(activity, view);
        mView = view;
    }

    /**
     * kind "0" 咨询师 "1" 倾诉师; orderType 0综合 1数量 2价格高到低 3价格低到高
     */
    public void getSearch(int page, String kind, String categoryId, String address, String price, String time,
                          String sex, String age, String orderType, String keyword) {
        // Every filter is passed through exactly as given, including null or empty values. page is
        // sent as an int while every other filter is a string, and the orderType codes are the
        // ones listed above.
        post("consult/search", bean -> mView.getSearchSuccess(JSONUtils.jsonString2Beans(bean.getData(), HomeRecommendBean.DataBean.class)),
                "page", page, "kind", kind, "category_id", categoryId, "address", address, "price", price,
                "time", time, "sex", sex, "age", age, "order_type", orderType, "keyword", keyword);
    }

    /**
     * 咨询分类
     */
    public void getRecommendType(int type) {
        // type is forwarded unchanged. The decoded SnsClassBean items carry an id and a name for
        // the filter list.
        post("consult/category", bean -> mView.getRecommendTypeSuccess(JSONUtils.jsonString2Beans(bean.getData(), SnsClassBean.class)), "type", type);
    }

    /**
     * 价格区间
     */
    public void getPriceType(int type) {
        // Each element of the data array is decoded as a String, so the view gets the ranges as
        // text, not as numbers.
        post("consult/priceType", bean -> mView.getPriceTypeSuccess(JSONUtils.jsonString2Beans(bean.getData(), String.class)), "type", type);
    }

    public interface IMerchantListView extends CallServer.IErrorView {
        void getRecommendTypeSuccess(List<SnsClassBean> list);

        void getPriceTypeSuccess(List<String> list);

        void getSearchSuccess(List<HomeRecommendBean.DataBean> list);
    }
}
