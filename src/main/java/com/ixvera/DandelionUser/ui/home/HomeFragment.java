package com.ixvera.DandelionUser.ui.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvera.DandelionUser.R;
import com.example.framwork.banner.SimpleImageBanner;
import com.example.framwork.widget.tablayout.CommonTabLayout2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 首页
 */
// SKELETON: to be written
public class HomeFragment extends Fragment {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onClick(View view) {
    }
}
