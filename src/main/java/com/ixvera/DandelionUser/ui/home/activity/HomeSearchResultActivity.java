/*
 * An Android screen that shows a paged list of search results and asks for them again whenever the
 * search word, a filter or the sort order changes. The filter and sort state lives in fields:
 * style id, address, price, time, sex, age, order type and search word. Every request passes all
 * of them to the presenter's getSearch together with mPageNum. Presenter callbacks turn style
 * categories and price options into popup windows, and hand search results to initData, which
 * replaces the list on page 1 and appends on later pages. Pull-to-refresh goes back to page 1,
 * load-more moves to the next page, and the error callback undoes a failed page advance.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.AppApplication;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeCityBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeRecommendBean;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeSearchAddressPopWindow;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeSearchChoosePopWindow;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeSearchTypePopWindow;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeSearchTypeTextPopWindow;
import com.ixvera.DandelionUser.ui.home.presenter.HomeSearchPresenter;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;
import com.ixvera.DandelionUser.util.Util;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：搜索结果
 */

public class HomeSearchResultActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Spacer whose height is set to the status bar height in initViewsAndEvents; it is also the
     * parent passed when the choose popup is shown at the bottom.
     */
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_num)
    TextView tvTabNum;
    @BindView(R.id.tv_tab_price_down)
    TextView tvTabPriceDown;
    @BindView(R.id.tv_tab_price_up)
    TextView tvTabPriceUp;
    /**
     * Hidden when the screen is opened with indexFrom equal to "Search".
     */
    @BindView(R.id.ll_search_style)
    View llSearchStyle;
    /**
     * Shown only when the adapter holds no items after a result arrives.
     */
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private HomeConsultAdapter mAdapter;
    /**
     * Page of the last getSearch call. Refresh and every filter or sort change set it to 1,
     * load-more increments it, and mError decrements it while it is above 1. initData reads it to
     * choose between replacing and appending.
     */
    private int mPageNum = 1;
    private HomeSearchPresenter mPresenter;
    private HomeSearchTypePopWindow mStylePopWindow;
    private HomeSearchAddressPopWindow mAddressPopWindow;
    private HomeSearchTypeTextPopWindow mPriceWindow;
    private HomeSearchChoosePopWindow mChoosePopWindow;
    /**
     * 0 selects the "不限" style entry that initStyleType puts at the front of the list with id 0.
     */
    private int mStyleId = 0;
    /**
     * mTime, mSex and mAge are only set together from the choose popup callback and stay empty
     * until then.
     */
    private String mTime = "";
    private String mSex = "";
    private String mAge = "";
    private int mOrderType = 0; // 排序类型 0综合 1数量 2价格高到低 3价格低到高
    private String mAddress = "";
    /**
     * Holds the index of the chosen price option as a string, not its label; it stays empty until
     * an option is picked.
     */
    private String mPrice = "";
    /**
     * Optional style passed in the intent extra "index"; it preselects mStyleId and the style
     * label.
     */
    private SnsClassBean mSnsClassBean;

    /**
     * Search word sent with every request; it starts from the intent extra "indexWord" and the
     * search button replaces it.
     */
    private String indexWord;

    /**
     * Left empty; the extras are read with getIntent inside initViewsAndEvents instead.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_search_result;
    }

    @Override
    protected void initViewsAndEvents() {
        // Any exception while reading extras is logged and the screen carries on with the values
        // read so far; mSnsClassBean stays null if that read fails.
        try {
            if ("Search".equals(getIntent().getStringExtra("indexFrom"))) {
                llSearchStyle.setVisibility(View.GONE);
            }

            indexWord = getIntent().getStringExtra("indexWord");
            if (!StringUtils.isEmpty(indexWord)) {
                // Only the text field is filled here; requests use indexWord itself, so the field
                // and the word agree until the user edits the field.
                etSearch.setText(indexWord + "");
            }

            mSnsClassBean = (SnsClassBean) getIntent().getSerializableExtra("index");
        } catch (Exception e) {
            LogPlus.e(e);
        }

        if (mSnsClassBean != null) {
            // A null id falls back to 0, the "不限" entry.
            mStyleId = mSnsClassBean.getId() != null ? mSnsClassBean.getId() : 0;
            tvStyle.setText(mSnsClassBean.getCategory_name());
        }
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        // Changes the height on the spacer's existing layout params so the content sits below the
        // status bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Refresh sets mPageNum back to 1 before the request so that initData replaces the list
        // instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getSearch(1, "0", "" + mStyleId,
                    mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
        });
        // The increment comes before the request so that initData sees the new page number and
        // appends.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getSearch(mPageNum, "0", "" + mStyleId,
                    mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
        });


        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeConsultAdapter(mActivity);
        rvList.setAdapter(mAdapter);


        // Opens the detail screen with the tapped item's id, as a string, under the key "index".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("index", mAdapter.getData().get(position).getId() + "");
            AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
        });


        // Each presenter callback goes to its own init method: styles to initStyleType, price
        // options to initPriceType, results to initData.
        mPresenter = new HomeSearchPresenter(mActivity, new HomeSearchPresenter.IMerchantListView() {
            @Override
            public void getRecommendTypeSuccess(List<SnsClassBean> beans) {
                initStyleType(beans);
            }

            @Override
            public void getPriceTypeSuccess(List<String> list) {
                initPriceType(list);
            }

            @Override
            public void getSearchSuccess(List<HomeRecommendBean.DataBean> list) {
                initData(list);
            }

            @Override
            public void mError(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                // A failed load-more gives back its page, so the next one asks for it again.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                // Both are called because mError cannot tell whether a refresh or a load-more
                // failed.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        // First load: page 1 with the style and word from the intent and empty filters.
        mPresenter.getSearch(mPageNum, "0", "" + mStyleId,
                mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
        // The style and price popups exist only after these callbacks return, so clicks on
        // tv_style and tv_price do nothing until then.
        mPresenter.getRecommendType(1);
        mPresenter.getPriceType(1);
        // The address popup is built at once from local data, and the choose popup in the next
        // call, which is why tv_choose is shown without a null check.
        initAddress();
        initChoose();

    }

    /**
     * Stops both loading indicators, then puts the page into the adapter. Page 1 replaces the data
     * and any later page appends.
     */
    private void initData(List<HomeRecommendBean.DataBean> list) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }
        // A page shorter than 10 items ends paging. For example, 7 results on page 1 disable
        // load-more. A full page of 10 keeps it on, and if the next page comes back empty that
        // result then disables it.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Checks the total item count in the adapter, not just this page, so an empty later page
        // keeps the earlier items on screen.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    private void initChoose() {
        mChoosePopWindow = new HomeSearchChoosePopWindow(mActivity);
        // The three choose values are always replaced together and the search goes back to page 1.
        mChoosePopWindow.setMyOnClick((time, sex, age) -> {
            mTime = time;
            mSex = sex;
            mAge = age;
            mPageNum = 1;
            mPresenter.getSearch(mPageNum, "0", "" + mStyleId,
                    mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
            mChoosePopWindow.dismiss();
        });
    }

    /**
     * Builds the price options. Position 0 is always "不限" and starts checked, then come the server
     * entries from index 1 on, so the server's first entry is left out. Example: server list [p0,
     * p1, p2] gives ["不限", p1, p2]. An empty server list gives only "不限".
     */
    private void initPriceType(List<String> list) {
        List<SnsClassBean> listType = new ArrayList<>();
        SnsClassBean typeBean = new SnsClassBean();
        typeBean.setCategory_name("不限");
        typeBean.setCheck(true);
        listType.add(typeBean);
        for (int i = 1; i < list.size(); i++) {
            SnsClassBean snsClassBean = new SnsClassBean();
            snsClassBean.setCategory_name(list.get(i));
            snsClassBean.setCheck(false);
            listType.add(snsClassBean);
        }
        mPriceWindow = new HomeSearchTypeTextPopWindow(mActivity, listType);
        mPriceWindow.setMyOnClick(data -> {
            // data is an option index as a string. It is sent as mPrice and also parsed to look up
            // the label; for example "2" shows p2 from the example above.
            mPrice = data;
            tvPrice.setText(listType.get(Integer.parseInt(data)).getCategory_name());
            mPageNum = 1;
            mPresenter.getSearch(mPageNum, "0", "" + mStyleId,
                    mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
            mPriceWindow.dismiss();
        });
    }

    /**
     * Puts a "不限" entry with id 0 at the front of the server list, changing the passed list
     * itself. It then checks the entry whose id matches mStyleId, or the first entry when mStyleId
     * is 0. If no entry matches, such as mStyleId 5 with no id 5, nothing is checked.
     */
    private void initStyleType(List<SnsClassBean> list) {
        SnsClassBean allType = new SnsClassBean();
        allType.setCategory_name("不限");
        allType.setId(0);
        list.add(0, allType);
        if (mStyleId != 0) {
            for (int i = 0; i < list.size(); i++) {
                SnsClassBean snsClassBean = list.get(i);
                if (snsClassBean.getId() != null && mStyleId == snsClassBean.getId()) {
                    snsClassBean.setCheck(true);
                }
            }
        } else {
            list.get(0).setCheck(true);
        }

        // If this callback fires again, the old window is dismissed before it is replaced so it
        // does not stay on screen.
        if (mStylePopWindow != null)
            mStylePopWindow.dismiss();
        mStylePopWindow = new HomeSearchTypePopWindow(mActivity, list);
        mStylePopWindow.setMyOnClick(data -> {
            // A null selection is ignored and the popup stays open.
            if (data == null) {
                return;
            }
            // A null id falls back to 0, the same as choosing "不限".
            mStyleId = data.getId() != null ? data.getId() : 0;
            tvStyle.setText(data.getCategory_name());
            mPageNum = 1;
            mPresenter.getSearch(mPageNum, "0", "" + mStyleId,
                    mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
            mStylePopWindow.dismiss();
        });
    }

    /**
     * If loading or parsing the "brcity" JSON throws, mAddressPopWindow stays null and the tv_city
     * click does nothing.
     */
    private void initAddress() {
        try {
            List<HomeCityBean> city = JSONUtils.jsonString2Beans(Util.getJson(mActivity, "brcity"), HomeCityBean.class);
            mAddressPopWindow = new HomeSearchAddressPopWindow(mActivity, city);
            mAddressPopWindow.setMyOnClick(data -> {
                // The chosen string is used both as the request value and as the city label.
                mAddress = data;
                tvCity.setText(data);
                mPageNum = 1;
                mPresenter.getSearch(mPageNum, "0", "" + mStyleId,
                        mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
                mAddressPopWindow.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each sort tab highlights itself, sets mOrderType to its initTabView index minus one, and
     * asks for page 1. The style, city and price popups all drop down under tvStyle, and each is
     * skipped while it is still null.
     */
    @OnClick({R.id.tv_tab_all, R.id.tv_tab_num, R.id.tv_choose, R.id.tv_city,
            R.id.tv_style, R.id.tv_price, R.id.iv_return, R.id.iv_search,
            R.id.tv_tab_price_down, R.id.tv_tab_price_up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_all:
                initTabView(1);
                mPageNum = 1;
                mOrderType = 0;
                mPresenter.getSearch(1, "0", "" + mStyleId,
                        mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
                break;
            //数量
            case R.id.tv_tab_num:
                initTabView(2);
                mPageNum = 1;
                mOrderType = 1;
                mPresenter.getSearch(1, "0", "" + mStyleId,
                        mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
                break;
            //价格降
            case R.id.tv_tab_price_down:
                initTabView(3);
                mPageNum = 1;
                mOrderType = 2;
                mPresenter.getSearch(1, "0", "" + mStyleId,
                        mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
                break;
            //价格升
            case R.id.tv_tab_price_up:
                initTabView(4);
                mPageNum = 1;
                mOrderType = 3;
                mPresenter.getSearch(1, "0", "" + mStyleId,
                        mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
                break;
            case R.id.tv_choose:
                // Shown at the bottom of the window that holds viewTop.
                mChoosePopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_city:
                if (mAddressPopWindow != null) {
                    mAddressPopWindow.showAsDropDown(tvStyle);
                }
                break;
            case R.id.tv_style:
                if (mStylePopWindow != null) {
                    mStylePopWindow.showAsDropDown(tvStyle);
                }
                break;
            case R.id.tv_price:
                if (mPriceWindow != null) {
                    mPriceWindow.showAsDropDown(tvStyle);
                }
                break;
            // Closes the screen without setting any result.
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_search:
                // The typed text replaces indexWord and is reused by every later refresh, page and
                // filter request. A blank one keeps the last search.
                String word = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(word)) {
                    toast("请输入搜索内容");
                    return;
                }
                indexWord = word;
                mPageNum = 1;
                mPresenter.getSearch(1, "0", "" + mStyleId,
                        mAddress, mPrice, mTime + "", mSex + "", mAge + "", mOrderType + "", indexWord);
                break;
        }
    }

    /**
     * Index 1 to 4 picks the all, count, price-down or price-up tab. The chosen tab gets the solid
     * background and white text, and the other three get the light background and blue text. Any
     * other index changes nothing.
     */
    private void initTabView(int index) {
        switch (index) {
            case 1:
                tvTabAll.setBackgroundResource(R.drawable.shape_blue_45b0ff_50radius);
                tvTabAll.setTextColor(getResources().getColor(R.color.white));
                tvTabNum.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabNum.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabPriceDown.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabPriceDown.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabPriceUp.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabPriceUp.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                break;
            case 2:
                tvTabAll.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabAll.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabNum.setBackgroundResource(R.drawable.shape_blue_45b0ff_50radius);
                tvTabNum.setTextColor(getResources().getColor(R.color.white));
                tvTabPriceDown.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabPriceDown.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabPriceUp.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabPriceUp.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                break;
            case 3:
                tvTabAll.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabAll.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabNum.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabNum.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabPriceDown.setBackgroundResource(R.drawable.shape_blue_45b0ff_50radius);
                tvTabPriceDown.setTextColor(getResources().getColor(R.color.white));
                tvTabPriceUp.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabPriceUp.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                break;
            case 4:
                tvTabAll.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabAll.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabNum.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabNum.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabPriceDown.setBackgroundResource(R.drawable.shape_blue_45b0ff_10_50radius);
                tvTabPriceDown.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
                tvTabPriceUp.setBackgroundResource(R.drawable.shape_blue_45b0ff_50radius);
                tvTabPriceUp.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

}
