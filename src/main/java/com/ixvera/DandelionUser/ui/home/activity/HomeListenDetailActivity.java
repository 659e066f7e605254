/*
 * Shows a counselor's profile screen, from which the user can follow, chat, share, read comments,
 * browse courses and start an order. initViewsAndEvents creates two presenters whose callbacks
 * fill the views. HomeConsultDetailPresenter loads the profile, the comments and an explanation
 * text, and it handles follow toggles and the order menu. CoursePresenter first checks whether
 * courses are sold, then loads course categories into a tab bar and the courses of the first
 * category. The id read from the launching intent under "index" keys every request and every
 * screen opened from here. Fields set by the callbacks (initDetailBean, isAttention,
 * mOnLineStatus) gate the share and order buttons in onClick, so sharing is ignored and ordering
 * is refused until the detail has loaded.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.AppApplication;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.course.CourseDetailActivity;
import com.ixvera.DandelionUser.ui.course.adapter.CourseAdapter;
import com.ixvera.DandelionUser.ui.course.presenter.CoursePresenter;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultDomainAdapter;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultPingAdapter;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultTrainedRecordAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultOrderMenuBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultPingBean;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeArticleSharePopWindow;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeConsultOrderConfirmPopWindow;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeConsultOrderMenuPopWindow;
import com.ixvera.DandelionUser.ui.home.presenter.HomeConsultDetailPresenter;
import com.ixvera.DandelionUser.ui.message.MessageFragment;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;
import com.ixvera.DandelionUser.ui.sns.bean.SnsListBean;
import com.ixvera.DandelionUser.util.WeChatShareUtils;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.bean.TabEntity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 倾听详情评论
 */
