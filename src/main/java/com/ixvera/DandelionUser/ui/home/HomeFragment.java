/*
 * Builds the home screen from three data sources. One home-index request fills the banner,
 * adverts, articles, forum posts, the category grid and the planner row. A separate paged request
 * fills the two-person daily pick, and a third fills a paged counselor or listener list chosen by
 * a two-tab switch. HomePresenter feeds the index and daily pick, and HomeSearchPresenter feeds
 * the list; both report through callbacks that write into the fields here. mPageNum and mKind are
 * shared by the tab listener, pull-to-refresh, load-more and the search error callback, so each
 * list request reads whatever page and kind they last set.
 */
package com.ixvera.DandelionUser.ui.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvera.DandelionUser.AppApplication;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.course.CourseActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeListenDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeSearchResultActivity;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultAdapter;
import com.ixvera.DandelionUser.ui.home.adapter.HomePlanAdapter;
import com.ixvera.DandelionUser.ui.home.adapter.HomeVajraAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeIndexBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeRecommendBean;
import com.ixvera.DandelionUser.ui.home.presenter.HomePresenter;
import com.ixvera.DandelionUser.ui.home.presenter.HomeSearchPresenter;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;
import com.example.framwork.banner.BannerItem;
import com.example.framwork.banner.SimpleImageBanner;
import com.example.framwork.bean.TabEntity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.tablayout.CommonTabLayout2;
import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;
import com.flyco.banner.anim.select.ZoomInEnter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends Fragment {
    /**
     * View references for the header, banner, advert, article, daily-pick, forum, tab, list and
     * refresh areas; initViews and the callbacks dereference them, so they must be non-null by the
     * time initViews runs.
     */
    View viewTop;
    ImageView ivScan;
    TextView tvSearch;
    ImageView ivSearch;
    SimpleImageBanner banner;
    ImageView ivCourse;
    ImageView ivAdvert1;
    ImageView ivAdvert2;
    TextView tvCareerPlanMore;
    TextView tvArticleMore;
    ImageView ivArticle1;
    TextView tvArticle1;
    LinearLayout llArticle1;
    ImageView ivArticle2;
    TextView tvArticle2;
    LinearLayout llArticle2;
    TextView tvDailyStyleRefresh;
    ImageView ivDailyStyle1;
    TextView tvDailyStyle1;
    LinearLayout llDailyStyle1;
    ImageView ivDailyStyle2;
    TextView tvDailyStyle2;
    LinearLayout llDailyStyle2;
    LinearLayout llDailyStyle;
    TextView tvForumMore;
    TextView tvForum1;
    ImageView ivForum1;
    RelativeLayout llForum1;
    TextView tvForum2;
    ImageView ivForum2;
    RelativeLayout llForum2;
    TextView tvForum3;
    ImageView ivForum3;
    RelativeLayout llForum3;
    LinearLayout llForum;
    CommonTabLayout2 tabHome;
    LinearLayout llHomeTitle;
    View forumLineView1;
    View forumLineView2;
    RecyclerView rvListPlan;
    RecyclerView rvListVajra;
    RecyclerView rvList;
    LinearLayout emptyView;
    SmartRefreshLayout refreshLayout;

    /**
     * Host activity captured in onCreateView; used as the Context for image loading, presenters,
     * adapters and navigation.
     */
    private Activity mActivity;
    private HomePresenter mPresenter;
    private HomeSearchPresenter mSearchPresenter;
    private HomeConsultAdapter mAdapter;
    private HomeVajraAdapter mVajraAdapter;
    private HomePlanAdapter mPlanAdapter;
    /**
     * Last home-index response; null until getHomeSuccess, so the onClick cases that read it throw
     * before then and land in its catch.
     */
    private HomeIndexBean mBean;
    /**
     * Current daily-pick page; entries 0 and 1 back the two daily slots and their clicks.
     */
    private List<HomeRecommendBean.DataBean> mDailyList;
    /**
     * One-based page of the counselor list. Tab change and refresh reset it to 1, load-more raises
     * it, and the search error callback lowers it back; initData uses it to choose between
     * replacing and appending.
     */
    private int mPageNum = 1;
    /**
     * Daily-pick page, only ever raised by the refresh link, so the first refresh asks for page 2.
     */
    private int mDailyPage = 1;
    /**
     * "0" 咨询师 "1" 倾诉师
     */
    private String mKind = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        // Sizes the top spacer to the status bar height so the header starts below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        // Category grid, 5 per row; a tap passes the tapped category to the search results screen.
        rvListVajra.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mVajraAdapter = new HomeVajraAdapter();
        rvListVajra.setAdapter(mVajraAdapter);
        mVajraAdapter.setOnItemClickListener((adapter, view, position) -> openSearch(mVajraAdapter.getData().get(position)));

        // Planners scroll horizontally; a tap opens that person's detail screen, the same way the
        // main list does.
        rvListPlan.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mPlanAdapter = new HomePlanAdapter();
        rvListPlan.setAdapter(mPlanAdapter);
        mPlanAdapter.setOnItemClickListener((adapter, view, position) -> openConsult(mPlanAdapter.getData().get(position)));

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeConsultAdapter(mActivity);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openConsult(mAdapter.getData().get(position)));

        // The tab position doubles as the kind code: 0 for counselors and 1 for listeners,
        // matching mKind.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("咨询师", R.mipmap.icon_tab, 0));
        tabEntities.add(new TabEntity("倾诉师", R.mipmap.icon_tab, 0));
        tabHome.setTabData(tabEntities);
        tabHome.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs restarts from page 1, so initData replaces the list instead of
                // appending the other kind's results.
                mKind = "" + position;
                mPageNum = 1;
                getSearch();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Pull-to-refresh reloads the index and page 1 of the list; the daily pick is not reloaded
        // here.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getHome();
            getSearch();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request; if the request fails, the search error
            // callback steps it back.
            mPageNum++;
            getSearch();
        });

        // The presenters are created after the listeners above are set; that works because those
        // lambdas read mPresenter and mSearchPresenter only when they fire.
        mPresenter = new HomePresenter(mActivity, new HomePresenter.IMerchantListView() {
            @Override
            public void getHomeSuccess(HomeIndexBean bean) {
                initHome(bean);
            }

            @Override
            public void getDailyStyleSuccess(List<HomeRecommendBean.DataBean> list) {
                // Kept for the daily-slot clicks. Entries 0 and 1 are read, so the response is
                // expected to hold at least two people.
                mDailyList = list;
                ImageLoaderUtils.display(mActivity, ivDailyStyle1, list.get(0).getHead_img());
                tvDailyStyle1.setText(list.get(0).getUser_nickname());
                ImageLoaderUtils.display(mActivity, ivDailyStyle2, list.get(1).getHead_img());
                tvDailyStyle2.setText(list.get(1).getUser_nickname());
            }

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
                // Only the refresh spinner is stopped; load-more belongs to the search presenter.
                refreshLayout.finishRefresh();
            }
        });
        mSearchPresenter = new HomeSearchPresenter(mActivity, new HomeSearchPresenter.IMerchantListView() {
            @Override
            public void getRecommendTypeSuccess(List<SnsClassBean> list) {
            }

            @Override
            public void getPriceTypeSuccess(List<String> list) {
            }

            @Override
            public void getSearchSuccess(List<HomeRecommendBean.DataBean> list) {
                initData(list);
            }

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
                // Undoes the load-more increment so the same page is requested next time. For
                // example, if loading page 3 fails, mPageNum drops to 2 and the next load-more
                // asks for 3 again. Page 1 is left as it is.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        // Initial load: the index, daily page 1, then page 1 of the list; each response fills its
        // own views.
        mPresenter.getHome();
        mPresenter.getDailyStyle(mDailyPage);
        getSearch();
    }

    private void getSearch() {
        // Page and kind come from the fields; the remaining filter arguments are passed as fixed
        // values.
        mSearchPresenter.getSearch(mPageNum, mKind, "0", "", "", "", "", "", "0", "");
    }

    /**
     * Fills the index sections. Expects the banner list plus at least two adverts, two articles
     * and three forums; onClick later reads the same positions from mBean.
     */
    private void initHome(HomeIndexBean bean) {
        mBean = bean;
        banner.setErrorResourceId(0);
        banner.isRound(true);
        // The banner list is copied into an ArrayList typed BannerItem, the type setSource takes;
        // the select animation is set before scrolling starts.
        banner.setSelectAnimClass(ZoomInEnter.class).setSource(new ArrayList<BannerItem>(bean.getBanner())).startScroll();
        // The click looks up the link by position in this response's banner list.
        banner.setOnItemClickL(position -> openLink(bean.getBanner().get(position).getLink()));
        show(ivAdvert1, null, bean.getAdverts().get(0));
        show(ivAdvert2, null, bean.getAdverts().get(1));
        show(ivArticle1, tvArticle1, bean.getArticles().get(0));
        show(ivArticle2, tvArticle2, bean.getArticles().get(1));
        show(ivForum1, tvForum1, bean.getForums().get(0));
        show(ivForum2, tvForum2, bean.getForums().get(1));
        show(ivForum3, tvForum3, bean.getForums().get(2));
        mVajraAdapter.setNewInstance(bean.getCategories());
        mPlanAdapter.setNewInstance(bean.getPlanners());
    }

    /**
     * Loads the item's image and, when a TextView is given, its title; adverts pass null because
     * they show only an image.
     */
    private void show(ImageView imageView, TextView textView, HomeIndexBean.LinkBean item) {
        ImageLoaderUtils.display(mActivity, imageView, item.getImgUrl());
        if (textView != null) {
            textView.setText(item.getTitle());
        }
    }

    /**
     * Handles a page of the list. Both spinners are stopped because the request may have come from
     * refresh or from load-more.
     */
    private void initData(List<HomeRecommendBean.DataBean> list) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the adapter's data (tab switch, refresh, first load); later pages
        // append.
        if (mPageNum == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }
        // Pages are 10 long, so a short page marks the end: 4 items on page 3 shows no-more-data.
        // A full page re-enables load-more in case an earlier short page disabled it.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view follows the whole adapter list, not just this page.
        emptyView.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Routes taps by view id. The catch covers mBean or mDailyList still being null before their
     * responses arrive, and links that no app can open.
     */
    void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_search:
                    Bundle bundle = new Bundle();
                    bundle.putString("indexFrom", "Search");
                    AppApplication.openActivity(mActivity, HomeSearchResultActivity.class, bundle);
                    break;
                case R.id.iv_course:
                    AppApplication.openActivity(mActivity, CourseActivity.class, null);
                    break;
                case R.id.iv_scan:
                    // Starts a scan intent with request code 1; the scanned text comes back
                    // through onActivityResult and is opened as a link.
                    startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), 1);
                    break;
                case R.id.tv_career_plan_more:
                    openSearch(mBean.getPlan_category());
                    break;
                case R.id.tv_daily_style_refresh:
                    // Pre-increment: the daily page moves on before the request, so each tap
                    // fetches the next page.
                    mPresenter.getDailyStyle(++mDailyPage);
                    break;
                case R.id.iv_daily_style1:
                case R.id.tv_daily_style1:
                case R.id.ll_daily_style1:
                    openConsult(mDailyList.get(0));
                    break;
                case R.id.iv_daily_style2:
                case R.id.tv_daily_style2:
                case R.id.ll_daily_style2:
                    openConsult(mDailyList.get(1));
                    break;
                case R.id.iv_advert1:
                    openLink(mBean.getAdverts().get(0).getLink());
                    break;
                case R.id.iv_advert2:
                    openLink(mBean.getAdverts().get(1).getLink());
                    break;
                case R.id.ll_article1:
                    openLink(mBean.getArticles().get(0).getLink());
                    break;
                case R.id.ll_article2:
                    openLink(mBean.getArticles().get(1).getLink());
                    break;
                case R.id.tv_article_more:
                    openLink(mBean.getArticle_more());
                    break;
                case R.id.tv_forum1:
                case R.id.iv_forum1:
                case R.id.ll_forum1:
                    openLink(mBean.getForums().get(0).getLink());
                    break;
                case R.id.tv_forum2:
                case R.id.iv_forum2:
                case R.id.ll_forum2:
                    openLink(mBean.getForums().get(1).getLink());
                    break;
                case R.id.tv_forum3:
                case R.id.iv_forum3:
                case R.id.ll_forum3:
                    openLink(mBean.getForums().get(2).getLink());
                    break;
                case R.id.tv_forum_more:
                    openLink(mBean.getForum_more());
                    break;
            }
        } catch (Exception e) {
            // 数据未返回或没有可打开的应用
            LogPlus.e(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is tested; the text in SCAN_RESULT is opened as a link.
        if (resultCode == Activity.RESULT_OK) {
            openLink(data.getStringExtra("SCAN_RESULT"));
        }
    }

    /**
     * Passes the category as a Serializable under index; the search screen opened from the search
     * bar gets indexFrom instead.
     */
    private void openSearch(SnsClassBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("index", bean);
        AppApplication.openActivity(mActivity, HomeSearchResultActivity.class, bundle);
    }

    /**
     * Opens a person's detail screen with the id, as a string, under index. user_identity 2
     * selects the listener screen; any other value selects the counselor screen.
     */
    private void openConsult(HomeRecommendBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("index", "" + bean.getId());
        AppApplication.openActivity(mActivity, bean.getUser_identity() == 2 ? HomeListenDetailActivity.class : HomeConsultDetailActivity.class, bundle);
    }

    /**
     * Views the URL with whatever app handles it; with none installed, startActivity throws
     * ActivityNotFoundException, which onClick's catch absorbs.
     */
    private void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
