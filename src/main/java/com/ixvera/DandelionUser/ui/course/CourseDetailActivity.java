/*
 * Shows one course: the author header, title, content, price and address, then either a video
 * player or an image banner, along with a purchase flow. initViewsAndEvents reads the "index"
 * extra as mDetailId, creates the presenter and requests the detail, and onResume requests it
 * again whenever the presenter exists. The detail callback fills the views. For an unbought video
 * it shows the cover and the purchase bar, and tapping either one creates an order. A successful
 * order opens the payment screen with the order id and the displayed price. Player full-screen
 * callbacks hide the surrounding layouts and later restore them.
 */
package com.ixvera.DandelionUser.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.AppApplication;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.course.presenter.CourseDetailPresenter;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeListenDetailActivity;
import com.ixvera.DandelionUser.ui.sns.bean.SnsDetailBean;
import com.example.framwork.banner.BannerItem;
import com.example.framwork.banner.SimpleImageBanner;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.flyco.banner.anim.select.ZoomInEnter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.utile.ImageUtils;
import com.previewlibrary.utile.StringUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 描述　　　　课程详情
 */
public class CourseDetailActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_player_video)
    SuperPlayerView tvPlayerVideo;
    @BindView(R.id.iv_video_image)
    ImageView ivVideoImage;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    @BindView(R.id.tv_banner_position)
    TextView tvBannerPosition;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Detail id taken from the intent; used both to load the detail and to create an order.
     */
    private String mDetailId;
    private CourseDetailPresenter mPresenter;
    /**
     * Author id from the last loaded detail; the header tap passes it on.
     */
    private String mUserId;


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created in initViewsAndEvents, so this reloads the detail on each
        // resume after that, for example when returning from payment.
        if (mPresenter != null)
            mPresenter.getDetail(mDetailId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_course_detail;
    }


    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("详情");
        tvRight.setText("举报");
        tvRight.setVisibility(View.VISIBLE);
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // Same key that CourseActivity puts when it opens this screen.
        mDetailId = getIntent().getStringExtra("index");
        mPresenter = new CourseDetailPresenter(mActivity, new CourseDetailPresenter.IMerchantListView() {
            @Override
            public void getDetailSuccess(SnsDetailBean bean) {
                initDetail(bean);
                // An upload_type of 2 takes the video path; any other value treats upload_url as a
                // list of images for the banner.
                if (bean.getUpload_type() == 2) {
                    tvBannerPosition.setVisibility(View.GONE);
                    tvPlayerVideo.setVisibility(View.VISIBLE);
                    //是否购买 0未买课程
                    if ("0".equals(bean.getIs_buy())) {
                        //未购买  需显示第一帧封面
                        ImageLoaderUtils.display(mActivity, ivVideoImage, bean.getVideo_first_pin());
                        ll_bottom.setVisibility(View.VISIBLE);
                        ivVideoImage.setVisibility(View.VISIBLE);
                    } else {
                        //已购买
                        tvPlayerVideo.play(bean.getUpload_url().get(0));
                        ll_bottom.setVisibility(View.GONE);
                        ivVideoImage.setVisibility(View.GONE);
                    }
                } else {
                    tvBannerPosition.setVisibility(View.VISIBLE);
                    tvPlayerVideo.setVisibility(View.GONE);
                    initBanner(bean.getUpload_url());
                }
            }

            @Override
            public void getCreateOderSuccess(String orderId) {
                Bundle bundle = new Bundle();
                bundle.putString("index", orderId);
                // The price is read back from the text initDetail set, so it matches what the user
                // sees.
                bundle.putString("price", tvPrice.getText().toString().trim());
                bundle.putInt("orderType", 6);
                AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);

            }

            @Override
            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {

            }
        });
        mPresenter.getDetail(mDetailId);

        tvPlayerVideo.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                // Hides everything around the player and collapses the status-bar spacer to 0 so
                // the player gets the whole screen.
                ll_title.setVisibility(View.GONE);
                ll_user.setVisibility(View.GONE);
                ll_content.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                viewTop.getLayoutParams().height = 0;
            }

            @Override
            public void onStopFullScreenPlay() {
                ll_title.setVisibility(View.VISIBLE);
                ll_user.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.VISIBLE);
                // The purchase bar comes back only for an unbought course, whose cover still shows.
                ll_bottom.setVisibility(ivVideoImage.getVisibility());
                viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
                // Restores the light status bar style when leaving full screen.
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        });
    }


    @OnClick({R.id.iv_return, R.id.tv_right, R.id.iv_header, R.id.iv_video_image, R.id.tv_submit})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;

            case R.id.tv_right:
                //举报
                showTwoBtnDialog("举报成功，等待后台审核", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {

                    }
                });
                break;
            case R.id.iv_header:
                bundle = new Bundle();
                bundle.putString("index", "" + mUserId);
                // Routing relies on the label set in initDetail: identity 1 opens one detail
                // screen and identity 2 the other. Other labels lead nowhere.
                if ("咨询师".equals(tvUserType.getText().toString().trim())) {
                    AppApplication.openActivity(mActivity, HomeConsultDetailActivity.class, bundle);
                } else if ("倾诉师".equals(tvUserType.getText().toString().trim())) {
                    AppApplication.openActivity(mActivity, HomeListenDetailActivity.class, bundle);
                }
                break;
            case R.id.iv_video_image:
                // Only the right-hand button creates an order; the left one just closes the
                // dialog.
                showTwoBtnDialog("提示", "您当前未购买此课程，故无法播放，请先购买课程", "取消", "去购买", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        //创建订单
                        mPresenter.getCreateOder(mDetailId);
                    }
                });
                break;
            case R.id.tv_submit:
                //创建订单
                mPresenter.getCreateOder(mDetailId);
                break;

        }
    }

    private void initDetail(SnsDetailBean bean) {
        mUserId = bean.getUser_id();
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, bean.getHead_img());
        tvTime.setText("" + bean.getCreate_time());
        tvName.setText("" + bean.getUser_nickname());

        // Each comparison uses "" + value, so it works for a number or a string. A null identity
        // becomes "null" and falls through to the last branch.
        if ("0".equals("" + bean.getUser_identity())) {
            tvUserType.setText("用户");
        } else if ("1".equals("" + bean.getUser_identity())) {
            tvUserType.setText("咨询师");
        } else if ("2".equals("" + bean.getUser_identity())) {
            tvUserType.setText("倾诉师");
            // Only identity 2 changes the label background.
            tvUserType.setBackgroundResource(R.drawable.shape_orange_ff9c74_8_0_0_8radius);
        } else {
            tvUserType.setText("未知");
        }

        tvContentTitle.setText("" + bean.getCourse_title());
        tvContent.setText("" + bean.getCourse_content());
        tvPrice.setText("" + bean.getPrice());
        // The address row is hidden when the address title is empty.
        if (!StringUtils.isEmpty(bean.getAddress_title())) {
            tvAddress.setText("" + bean.getAddress_title());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
    }


    /**
     * Starts the counter at "1/n" and wraps each URL in a banner item that reads it by its
     * captured index. For example, 3 URLs show "1/3", and selecting page index 2 shows "3/3".
     */
    private void initBanner(List<String> homeBannerBeans) {
        tvBannerPosition.setText("1/" + homeBannerBeans.size());
        List<BannerItem> items = new ArrayList<>();
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            int finalI = i;
            items.add(new BannerItem() {
                @Override
                public String getImgUrl() {
                    return homeBannerBeans.get(finalI);
                }

                @Override
                public String getTitle() {
                    return "";
                }
            });
        }
        // With no URLs the counter reads "1/0" and the banner is never configured or started.
        if (items.size() == 0) {
            return;
        }
        banner.setErrorResourceId(0);
        banner.isRound(true);
        banner.setSelectAnimClass(ZoomInEnter.class).setSource(items).startScroll();
        // Tapping a slide opens a preview of the whole list at that position.
        banner.setOnItemClickL(position -> ImageUtils.loadImageMore(mActivity, homeBannerBeans, position));

        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so 1 is added for display.
                tvBannerPosition.setText((i + 1) + "/" + homeBannerBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tvPlayerVideo != null) {
            // Resets the player so playback stops with the screen.
            tvPlayerVideo.resetPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != banner) {
            // Stops banner auto-scroll and pauses the player while the screen is not in front.
            banner.pauseScroll();
        }
        if (null != tvPlayerVideo) {
            tvPlayerVideo.onPause();
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