public class HomeListenDetailActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.iv_header2)
    ImageView ivHeader2;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_internship)
    TextView tvInternship;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time_month)
    TextView tvTimeMonth;
    @BindView(R.id.tv_time_year)
    TextView tvTimeYear;
    @BindView(R.id.tv_domain)
    TextView tvDomain;
    @BindView(R.id.labels_domain)
    LabelsView labelsDomain;
    @BindView(R.id.labels_treat)
    LabelsView labelsTreat;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.ll_detail_all)
    LinearLayout llDetailAll;
    @BindView(R.id.tv_detail_open)
    TextView tvDetailOpen;
    @BindView(R.id.rv_list_domain)
    RecyclerView rvListDomain;
    @BindView(R.id.rv_list_trained_record)
    RecyclerView rvListTrainedRecord;
    /**
     * Shows the original price, struck through, and is filled only when an edited price replaces
     * it in initDetail.
     */
    @BindView(R.id.tv_voice_price)
    TextView tvVoicePrice;
    @BindView(R.id.tv_voice_explain)
    TextView tvVoiceExplain;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_voice_price_pre)
    TextView tvVoicePricePre;
    @BindView(R.id.tv_voice_forward)
    TextView tvVoiceForward;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    private HomeConsultDetailPresenter mPresenter;
    /**
     * The counselor id taken from the intent extra "index". It is passed to every detail, comment,
     * follow, chat and course request and to each screen opened from here, so a missing extra
     * sends null to all of them.
     */
    private String mDetailId;
    /**
     * Set by getDetailSuccess and left null until then. The share button returns early while it is
     * null.
     */
    private HomeConsultDetailBean initDetailBean;
    /**
     * 1 means followed; any other value is treated as not followed. getDetailSuccess sets it and
     * getFocusSuccess flips it locally.
     */
    private Integer isAttention;
    /**
     * Copied from the detail in initDetail. onClick uses it to decide whether ordering may
     * proceed.
     */
    private Integer mOnLineStatus;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page sent with each course list request. A tab switch resets it to 1, and nothing here
     * advances it.
     */
    private int mPageNum = 1;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;
    @BindView(R.id.tv_tab_course)
    TextView tvTabCourse;
    @BindView(R.id.ll_detail_service)
    LinearLayout llDetailService;
    @BindView(R.id.ll_detail_course)
    LinearLayout llDetailCourse;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_ping_more)
    TextView tvPingMore;
    @BindView(R.id.rv_list_ping)
    RecyclerView rvListPing;
    private HomeConsultOrderConfirmPopWindow mConfirmPopWindow;
    private HomeConsultOrderMenuPopWindow mMenuPopWindow;
    @BindView(R.id.tb_layout)
    CommonTabLayout tbLayout;
    /**
     * These three arrays run in parallel: index i of each describes tab i, and getSnsClassSuccess
     * sizes them to the category list.
     */
    private String[] mTitles;
    private int[] mIconUnselectIds;
    private int[] mIconSelectIds;
    /**
     * Rebuilt from the three arrays on each category load and handed to tbLayout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private CoursePresenter mCoursePresenter;
    private CourseAdapter mAdapter;
    /**
     * Whether llDetailAll is expanded. It starts false and is toggled by tv_detail_open.
     */
    private boolean isDetailOpen;
    /**
     * Id of the course category currently shown, stored as a String because it is passed as one to
     * getConsultCourseList.
     */
    private String mTitleID;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_listen_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An order tap disables tvOrder before opening the confirm screen. Returning here
        // re-enables it, so the button takes new taps only after that screen is left.
        tvOrder.setClickable(true);
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        // setFlags replaces all existing paint flags, so anti-aliasing is set again together with
        // the strike-through.
        tvVoicePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
        // The status bar is transparent, so viewTop is sized to the status bar height to push the
        // content below it. The params object is edited in place before the first layout pass.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
        mDetailId = getIntent().getStringExtra("index");
        // Callbacks for every detail request. Each one updates views directly, so they run after
        // the corresponding request made below.
        mPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int what, BaseResponseBean baseBean, Exception exception, String response) {
                // Any failed request re-enables the order button that an order tap disables.
                tvOrder.setClickable(true);
            }
            @Override
            public void getDetailSuccess(HomeConsultDetailBean homeConsultBean) {
                initDetailBean = homeConsultBean;
                isAttention = homeConsultBean.getInfo().getIs_attention();
                // Sets the label to followed or not followed before the rest of the profile is
                // drawn.
                if (isAttention == 1) {
                    tvFocus.setText("已关注");
                } else {
                    tvFocus.setText("关注ta");
                }
                initDetail(homeConsultBean);
            }
            @Override
            public void getFocusSuccess(String response) {
                // Focus state is flipped locally rather than reloaded. A success response is taken
                // to mean the toggle went through on the server. Before the detail has set
                // isAttention, it counts as not followed.
                if (isAttention != null && isAttention == 1) {
                    isAttention = 0;
                    tvFocus.setText("关注ta");
                } else {
                    isAttention = 1;
                    tvFocus.setText("已关注");
                }
            }
            @Override
            public void getPing(List<HomeConsultPingBean.DataBean> list) {
                List<HomeConsultPingBean.DataBean> listNew;
                // Shows at most three comments; tv_ping_more opens the full list. For example,
                // with five comments only items 0 to 2 are shown, through a subList view of the
                // response.
                if (list.size() > 3) {
                    listNew = list.subList(0, 3);
                } else {
                    listNew = list;
                }
                // Vertical scrolling is turned off so the list shows all its rows inside the
                // page's own scrolling instead of scrolling on its own.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvListPing.setLayoutManager(layoutManager);
                HomeConsultPingAdapter adapter = new HomeConsultPingAdapter(mActivity);
                rvListPing.setAdapter(adapter);
                adapter.setNewInstance(listNew);
                adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                });
            }
            @Override
            public void getExplain(String response) {
                // The empty-string prefix turns any value into text before it is set.
                tvExplain.setText("" + response);
            }
            @Override
            public void getOrderMenu(List<HomeConsultOrderMenuBean> list) {
                // Only one menu popup is kept: a previous one is dismissed before the new one
                // replaces it in mMenuPopWindow.
                if (mMenuPopWindow != null) {
                    mMenuPopWindow.dismiss();
                }
                mMenuPopWindow = new HomeConsultOrderMenuPopWindow(mActivity, list);
                mMenuPopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                mMenuPopWindow.setMyOnClick(homeConsultOrderMenuBean -> {
                    mMenuPopWindow.dismiss();

                    // Choosing an item closes the menu and requests payment for its id and price.
                    // Success arrives in getOrderMenuPaySuccess.
                    mPresenter.getOrderMenuPay(homeConsultOrderMenuBean.getId(), homeConsultOrderMenuBean.getPrice());
                });
            }
            @Override
            public void getOrderMenuPaySuccess(String orderId, String price) {
                Bundle bundle = new Bundle();
                bundle.putString("index", orderId);
                bundle.putString("price", price);
                // orderType 3 is the same value the order button passes to the confirm screen.
                bundle.putInt("orderType", 3);
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }
        });
        // These three requests run in parallel; each callback fills only its own views, so the
        // order in which they finish does not matter. 77 is a fixed id for the explanation text.
        mPresenter.getDetail(mDetailId);
        mPresenter.getPing(mDetailId, 1);
        mPresenter.getExplain(77);

        // Course loading is a callback chain: getConsultCourseTotal leads to
        // getConsultCourseTotalSuccess, then getCourseClass, then getSnsClassSuccess, then
        // getConsultCourseList, and finally getCourseListSuccess, which fills the grid.
        mCoursePresenter = new CoursePresenter(mActivity, new CoursePresenter.IMerchantListView() {
            @Override
            public void mError(int what, BaseResponseBean baseBean, Exception exception, String response) {

            }
            @Override
            public void getSnsClassSuccess(List<SnsClassBean> list) {
                // The arrays are sized before the empty check, so an empty category list leaves
                // them at zero length and the tab bar untouched.
                mTitles = new String[list.size()];
                mIconSelectIds = new int[list.size()];
                mIconUnselectIds = new int[list.size()];
                // The first category's courses are loaded right away, before the user selects any
                // tab. Without any category there is nothing to load.
                if (list.isEmpty()) {
                    return;
                }
                mTitleID = "" + list.get(0).getId();
                mCoursePresenter.getConsultCourseList(mPageNum, mTitleID, mDetailId);
                for (int i = 0; i < list.size(); i++) {
                    SnsClassBean consultClassBean = list.get(i);
                    mTitles[i] = consultClassBean.getCategory_name();
                    // Each tab gets the same selected icon. An unselected id of 0 means no icon.
                    mIconSelectIds[i] = R.mipmap.icon_tab;
                    mIconUnselectIds[i] = 0;
                }
                // Cleared first so that a repeated category load does not append a second set of
                // tabs.
                mTabEntities.clear();
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                }
                tbLayout.setTabData(mTabEntities);
                tbLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // Tab positions index the same list the titles came from. For example,
                        // with categories whose ids are 5 and 9, tab 0 was loaded at start and
                        // selecting tab 1 requests page 1 of category "9".
                        mPageNum = 1;
                        mTitleID = "" + list.get(position).getId();
                        mCoursePresenter.getConsultCourseList(mPageNum, mTitleID, mDetailId);
                    }
                    @Override
                    public void onTabReselect(int position) {
                    }
                });
            }

            @Override
            public void getConsultCourseTotalSuccess(String response) {
                // The "sell_course" value in the response decides whether there are courses. An
                // empty value or "0" hides the course tab and stops the chain here; anything else
                // shows the tab and loads categories.
                String noteJson = JSONUtils.getNoteJson(response, "sell_course");
                if (!StringUtils.isEmpty(noteJson) && !"0".equals(noteJson)) {
                    tvTabCourse.setVisibility(View.VISIBLE);
                    mCoursePresenter.getCourseClass();
                } else {
                    tvTabCourse.setVisibility(View.GONE);
                }
            }

            @Override
            public void getCourseListSuccess(List<SnsListBean.DataBean> dataBeans) {
                // Each list response, for the first category or after a tab switch, rebuilds the
                // grid from scratch.
                initCourseData(dataBeans);
            }
        });
        // Starts the course callback chain described above.
        mCoursePresenter.getConsultCourseTotal(mDetailId);
    }

    @OnClick({R.id.iv_return, R.id.tv_focus, R.id.tv_order, R.id.tv_chat, R.id.tv_voice_forward, R.id.iv_share, R.id.tv_detail_open, R.id.tv_ping_more, R.id.tv_tab_course, R.id.tv_tab_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_focus:
                // The response does not say the new state; getFocusSuccess flips the current one.
                mPresenter.getFocus(mDetailId);
                break;
            case R.id.tv_chat:
                // Passes whatever name is currently shown, which is the layout's text until the
                // detail has loaded.
                MessageFragment.startChatActivity(mDetailId, tvUserName.getText().toString());
                break;
            case R.id.iv_share:
                if (initDetailBean == null) {
                    return;
                }
                // The launcher icon is decoded on each share tap and used as the share thumbnail.
                Bitmap bitmapLogoShare = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                HomeArticleSharePopWindow sharePopWindow = new HomeArticleSharePopWindow(mActivity, initDetailBean);
                sharePopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                sharePopWindow.setMyOnClick(position -> {
                    // Positions 1 and 2 share the same link, title and text and differ only in the
                    // last shareUrl argument, 0 or 1. Other positions only close the popup.
                    if (position == 1) {
                        // The link carries the current user's invite code, read from userInfo.
                        WeChatShareUtils.getInstance(mActivity).shareUrl("http://share.example/h5/#/?user_type=0&invite_code=" + userInfo.invite_code, "邀您一起倾诉", bitmapLogoShare, "一起来下载吧", 0);
                    } else if (position == 2) {
                        WeChatShareUtils.getInstance(mActivity).shareUrl("http://share.example/h5/#/?user_type=0&invite_code=" + userInfo.invite_code, "邀您一起倾诉", bitmapLogoShare, "一起来下载吧", 1);
                    }
                    sharePopWindow.dismiss();
                });
                break;
            case R.id.tv_order:
            case R.id.tv_voice_forward:
                // 0 shows as offline and 2 as in service in initDetail. Only those two values, and
                // a status not yet loaded (shown as offline), block ordering; any other status
                // goes on to the confirm screen.
                if (mOnLineStatus == null || mOnLineStatus == 0) {
                    toast("倾诉师不在线");
                    return;
                }
                if (mOnLineStatus == 2) {
                    toast("倾诉师正在服务中");
                    return;
                }
                // Disabled to block a second tap while the confirm screen opens. onResume and
                // mError re-enable it.
                tvOrder.setClickable(false);
                Bundle b = new Bundle();
                b.putString("index", "" + mDetailId);
                // Both tv_order and tv_voice_forward reach this point and open the same confirm
                // screen with the same extras.
                b.putInt("checkType", 1);
                b.putInt("orderType", 3);
                AppApplication.openActivity(mActivity, HomeListenOrderConfirmActivity.class, b);
                break;
            case R.id.tv_detail_open:
                // Toggles the full profile section, switching the button's text and icon together
                // with the section's visibility.
                if (isDetailOpen) {
                    isDetailOpen = false;
                    llDetailAll.setVisibility(View.GONE);
                    tvDetailOpen.setText("全部资料");
                    tvDetailOpen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_open_off, 0, 0, 0);
                } else {
                    isDetailOpen = true;
                    llDetailAll.setVisibility(View.VISIBLE);
                    tvDetailOpen.setText("收起");
                    tvDetailOpen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_open_on, 0, 0, 0);
                }
                break;
            case R.id.tv_ping_more:
                Bundle bundle = new Bundle();
                bundle.putString("index", "" + mDetailId);
                AppApplication.openActivity(mActivity, HomeConsultPingActivity.class, bundle);
                break;
            case R.id.tv_tab_service:
                // The two tab headers swap styles: the chosen one becomes bold at 16 with dark
                // text and a background image, the other plain at 14 with lighter text and no
                // background. Only the chosen tab's panel stays visible.
                tvTabService.getPaint().setFakeBoldText(true);
                tvTabService.setTextSize(16);
                tvTabService.setTextColor(getResources().getColor(R.color.color_333333));
                tvTabService.setBackgroundResource(R.mipmap.icon_consult_tab_service);

                tvTabCourse.getPaint().setFakeBoldText(false);
                tvTabCourse.setTextSize(14);
                tvTabCourse.setTextColor(getResources().getColor(R.color.color_666666));
                tvTabCourse.setBackgroundResource(0);

                llDetailService.setVisibility(View.VISIBLE);
                llDetailCourse.setVisibility(View.GONE);
                break;
            case R.id.tv_tab_course:
                tvTabService.getPaint().setFakeBoldText(false);
                tvTabService.setTextSize(14);
                tvTabService.setTextColor(getResources().getColor(R.color.color_666666));
                tvTabService.setBackgroundResource(0);

                tvTabCourse.getPaint().setFakeBoldText(true);
                tvTabCourse.setTextSize(16);
                tvTabCourse.setTextColor(getResources().getColor(R.color.color_333333));
                tvTabCourse.setBackgroundResource(R.mipmap.icon_consult_tab_course);

                llDetailService.setVisibility(View.GONE);
                llDetailCourse.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Fills the profile views from the detail response. It also stores the online status that the
     * order buttons check.
     */
    private void initDetail(HomeConsultDetailBean homeConsultBean) {
        // The same head image is loaded into both header views.
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, homeConsultBean.getInfo().getHead_img());
        ImageLoaderUtils.displayHeader(mActivity, ivHeader2, homeConsultBean.getInfo().getHead_img());
        tvOrderNumber.setText("" + homeConsultBean.getInfo().getTotal_order_number());
        String employment_time = homeConsultBean.getInfo().getEmployment_time();
        tvTimeYear.setText("" + employment_time);
        tvUserName.setText("" + homeConsultBean.getInfo().getUser_nickname());
        // The value is compared as text, so it matches 1 whether the field holds a number or a
        // string.
        if ("1".equals("" + homeConsultBean.getInfo().getIs_internship())) {
            tvInternship.setVisibility(View.VISIBLE);
        } else {
            tvInternship.setVisibility(View.GONE);
        }
        // Statuses other than 0, 1 and 2 are still stored, but the online label and icon keep
        // their previous look.
        mOnLineStatus = homeConsultBean.getInfo().getOn_line_status();
        if (homeConsultBean.getInfo().getOn_line_status() == 0) {
            tvOnline.setText("不在线");
            tvOnline.setTextColor(getResources().getColor(R.color.color_gray_CCD2D2));
            ivOnline.setImageResource(R.mipmap.icon_online_off);
        } else if (homeConsultBean.getInfo().getOn_line_status() == 1) {
            tvOnline.setText("在线");
            tvOnline.setTextColor(getResources().getColor(R.color.color_blue_45B0FF));
            ivOnline.setImageResource(R.mipmap.icon_online_on);
        } else if (homeConsultBean.getInfo().getOn_line_status() == 2) {
            tvOnline.setText("服务中");
            tvOnline.setTextColor(getResources().getColor(R.color.color_orange_FF9C74));
            ivOnline.setImageResource(R.mipmap.icon_online_busy);
        }
        List<String> domain = homeConsultBean.getInfo().getCounselor_certification();
        String domainStr = "";
        // Joins the certifications with a separator after every item but the last. For example,
        // ["A","B","C"] gives "A丨B丨C", a single item gives just that item, and an empty list gives
        // an empty label.
        for (int i = 0; i < domain.size(); i++) {
            if (i == domain.size() - 1) {
                domainStr += domain.get(i);
            } else {
                domainStr += domain.get(i) + "丨";
            }
        }
        tvDomain.setText("" + domainStr);
        tvSign.setText("" + homeConsultBean.getInfo().getIdiograph());
        tvResume.setText("" + homeConsultBean.getInfo().getIndividual_resume());
        // Like the comment list, the domain and training lists are laid out at full height without
        // scrolling of their own.
        LinearLayoutManager layoutManagerDomain = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListDomain.setLayoutManager(layoutManagerDomain);
        // A fresh adapter is attached on each detail load, replacing any previous one.
        HomeConsultDomainAdapter adapterDomain = new HomeConsultDomainAdapter(mActivity, 2);
        rvListDomain.setAdapter(adapterDomain);
        adapterDomain.setNewInstance(homeConsultBean.getInfo().getDomain_list2());

        LinearLayoutManager layoutManagerTrainedRecord = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListTrainedRecord.setLayoutManager(layoutManagerTrainedRecord);
        HomeConsultTrainedRecordAdapter adapterTrainedRecord = new HomeConsultTrainedRecordAdapter(mActivity);
        rvListTrainedRecord.setAdapter(adapterTrainedRecord);
        adapterTrainedRecord.setNewInstance(homeConsultBean.getInfo().getCounselor_cultivate());

        List<HomeConsultDetailBean.PriceListBean> priceList = homeConsultBean.getPriceList();
        // Only entries of type 1 fill the voice price views. If several type-1 entries exist, the
        // last one's values remain.
        for (int i = 0; i < priceList.size(); i++) {
            HomeConsultDetailBean.PriceListBean priceListBean = priceList.get(i);
            if (priceListBean.getType() == 1) {
                tvVoicePricePre.setText("¥" + PriceUtils.formatPrice(priceListBean.getPrice()) + "/30分钟");
                tvVoiceExplain.setText("" + priceListBean.getExplain());
                // When is_edit_price is 1, edit_price becomes the main figure and price moves to
                // tvVoicePrice, which carries the strike-through set in initViewsAndEvents.
                if ("1".equals("" + priceListBean.getIs_edit_price())) {
                    tvVoicePrice.setVisibility(View.VISIBLE);
                    // For example, a price of 100 with an edit_price of 80 shows the formatted 80
                    // as the main per-30-minute price and the formatted 100 struck through beside
                    // it.
                    tvVoicePrice.setText("¥" + PriceUtils.formatPrice(priceListBean.getPrice()) + "/30分钟");
                    tvVoicePricePre.setText("¥" + PriceUtils.formatPrice(priceListBean.getEdit_price()) + "/30分钟");
                }
            }
        }
    }

    /**
     * Builds a new two-column grid and adapter for each list response, so the previous category's
     * items are dropped rather than merged.
     */
    private void initCourseData(List<SnsListBean.DataBean> list) {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        rvList.setLayoutManager(layoutManager);
        CourseAdapter adapter = new CourseAdapter(mActivity, 2);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The id is read from the adapter's own data at the tapped position, so it matches
            // what is shown even though only part of the list was handed over.
            bundle.putString("index", "" + adapter.getData().get(position).getId());
            AppApplication.openActivity(mActivity, CourseDetailActivity.class, bundle);
        });
        LogPlus.e(list.size());
        // Shows at most six courses. For example, a list of eight shows items 0 to 5.
        if (list.size() > 6) {
            adapter.setNewInstance(list.subList(0, 6));
        } else {
            adapter.setNewInstance(list);
        }
    }

}
