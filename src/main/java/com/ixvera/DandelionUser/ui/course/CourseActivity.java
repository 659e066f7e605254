/*
 * Shows the course area: a row of category tabs above a two-column grid of courses, with
 * pull-to-refresh and load-more paging. initViewsAndEvents creates the presenter and asks for
 * categories first. The category callback builds the tabs and requests page 1 of the first
 * category. Course results go to initData, which replaces or appends rows depending on mPageNum.
 * mPageNum and mTitleID are shared by refresh, load-more, tab selection, the error callback and
 * the event-bus handler, so each of these changes them before sending its request.
 */
package com.ixvera.DandelionUser.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.AppApplication;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.course.adapter.CourseAdapter;
import com.ixvera.DandelionUser.ui.course.presenter.CoursePresenter;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;
import com.ixvera.DandelionUser.ui.sns.bean.SnsListBean;
import com.example.framwork.bean.EventMessage;
import com.example.framwork.bean.TabEntity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 描述　　　　课程专区
 */
public class CourseActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_layout)
    CommonTabLayout tbLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Parallel arrays indexed by tab position, rebuilt from scratch on each category response.
     */
    private String[] mTitles;
    private int[] mIconSelectIds;
    private int[] mIconUnselectIds;
    /**
     * Id of the selected category as a string; null until the first category response arrives.
     */
    private String mTitleID;
    private CoursePresenter mPresenter;
    /**
     * One-based page cursor; initData reads it to choose between replacing the list (page 1) and
     * appending to it.
     */
    private int mPageNum = 1;
    private CourseAdapter mAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_course;
    }


    @Override
    protected void initViewsAndEvents() {
        // Sets the top spacer to the status bar height so the title row sits below the status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("课程专区");

        // Resetting to page 1 makes initData replace the adapter contents instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getCourseList(mPageNum, mTitleID);
        });
        // The page is advanced before the request; mError steps it back if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getCourseList(mPageNum, mTitleID);
        });

        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new CourseAdapter(mActivity, 0);
        rvList.setAdapter(mAdapter);

        // Passes the tapped course id as a string under "index", the key CourseDetailActivity
        // reads as its detail id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("index", "" + mAdapter.getData().get(position).getId());
            AppApplication.openActivity(mActivity, CourseDetailActivity.class, bundle);
        });
        // The refresh, load-more and tab listeners read mPresenter only when they fire, so they
        // work once this line has run.
        mPresenter = new CoursePresenter(mActivity, new CoursePresenter.IMerchantListView() {

            @Override
            public void getCourseListSuccess(List<SnsListBean.DataBean> list) {
                initData(list);
            }

            @Override
            public void getSnsClassSuccess(List<SnsClassBean> categories) {
                // With no categories, the empty view is shown and no course request is sent.
                if (categories.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                mTitles = new String[categories.size()];
                mIconSelectIds = new int[categories.size()];
                mIconUnselectIds = new int[categories.size()];
                //分类数据返回后默认取第一个进行查询
                mTitleID = "" + categories.get(0).getId();
                // The list request goes out before the tabs are built; on first load mPageNum is
                // still 1.
                mPresenter.getCourseList(mPageNum, mTitleID);
                for (int i = 0; i < categories.size(); i++) {
                    SnsClassBean category = categories.get(i);
                    mTitles[i] = category.getCategory_name();
                    // Every tab gets the same selected icon, and an unselected icon id of 0.
                    mIconSelectIds[i] = R.mipmap.icon_tab;
                    mIconUnselectIds[i] = 0;
                }
                // Clearing first keeps a repeated category response from appending duplicate tabs.
                mTabEntities.clear();
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                }

                tbLayout.setTabData(mTabEntities);
                tbLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        mPageNum = 1;
                        mTitleID = "" + categories.get(position).getId();
                        mPresenter.getCourseList(mPageNum, mTitleID);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
                // A failed load-more gives back its page, so the next one asks for it again.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                // Both indicators are stopped because the failed request may have come from either
                // gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
        mPresenter.getCourseClass();
    }

    @OnClick({R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    /**
     * Stops both indicators, then shows the page. For example, page 2 returning 4 items appends
     * them, and because 4 is under 10, load-more is closed with no more data. A full page of 10
     * clears the no-more flag so paging can continue.
     */
    private void initData(List<SnsListBean.DataBean> list) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (mPageNum == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // The empty view follows the adapter's total contents, so an empty later page leaves
        // earlier rows visible.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread. A message of type 10016 resets to page 1 and reloads through
     * getMineCourseList with the current category. Any exception is logged and not rethrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        try {
            if (message.getType() == 10016) {
                if (mPresenter != null) {
                    mPageNum = 1;
                    mPresenter.getMineCourseList(mPageNum, mTitleID);
                }
            }
        } catch (Exception e) {
            LogPlus.e(e);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
