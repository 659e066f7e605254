/*
 * Shows a counselor's profile page and lets the user book, buy a session package, send a gift
 * session, follow, chat, share, or browse the counselor's courses. Intent extras set the booking
 * mode first (orderType 2 by default, 5 when a package id is given, 4 when indexPublicBenefit is
 * "2"). Two presenters then load data, and their callbacks fill the views as responses arrive, in
 * any order. Booking taps disable their button and request time slots or session packages.
 * getTime2, getOrderMenu and mError re-enable all four booking buttons, and onResume does too.
 * Course browsing is a chain: the course total decides whether the course tab shows, the
 * categories build the tabs, and the first category's first page fills the grid.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultTimeAdapter;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultTrainedRecordAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultOrderMenuBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultPingBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;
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
import com.example.framwork.utils.DateUtil;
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
 * All network results reach this screen through the anonymous listener objects given to the two
 * presenters in initViewsAndEvents, so every view update happens inside those callbacks.
 */
public class HomeConsultDetailActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_is_planner)
    TextView tvIsPlanner;
    @BindView(R.id.tv_domain)
    TextView tvDomain;
    @BindView(R.id.tv_detail_open)
    TextView tvDetailOpen;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time_month)
    TextView tvTimeMonth;
    @BindView(R.id.rv_list_time)
    RecyclerView rvListTime;
    @BindView(R.id.labels_domain)
    LabelsView labelsDomain;
    @BindView(R.id.rv_list_ping)
    RecyclerView rvListPing;
    @BindView(R.id.tv_ping_more)
    TextView tvPingMore;
    @BindView(R.id.ll_detail_all)
    LinearLayout llDetailAll;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_resume)
    TextView tvResume;
    @BindView(R.id.labels_treat)
    LabelsView labelsTreat;
    @BindView(R.id.rv_list_trained_record)
    RecyclerView rvListTrainedRecord;
    @BindView(R.id.tv_voice_price_pre)
    TextView tvVoicePricePre;
    @BindView(R.id.tv_voice_explain)
    TextView tvVoiceExplain;
    @BindView(R.id.tv_voice_price)
    TextView tvVoicePrice;
    @BindView(R.id.tv_video_price_pre)
    TextView tvVideoPricePre;
    @BindView(R.id.tv_video_explain)
    TextView tvVideoExplain;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_face_price_pre)
    TextView tvFacePricePre;
    @BindView(R.id.tv_face_explain)
    TextView tvFaceExplain;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_face_price)
    TextView tvFacePrice;

    /**
     * Starts false, so the first tap on tv_detail_open expands the full profile and the next tap
     * collapses it.
     */
    private boolean isDetailOpen;

    /**
     * Counselor id from the "index" extra; it is sent with every presenter request and forwarded
     * to the chat, review, order and course screens.
     */
    private String mDetailId;
    /**
     * A non-empty value switches the page into package mode (orderType 5) and is forwarded to the
     * order confirm screen.
     */
    private String mPackageId;
    private String mPackageType;
    private HomeConsultDetailPresenter mPresenter;
    /**
     * Only the exact value "2" has an effect; any other value, including null, leaves the booking
     * mode alone.
     */
    private String indexPublicBenefit;
    /**
     * Kept as a field so the next time-slot response can dismiss the previous popup before opening
     * a new one.
     */
    private HomeConsultOrderConfirmPopWindow mConfirmPopWindow;
    private HomeConsultOrderMenuPopWindow mMenuPopWindow;
    /**
     * Set once in initViewsAndEvents and read when the time-slot popup is built and when a slot is
     * chosen. The public-benefit check runs after the package check, so 4 wins if both extras are
     * present.
     */
    private int orderType = 2;  //订单类型
    /**
     * 0 means an ordinary booking; tv_order resets it to 0 and the three gift buttons set 1, 2 or
     * 3.
     */
    private int forwardType = 0; //赠送类型 1语音 2视频 3面对面
    private CoursePresenter mCoursePresenter;
    /**
     * Only ever set to 1 in this class; a tab change resets it to 1, so only the first page of
     * courses is requested.
     */
    private int mPageNum = 1;
    /**
     * Rebuilt from the category response each time it arrives; the three arrays below are sized to
     * that response.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles;
    private int[] mIconSelectIds;
    private int[] mIconUnselectIds;
    /**
     * Id of the category whose courses are shown, kept as a string for getConsultCourseList.
     */
    private String mTitleID;
    /**
     * Null until getDetailSuccess runs; the share button ignores taps while it is null.
     */
    private HomeConsultDetailBean initDetailBean;
    /**
     * Null until the detail arrives, then 0 or 1; getFocusSuccess flips it.
     */
    private Integer isAttention;
    /**
     * Set from the detail's is_planner field in initDetail and sent to the confirm screen as the
     * string "0" or "1".
     */
    private int isPlanner = 0;//是否是职业规划师，0=否，1=是

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_header2)
    ImageView ivHeader2;
    @BindView(R.id.tv_voice_forward)
    TextView tvVoiceForward;
    @BindView(R.id.tv_internship)
    TextView tvInternship;
    @BindView(R.id.iv_is_planner)
    ImageView ivIsPlanner;
    @BindView(R.id.tv_check_year)
    TextView tvCheckYear;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_menu)
    TextView tvOrderMenu;
    @BindView(R.id.tv_order_package)
    TextView tvOrderPackage;
    @BindView(R.id.tv_exchange_coupon)
    TextView tvExchangeCoupon;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_labels_treat)
    TextView tv_labels_treat;
    @BindView(R.id.tv_list_domain)
    TextView tv_list_domain;
    @BindView(R.id.rv_list_domain)
    RecyclerView rvListDomain;

    @BindView(R.id.tb_layout)
    CommonTabLayout tbLayout;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;
    @BindView(R.id.tv_tab_course)
    TextView tvTabCourse;
    @BindView(R.id.ll_detail_service)
    LinearLayout llDetailService;
    @BindView(R.id.ll_detail_course)
    LinearLayout llDetailCourse;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private CourseAdapter mAdapter;

    /**
     * A booking tap disables its button until a callback answers. Re-enabling all four here means
     * a button is usable again when the user comes back from a screen it opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvOrder.setClickable(true);
        tvOrderMenu.setClickable(true);
        tvOrderPackage.setClickable(true);
        tvExchangeCoupon.setClickable(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_detail;
    }

    /**
     * Nothing is read here; the extras are read from getIntent() at the start of
     * initViewsAndEvents.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through. These three views show the crossed-out original price.
        tvVoicePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvVideoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvFacePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // getStatusBarColor returns transparent, so this spacer is sized to the status bar height
        // to keep the header content below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        mDetailId = getIntent().getStringExtra("index");
        mPackageId = getIntent().getStringExtra("indexPackageID");
        mPackageType = getIntent().getStringExtra("indexPackageType");
        // The package type extra is parsed only when present; a non-numeric value would make
        // Integer.valueOf throw.
        if (!StringUtils.isEmpty(mPackageType)) {
            // indexPackageType must be an integer string. It presets the gift type (1 voice, 2
            // video, 3 face-to-face) used when the package or exchange button opens the popup,
            // because only tv_order and the gift buttons overwrite forwardType.
            forwardType = Integer.valueOf(mPackageType);
        }
        indexPublicBenefit = getIntent().getStringExtra("indexPublicBenefit");
        // In package mode the ordinary booking button is swapped for the package button; both lead
        // to getTime2.
        if (!StringUtils.isEmpty(mPackageId)) {
            orderType = 5;
            tvOrder.setVisibility(View.GONE);
            tvOrderPackage.setVisibility(View.VISIBLE);
        }
        // Public-benefit mode hides follow and every booking button except the exchange button.
        // The package button is hidden even if the block above just showed it.
        if ("2".equals(indexPublicBenefit)) {
            orderType = 4;
            tvOrder.setVisibility(View.GONE);
            tvOrderPackage.setVisibility(View.GONE);
            tvOrderMenu.setVisibility(View.GONE);
            tvFocus.setVisibility(View.GONE);
            tvExchangeCoupon.setVisibility(View.VISIBLE);
        }

        mPresenter = new HomeConsultDetailPresenter(mActivity, new HomeConsultDetailPresenter.IMerchantListView() {
            @Override
            public void mError(int code, BaseResponseBean dataResponse, Exception e, String s) {
                tvOrder.setClickable(true);
                tvOrderMenu.setClickable(true);
                tvOrderPackage.setClickable(true);
                tvExchangeCoupon.setClickable(true);
            }

            @Override
            public void getDetailSuccess(HomeConsultDetailBean bean) {
                // Saved for the share popup, which needs the loaded detail.
                initDetailBean = bean;
                isAttention = bean.getInfo().getIs_attention();
                if (isAttention == 1) {
                    tvFocus.setText("已关注");
                } else {
                    tvFocus.setText("关注ta");
                }
                initDetail(bean);
            }

            @Override
            public void getFocusSuccess(String code) {
                // The follow state is flipped locally instead of reloading the detail, since the
                // request always toggles it. Before getDetailSuccess has set isAttention, it counts
                // as not followed.
                if (isAttention != null && isAttention == 1) {
                    isAttention = 0;
                    tvFocus.setText("关注ta");
                } else {
                    isAttention = 1;
                    tvFocus.setText("已关注");
                }
            }

            @Override
            public void getTime(List<HomeConsultTimeBean> beans) {
                // Seven columns, so slots wrap every seven items. Vertical scrolling of the grid
                // is switched off, and each response gets a fresh adapter that replaces the old
                // one.
                rvListTime.setLayoutManager(new GridLayoutManager(mActivity, 7) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                HomeConsultTimeAdapter adapter = new HomeConsultTimeAdapter(mActivity);
                rvListTime.setAdapter(adapter);
                adapter.setNewInstance(beans);
            }

            @Override
            public void getTime2(List<HomeConsultTimeBean> beans) {
                rvListTime.setLayoutManager(new GridLayoutManager(mActivity, 7) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                HomeConsultTimeAdapter adapter = new HomeConsultTimeAdapter(mActivity);
                rvListTime.setAdapter(adapter);
                adapter.setNewInstance(beans);

                if (mConfirmPopWindow != null) {
                    mConfirmPopWindow.dismiss();
                }
                // The popup takes orderType and forwardType as they are at this moment, and a later
                // tap changes them only for the next popup. Any earlier popup is dismissed first
                // so that repeated responses don't stack popups.
                mConfirmPopWindow = new HomeConsultOrderConfirmPopWindow(mActivity, beans, orderType, forwardType);
                mConfirmPopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                // model is the chosen slot and position is sent as checkType. orderType,
                // mPackageId and isPlanner are read when the user confirms, not when the popup was
                // built.
                mConfirmPopWindow.setMyOnClick((model, position) -> {
                    mConfirmPopWindow.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("index", mDetailId + "");
                    bundle.putSerializable("checkTimeBean", model);
                    bundle.putInt("checkType", position);
                    bundle.putInt("orderType", orderType);
                    bundle.putString("indexPackageID", mPackageId);
                    bundle.putString("is_planner_order", isPlanner + "");
                    AppApplication.openActivity(mActivity, HomeConsultOrderConfirmActivity.class, bundle);
                    // For the default orderType 2 this page stays in the back stack, so returning
                    // shows it again with buttons re-enabled by onResume.
                    if (orderType == 4 || orderType == 5) { //平台活动、咨询师关注套餐 跳转后关闭页面
                        finish();
                    }
                });

                // Re-enabled only after the popup is up, so a second tap cannot fire another
                // getTime2 while this response is being handled.
                tvOrder.setClickable(true);
                tvOrderMenu.setClickable(true);
                tvOrderPackage.setClickable(true);
                tvExchangeCoupon.setClickable(true);
            }

            @Override
            public void getPing(List<HomeConsultPingBean.DataBean> beans) {
                // Shows at most the first three reviews; for example five reviews show items 0 to
                // 2, and tv_ping_more opens the full list. subList is a view over the received
                // list.
                List<HomeConsultPingBean.DataBean> showList = beans;
                if (beans.size() > 3) {
                    showList = beans.subList(0, 3);
                }
                rvListPing.setLayoutManager(new LinearLayoutManager(mActivity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                HomeConsultPingAdapter adapter = new HomeConsultPingAdapter(mActivity);
                rvListPing.setAdapter(adapter);
                adapter.setNewInstance(showList);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                });
            }

            @Override
            public void getExplain(String value) {
                tvExplain.setText("" + value);
            }

            @Override
            public void getOrderMenu(List<HomeConsultOrderMenuBean> bean) {
                // As with the slot popup, an earlier menu popup is dismissed so repeated responses
                // don't stack popups.
                if (mMenuPopWindow != null) {
                    mMenuPopWindow.dismiss();
                }
                mMenuPopWindow = new HomeConsultOrderMenuPopWindow(mActivity, bean);
                mMenuPopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                mMenuPopWindow.setMyOnClick(model -> {
                    // A null model means nothing was picked. A toast is shown and the popup stays
                    // open for another choice.
                    if (model == null) {
                        toast("请选择套餐");
                        return;
                    }
                    mMenuPopWindow.dismiss();
                    // Buying a package first goes to the server with the package id and price, and
                    // getOrderMenuPaySuccess opens the payment screen.
                    mPresenter.getOrderMenuPay(model.getId(), model.getPrice());
                });

                tvOrder.setClickable(true);
                tvOrderMenu.setClickable(true);
                tvOrderPackage.setClickable(true);
                tvExchangeCoupon.setClickable(true);
            }

            @Override
            public void getOrderMenuFailed() {
                tvOrderMenu.setClickable(true);
                toast("没有获取到套餐");
            }

            @Override
            public void getOrderMenuPaySuccess(String id, String price) {
                Bundle bundle = new Bundle();
                bundle.putString("index", id);
                bundle.putString("price", price);
                // This orderType 1 is fixed for package purchases and does not depend on the
                // orderType field.
                bundle.putInt("orderType", 1);
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
            }
        });
        // The four requests go out together, and each callback writes only to its own views, so
        // their order of arrival doesn't matter.
        mPresenter.getDetail(mDetailId);
        mPresenter.getTime(mDetailId);
        mPresenter.getPing(mDetailId, 1);
        mPresenter.getExplain(69);

        mCoursePresenter = new CoursePresenter(mActivity, new CoursePresenter.IMerchantListView() {
            @Override
            public void getSnsClassSuccess(List<SnsClassBean> list) {
                // The arrays are allocated before the empty check, so an empty response leaves
                // zero-length arrays.
                mTitles = new String[list.size()];
                mIconSelectIds = new int[list.size()];
                mIconUnselectIds = new int[list.size()];
                // Without any category there is no list to load and no tab to build.
                if (list.isEmpty()) {
                    return;
                }
                // The first category loads by default, to match the first tab that setTabData
                // shows.
                mTitleID = list.get(0).getId() + "";
                mCoursePresenter.getConsultCourseList(mPageNum, mTitleID, mDetailId);
                for (int i = 0; i < list.size(); i++) {
                    SnsClassBean model = list.get(i);
                    mTitles[i] = model.getCategory_name();
                    mIconSelectIds[i] = R.mipmap.icon_tab;
                    mIconUnselectIds[i] = 0;
                }
                // Cleared first so a repeated category response replaces the tabs instead of
                // appending duplicates.
                mTabEntities.clear();
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                }
                tbLayout.setTabData(mTabEntities);
                tbLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // The listener holds this response's list, so a tab position maps to the
                        // category at the same index. Switching tabs starts again from page 1.
                        mPageNum = 1;
                        mTitleID = list.get(position).getId() + "";
                        mCoursePresenter.getConsultCourseList(mPageNum, mTitleID, mDetailId);
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
            }

            @Override
            public void getConsultCourseTotalSuccess(String json) {
                // sell_course is read from the raw JSON. Empty, missing or "0" hides the course
                // tab and skips loading categories. Any other value, for example "3", shows the
                // tab and starts the category request.
                String sell_course = JSONUtils.getNoteJson(json, "sell_course");
                if (StringUtils.isEmpty(sell_course) || "0".equals(sell_course)) {
                    tvTabCourse.setVisibility(View.GONE);
                } else {
                    tvTabCourse.setVisibility(View.VISIBLE);
                    mCoursePresenter.getCourseClass();
                }
            }

            @Override
            public void getCourseListSuccess(List<SnsListBean.DataBean> beans) {
                // Each course response rebuilds the grid through initCourseData.
                initCourseData(beans);
            }

            @Override
            public void mError(int code, BaseResponseBean dataResponse, Exception e, String s) {

            }
        });
        // Starts the course chain: total, then categories, then the first page of the first
        // category.
        mCoursePresenter.getConsultCourseTotal(mDetailId);
    }

    /**
     * One handler for every clickable view; it switches on the view id.
     */
    @OnClick({R.id.iv_return, R.id.iv_share, R.id.tv_chat,
            R.id.tv_detail_open, R.id.tv_order_package, R.id.tv_exchange_coupon,
            R.id.tv_face_forward, R.id.tv_focus, R.id.tv_order,
            R.id.tv_order_menu, R.id.tv_ping_more,
            R.id.tv_tab_course, R.id.tv_tab_service, R.id.tv_video_forward, R.id.tv_voice_forward
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
                // Taps before the detail has loaded do nothing.
                if (initDetailBean == null) return;
                // The app launcher icon is decoded on each share tap and used as the share
                // thumbnail.
                Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
                HomeArticleSharePopWindow sharePopWindow = new HomeArticleSharePopWindow(mActivity, initDetailBean);
                sharePopWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
                sharePopWindow.setMyOnClick(position -> {
                    // Both targets share the same invite link built from the logged-in user's
                    // invite code. The last argument, 0 or 1, picks the target, and any other
                    // position only closes the popup.
                    if (position == 1) {//分享到微信好友
                        WeChatShareUtils.getInstance(mActivity).shareUrl("http://share.example/h5/#/?user_type=0&invite_code=" + userInfo.invite_code, "邀您一起咨询", bmp, "一起来下载吧", 0);
                    } else if (position == 2) {//分享到微信朋友圈
                        WeChatShareUtils.getInstance(mActivity).shareUrl("http://share.example/h5/#/?user_type=0&invite_code=" + userInfo.invite_code, "邀您一起咨询", bmp, "一起来下载吧", 1);
                    }
                    sharePopWindow.dismiss();
                });
                break;
            case R.id.tv_chat:
                // The chat title comes from the displayed name, so before the detail loads it is
                // whatever text the layout holds.
                MessageFragment.startChatActivity(mDetailId, tvUserName.getText().toString());
                break;
            case R.id.tv_detail_open:
                // Expanding shows llDetailAll and hides labelsDomain; collapsing reverses both and
                // swaps the label text and arrow icon.
                if (isDetailOpen) {
                    isDetailOpen = false;
                    llDetailAll.setVisibility(View.GONE);
                    tvDetailOpen.setText("全部资料");
                    tvDetailOpen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_open_off,
                            0, 0, 0);
                    labelsDomain.setVisibility(View.VISIBLE);
                } else {
                    isDetailOpen = true;
                    llDetailAll.setVisibility(View.VISIBLE);
                    tvDetailOpen.setText("收起");
                    tvDetailOpen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_open_on,
                            0, 0, 0);
                    labelsDomain.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_order_package:
                // The package and exchange buttons disable only themselves and keep the
                // forwardType set from the intent.
                tvOrderPackage.setClickable(false);
                mPresenter.getTime2(mDetailId);
                break;
            case R.id.tv_exchange_coupon:
                tvExchangeCoupon.setClickable(false);
                mPresenter.getTime2(mDetailId);
                break;
            case R.id.tv_face_forward: //面对面赠送
                // A face-to-face gift sets forwardType to 3 and disables tvOrder while the time
                // request runs; voice and video below do the same with 1 and 2.
                forwardType = 3;
                tvOrder.setClickable(false);
                mPresenter.getTime2(mDetailId);
                break;
            case R.id.tv_focus:
                // The button is not disabled here; getFocusSuccess updates the label when the
                // server answers.
                mPresenter.getFocus(mDetailId);
                break;
            case R.id.tv_order:
                // An ordinary booking resets forwardType to 0, clearing a gift type left by an
                // earlier gift tap or by the intent.
                forwardType = 0;
                tvOrder.setClickable(false);
                mPresenter.getTime2(mDetailId);
                break;
            case R.id.tv_order_menu:
                // The answer arrives in getOrderMenu, or in getOrderMenuFailed, which re-enables
                // this button.
                tvOrderMenu.setClickable(false);
                mPresenter.getOrderMenu(mDetailId);
                break;
            case R.id.tv_ping_more:
                // Opens the full review list for this counselor, which getPing limits to three on
                // this page.
                Bundle bundle = new Bundle();
                bundle.putString("index", mDetailId + "");
                AppApplication.openActivity(mActivity, HomeConsultPingActivity.class, bundle);
                break;
            case R.id.tv_tab_course:
                // Tab switching is only visual: the chosen tab becomes bold, 16sp, dark and gets
                // its background, the other becomes 14sp, grey, with no background, and the
                // matching section shows. No data is reloaded.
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
            case R.id.tv_tab_service:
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
            case R.id.tv_video_forward: //视频赠送
                forwardType = 2;
                tvOrder.setClickable(false);
                mPresenter.getTime2(mDetailId);
                break;
            case R.id.tv_voice_forward: //语音赠送
                forwardType = 1;
                tvOrder.setClickable(false);
                mPresenter.getTime2(mDetailId);
                break;
        }
    }

    /**
     * 回显数据
     */
    private void initDetail(HomeConsultDetailBean bean) {
        // The same avatar fills both header image views.
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, bean.getInfo().getHead_img());
        ImageLoaderUtils.displayHeader(mActivity, ivHeader2, bean.getInfo().getHead_img());
        tvOrderNumber.setText("" + bean.getInfo().getTotal_order_number());
        String employment_time = bean.getInfo().getEmployment_time();
        tvTimeMonth.setText("" + employment_time);
        // Concatenating with "" lets the check work for whatever type the getter returns; null
        // becomes "null" and counts as not verified. The same pattern is used for the other flags
        // below.
        if ("1".equals("" + bean.getInfo().getAnnual_verification_status())) {
            tvCheckYear.setVisibility(View.VISIBLE);
            // The year comes from the device clock, not from the response.
            tvCheckYear.setText(DateUtil.getInstance().getCurTimeYear() + "年已审核通过");
        } else {
            tvCheckYear.setVisibility(View.GONE);
        }
        tvUserName.setText("" + bean.getInfo().getUser_nickname());
        if ("1".equals("" + bean.getInfo().getIs_internship())) {
            tvInternship.setVisibility(View.VISIBLE);
        } else {
            tvInternship.setVisibility(View.GONE);
        }
        // The menu button is only ever hidden here and never shown again, so when is_set_meal is
        // "1" its visibility comes from the layout or an earlier step.
        if (!"1".equals("" + bean.getInfo().getIs_set_meal())) {
            tvOrderMenu.setVisibility(View.GONE);
        }

        List<String> counselor_certification = bean.getInfo().getCounselor_certification();
        String value = "";
        // Joins the certifications with a separator between items and none at the end:
        // ["A","B","C"] gives "A丨B丨C", and an empty list gives an empty string.
        for (int i = 0; i < counselor_certification.size(); i++) {
            if (i == counselor_certification.size() - 1) {
                value = value + counselor_certification.get(i);
            } else {
                value = value + counselor_certification.get(i) + "丨";
            }
        }
        tvDomain.setText("" + value);
        // A null or empty domain list hides the label view instead of showing an empty one.
        if (bean.getInfo().getDomain_list() != null && bean.getInfo().getDomain_list().size() > 0) {
            labelsDomain.setVisibility(View.VISIBLE);
            labelsDomain.setLabels(bean.getInfo().getDomain_list());
        } else {
            labelsDomain.setVisibility(View.GONE);
        }
        tvSign.setText("" + bean.getInfo().getIdiograph());
        tvResume.setText("" + bean.getInfo().getIndividual_resume());
        // Planner mode at the end of this method hides labelsTreat again, so this visibility holds
        // only for non-planners.
        if (bean.getInfo().getAdept_therapy() != null && bean.getInfo().getAdept_therapy().size() > 0) {
            labelsTreat.setVisibility(View.VISIBLE);
            labelsTreat.setLabels(bean.getInfo().getAdept_therapy());
        } else {
            labelsTreat.setVisibility(View.GONE);
        }

        // Like the other nested lists, vertical scrolling is off, and each detail load installs a
        // new adapter.
        rvListDomain.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        HomeConsultDomainAdapter adapter = new HomeConsultDomainAdapter(mActivity, 1);
        rvListDomain.setAdapter(adapter);
        adapter.setNewInstance(bean.getInfo().getDomain_list2());

        rvListTrainedRecord.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        HomeConsultTrainedRecordAdapter adapter1 = new HomeConsultTrainedRecordAdapter(mActivity);
        rvListTrainedRecord.setAdapter(adapter1);
        adapter1.setNewInstance(bean.getInfo().getCounselor_cultivate());

        // Types 1, 2 and 3 fill the voice, video and face-to-face rows, and other types are
        // skipped. When is_edit_price is above 0, the crossed-out view shows price and the main
        // label shows edit_price. For example, price 300 with edit_price 200 shows the 200 price
        // as current and the 300 price struck through, both formatted by PriceUtils. Otherwise the
        // crossed-out view is hidden. A type missing from the list keeps its layout text.
        List<HomeConsultDetailBean.PriceListBean> priceList = bean.getPriceList();
        for (int i = 0; i < priceList.size(); i++) {
            HomeConsultDetailBean.PriceListBean model = priceList.get(i);
            if (model.getType() == 1) {
                tvVoicePricePre.setText("¥" + PriceUtils.formatPrice(model.getPrice()) + "/50分钟");
                tvVoiceExplain.setText("" + model.getExplain());
                if (model.getIs_edit_price() > 0) { //显示划线
                    tvVoicePrice.setText("¥" + PriceUtils.formatPrice(model.getPrice()) + "/50分钟");
                    tvVoicePricePre.setText("¥" + PriceUtils.formatPrice(model.getEdit_price()) + "/50分钟");
                } else {
                    tvVoicePrice.setVisibility(View.GONE);
                }
            } else if (model.getType() == 2) {
                tvVideoPricePre.setText("¥" + PriceUtils.formatPrice(model.getPrice()) + "/50分钟");
                tvVideoExplain.setText("" + model.getExplain());
                if (model.getIs_edit_price() > 0) { //显示划线
                    tvVideoPrice.setText("¥" + PriceUtils.formatPrice(model.getPrice()) + "/50分钟");
                    tvVideoPricePre.setText("¥" + PriceUtils.formatPrice(model.getEdit_price()) + "/50分钟");
                } else {
                    tvVideoPrice.setVisibility(View.GONE);
                }
            } else if (model.getType() == 3) {
                tvFacePricePre.setText("¥" + PriceUtils.formatPrice(model.getPrice()) + "/50分钟");
                tvFaceExplain.setText("" + model.getExplain());
                if (model.getIs_edit_price() > 0) { //显示划线
                    tvFacePrice.setText("¥" + PriceUtils.formatPrice(model.getPrice()) + "/50分钟");
                    tvFacePricePre.setText("¥" + PriceUtils.formatPrice(model.getEdit_price()) + "/50分钟");
                } else {
                    tvFacePrice.setVisibility(View.GONE);
                }
            }
        }

        // This runs after the therapy labels are set, so for planners it overrides them and hides
        // both the heading and labels. It also relabels the domain heading and page title.
        if ("1".equals("" + bean.getInfo().getIs_planner())) { //是否是职业规划师，0=否，1=是
            isPlanner = 1;
            ivIsPlanner.setVisibility(View.VISIBLE);
            tvIsPlanner.setVisibility(View.VISIBLE);
            tv_list_domain.setText("擅长方向");
            tv_title.setText("职业规划师主页");
            tv_labels_treat.setVisibility(View.GONE);
            labelsTreat.setVisibility(View.GONE);
        } else {
            ivIsPlanner.setVisibility(View.GONE);
            tvIsPlanner.setVisibility(View.GONE);
            isPlanner = 0;
        }
    }

    /**
     * 填充课程列表
     */
    private void initCourseData(List<SnsListBean.DataBean> list) {
        // Each call installs a new two-column grid and adapter. Click positions index
        // adapter.getData(), so they map to the items actually shown.
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        CourseAdapter adapter = new CourseAdapter(mActivity, 2);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("index", adapter.getData().get(position).getId() + "");
            AppApplication.openActivity(mActivity, CourseDetailActivity.class, bundle);
        });
        LogPlus.e(list.size());
        // Shows at most six courses; for example ten results show items 0 to 5.
        if (list.size() > 6) {
            adapter.setNewInstance(list.subList(0,6));
        } else {
            adapter.setNewInstance(list);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

}
