/*
 * Lists the reviews for one counselor, paged. The id comes from the index extra. Refresh reloads
 * page 1, load-more asks for the next page, and HomeConsultDetailPresenter's getPing callback
 * replaces or appends rows. Of that presenter's callbacks, only getPing and mError do anything
 * here.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultPingAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultOrderMenuBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultPingBean;
import com.ixvera.DandelionUser.ui.home.presenter.HomeConsultDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * All reviews of the counselor in "index", 10 a page.
 */
public class HomeConsultPingActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private HomeConsultDetailPresenter mPresenter;
    private HomeConsultPingAdapter mAdapter;
    private String mDetailId;
    /**
     * One-based page, shared by the listeners and the callbacks.
     */
    private int mPageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_ping;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The id is read here rather than in getIntentData, which is left empty.
        mDetailId = getIntent().getStringExtra("index");
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeConsultPingAdapter(mActivity);
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mPresenter.getPing(mDetailId, mPageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            mPresenter.getPing(mDetailId, mPageNum);
        });
        // Built after the refresh listeners, which read mPresenter only when they fire.
        mPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void getPing(List<HomeConsultPingBean.DataBean> list) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 replaces the rows; later pages append.
                if (mPageNum == 1) {
                    mAdapter.setNewInstance(list);
                } else {
                    mAdapter.addData(list);
                }
                // A page under 10 rows ends loading, for example 7 rows on page 2; a full page
                // re-enables load-more.
                if (list.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
                // Steps back a failed load-more so the same page is retried; page 1 is left as it
                // is.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void getDetailSuccess(HomeConsultDetailBean bean) {
            }

            @Override
            public void getFocusSuccess(String json) {
            }

            @Override
            public void getExplain(String text) {
            }

            @Override
            public void getOrderMenu(List<HomeConsultOrderMenuBean> list) {
            }

            @Override
            public void getOrderMenuPaySuccess(String orderId, String price) {
            }
        });
        // First load, page 1.
        mPresenter.getPing(mDetailId, mPageNum);
    }

    @OnClick(R.id.iv_return)
    public void onClick(View view) {
        finish();
    }
}
