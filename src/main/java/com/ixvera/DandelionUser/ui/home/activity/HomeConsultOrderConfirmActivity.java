/*
 * Shows the confirmation screen for booking a consultation and turns it into an order. It reads
 * the counselor id, package id, consult type, order type, planner flag and chosen time from the
 * launching intent, then asks the presenter for the counselor detail. The presenter's callbacks
 * fill the header, the consult type label and the total price. The user then fills in personal
 * info and a question through two child screens, whose results are cached with SpUtil and kept in
 * fields, and may pick a coupon that zeroes the price. Placing the order checks the agreement box
 * and the package id, then calls the presenter, whose success callback picks the next payment
 * screen from orderType and closes this one.
 */
package com.ixvera.DandelionUser.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.DandelionUser.AppApplication;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.common.BaseActivity;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.DandelionUser.ui.home.bean.OrderQuestionsBean;
import com.ixvera.DandelionUser.ui.home.bean.OrderUserInfoBean;
import com.ixvera.DandelionUser.ui.home.popwindow.HomePublicBenefitPopWindow;
import com.ixvera.DandelionUser.ui.home.popwindow.HomeServicePopWindow;
import com.ixvera.DandelionUser.ui.home.presenter.HomeConsultOrderPresenter;
import com.donkingliang.labels.LabelsView;
import com.example.framwork.bean.EventMessage;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.EventBusUtils;
import com.example.framwork.utils.LogPlus;
import com.example.framwork.utils.PriceUtils;
import com.example.framwork.utils.SpUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeConsultOrderConfirmActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_practice_year)
    TextView tvPracticeYear;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.labels_history)
    LabelsView labelsHistory;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_emergency)
    TextView tvUserEmergency;
    @BindView(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.rl_discount_coupon)
    RelativeLayout rlDiscountCoupon;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_price_all2)
    TextView tvPriceAll2;
    @BindView(R.id.box_explain)
    CheckBox boxExplain;
    @BindView(R.id.ll_order_place)
    LinearLayout llOrderPlace;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_consult_type)
    TextView tvConsultType;
    @BindView(R.id.tv_consult_title)
    TextView tvConsultTitle;
    @BindView(R.id.tv_consult_info)
    TextView tvConsultInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created once in initViewsAndEvents; both the detail load and the order submission go through
     * it, so onClick must not run before that setup.
     */
    private HomeConsultOrderPresenter mPresenter;
    /**
     * Counselor detail id from the "index" extra; it is used both for the detail request and for
     * the order.
     */
    private String mDetailId;
    /**
     * Starts as the "indexPackageID" extra and is replaced by the coupon id when a coupon is
     * picked; orderType 4 and 5 refuse to submit while it is empty.
     */
    private String mPackageID;
    /**
     * Filled only when the user-info screen returns result 102; otherwise it is sent to the order
     * call as null.
     */
    private String mUserDataId;
    /**
     * Filled only when the questions screen returns result 202; otherwise it is sent as null.
     */
    private String mQuestionsID;
    /**
     * With the default 0, no label branch matches, so the type label and price are left as the
     * layout set them.
     */
    private int consultType;
    /**
     * Chooses the payment screen after ordering: 4 and 5 go to the payment activity with an
     * indexPayType, and any other value goes to the pay activity with the displayed price.
     */
    private int orderType;
    /**
     * Null when no time was chosen; it is still passed unchanged to the order call.
     */
    private HomeConsultTimeBean.ForenoonTimeBean checkTimeBean;
    private String isPlanner;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order_confirm;
    }
    @Override
    protected void getIntentData(Intent intent) {

    }
    @Override
    protected void initViewsAndEvents() {
        // Sizes the spacer view to the status bar height so the title bar is not drawn under the
        // status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvTitle.setText("确认订单");
        mDetailId = getIntent().getStringExtra("index");
        mPackageID = getIntent().getStringExtra("indexPackageID");
        // 咨询方式：1 语音，2 视频，3 面谈
        consultType = getIntent().getIntExtra("checkType", 0);
        // 订单类型
        orderType = getIntent().getIntExtra("orderType", 0);
        isPlanner = getIntent().getStringExtra("is_planner_order");
        // 预约时间
        checkTimeBean = (HomeConsultTimeBean.ForenoonTimeBean) getIntent().getSerializableExtra("checkTimeBean");
        // A missing time is not blocked here; the screen only shows a notice text instead.
        if (checkTimeBean == null) {
            tvTime.setText("没有选择预约时间");
        } else {
            tvTime.setText(checkTimeBean.getDate() + "");
        }

        // Only the orderType 4 path offers a coupon; the row's visibility for other types comes
        // from the layout.
        if (orderType == 4) {
            rlDiscountCoupon.setVisibility(View.VISIBLE);
        }

        mPresenter = new HomeConsultOrderPresenter(mActivity, new HomeConsultOrderPresenter.IMerchantListView() {
            @Override
            public void getOrderSuccess(String orderId) {
                // For orderType 5 an EventMessage with code 10013 is posted before leaving.
                // finish() removes this screen from the back stack, so going back from payment
                // skips the confirmation.
                if (orderType == 5) {
                    EventBusUtils.post(new EventMessage(10013));
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexPayType", 5);
                    bundle.putInt("orderType", orderType);
                    bundle.putString("index", orderId);
                    AppApplication.openActivity(mActivity, HomeConsultOrderPaymentActivity.class, bundle);
                    finish();
                } else if (orderType == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexPayType", 4);
                    bundle.putInt("orderType", orderType);
                    bundle.putString("index", orderId);
                    AppApplication.openActivity(mActivity, HomeConsultOrderPaymentActivity.class, bundle);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", orderId);
                    // The price sent on is the formatted text in tvPriceAll, so it is whatever
                    // getDetailSuccess or the coupon pick wrote there last.
                    bundle.putString("price", tvPriceAll.getText().toString());
                    bundle.putInt("orderType", orderType);
                    AppApplication.openActivity(mActivity, HomeConsultOrderPayActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void getDetailSuccess(HomeConsultDetailBean data) {
                // A failure while filling the header is logged and swallowed, so the type label
                // and price below are still set.
                try {
                    initDetail(data.getInfo());
                } catch (Exception e) {
                    LogPlus.e(e);
                }
                // orderType 5 always shows a zero total and ignores priceList, while the type
                // label still follows consultType.
                if (orderType == 5) {
                    if (consultType == 1) {//语音
                        tvConsultType.setText("语音咨询");
                        tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_voice_green, 0, 0, 0);
                    } else if (consultType == 2) {//视频
                        tvConsultType.setText("视频咨询");
                        tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_green, 0, 0, 0);
                    } else if (consultType == 3) {//面谈
                        tvConsultType.setText("面对面咨询");
                        tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_face_green, 0, 0, 0);
                    }
                    try {
                        // tvPriceAll holds the bare formatted number, which is later sent on as
                        // "price"; tvPriceAll2 is the same value with a ¥ prefix for display.
                        tvPriceAll.setText(PriceUtils.formatPrice(0.0) + "");
                        tvPriceAll2.setText("¥" + PriceUtils.formatPrice(0.0));
                    } catch (Exception e) {
                        LogPlus.e(e);
                    }
                } else {
                    if (consultType == 1) {//语音
                        tvConsultType.setText("语音咨询");
                        tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_voice_green, 0, 0, 0);
                        try {
                            // priceList is read by position: index 0 for voice, 1 for video and 2
                            // for face to face, matching consultType 1, 2 and 3. The edit price
                            // wins when is_edit_price is above 0.
                            if (data.getPriceList().get(0).getIs_edit_price() > 0) {
                                tvPriceAll.setText(PriceUtils.formatPrice(data.getPriceList().get(0).getEdit_price()) + "");
                                tvPriceAll2.setText("¥" + PriceUtils.formatPrice(data.getPriceList().get(0).getEdit_price()));
                            } else {
                                tvPriceAll.setText(PriceUtils.formatPrice(data.getPriceList().get(0).getPrice()) + "");
                                tvPriceAll2.setText("¥" + PriceUtils.formatPrice(data.getPriceList().get(0).getPrice()));
                            }
                        } catch (Exception e) {
                            LogPlus.e(e);
                        }
                    } else if (consultType == 2) {//视频
                        tvConsultType.setText("视频咨询");
                        tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_green, 0, 0, 0);
                        try {
                            if (data.getPriceList().get(1).getIs_edit_price() > 0) {
                                tvPriceAll.setText(PriceUtils.formatPrice(data.getPriceList().get(1).getEdit_price()) + "");
                                tvPriceAll2.setText("¥" + PriceUtils.formatPrice(data.getPriceList().get(1).getEdit_price()));
                            } else {
                                tvPriceAll.setText(PriceUtils.formatPrice(data.getPriceList().get(1).getPrice()) + "");
                                tvPriceAll2.setText("¥" + PriceUtils.formatPrice(data.getPriceList().get(1).getPrice()));
                            }
                        } catch (Exception e) {
                            LogPlus.e(e);
                        }
                    } else if (consultType == 3) {//面谈
                        tvConsultType.setText("面对面咨询");
                        tvConsultType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_face_green, 0, 0, 0);
                        try {
                            if (data.getPriceList().get(2).getIs_edit_price() > 0) {
                                tvPriceAll.setText(PriceUtils.formatPrice(data.getPriceList().get(2).getEdit_price()) + "");
                                tvPriceAll2.setText("¥" + PriceUtils.formatPrice(data.getPriceList().get(2).getEdit_price()));
                            } else {
                                tvPriceAll.setText(PriceUtils.formatPrice(data.getPriceList().get(2).getPrice()) + "");
                                tvPriceAll2.setText("¥" + PriceUtils.formatPrice(data.getPriceList().get(2).getPrice()));
                            }
                        } catch (Exception e) {
                            LogPlus.e(e);
                        }
                    }
                }
            }
            @Override
            public void getExplain(int type, String data) {
                // The types 68 and 69 match the codes that onClick requests for the two
                // explanation links; the text returned by the presenter is shown in a bottom popup
                // titled for that document.
                if (type == 68) {//服务协议
                    new HomeServicePopWindow(mActivity, "服务协议", data).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                } else if (type == 69) {//预约须知
                    new HomeServicePopWindow(mActivity, "预约须知", data).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                }
            }
            @Override
            public void mError(int code, BaseResponseBean info, Exception e, String json) {

            }
        });
        mPresenter.getDetail(mDetailId);
    }
    /**
     * Fills the counselor header from the detail info. Any exception here, such as a null
     * certification list, propagates to the try block in getDetailSuccess.
     */
    private void initDetail(HomeConsultDetailBean.InfoBean data) {
        //头像
        ImageLoaderUtils.displayHeader(mActivity, ivHeader, data.getHead_img() + "");
        //姓名
        tvUserName.setText(data.getUser_nickname() + "");
        //地址
        tvAddress.setText(data.getAddress() + "");
        //从业时间
        tvPracticeYear.setText("从业" + data.getEmployment_time());
        //总的咨询人数
        tvPersonNum.setText(data.getTotal_order_number() + "人次咨询");
        //最低价格
        tvPrice.setText(PriceUtils.formatPrice(data.getMin_price()) + "");
        // 认证情况
        List<String> certifications = data.getCounselor_certification();
        // Joins the certifications with "丨" and no separator after the last one, so ["A","B","C"]
        // becomes "A丨B丨C", one item stays as it is, and an empty list gives "".
        String certificationStr = "";
        for (int i = 0; i < certifications.size(); i++) {
            if (i == certifications.size() - 1) {
                certificationStr += certifications.get(i);
            } else {
                certificationStr += certifications.get(i) + "丨";
            }
        }
        tvCertification.setText("" + certificationStr);
        //咨询领域
        if (data.getDomain_list() != null && data.getDomain_list().size() > 0) {
            labelsHistory.setVisibility(View.VISIBLE);
            labelsHistory.setLabels(data.getDomain_list());
        } else {
            labelsHistory.setVisibility(View.GONE);
        }
    }
    /**
     * Handles every tappable view on the screen; the two child screens are started for a result
     * and reported back through onActivityResult.
     */
    @OnClick({R.id.iv_return, R.id.tv_explain1, R.id.tv_explain2, R.id.ll_user_info, R.id.ll_consult_detail, R.id.rl_discount_coupon, R.id.ll_order_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_explain1:
                mPresenter.getExplain(68);//服务协议
                break;
            case R.id.tv_explain2:
                mPresenter.getExplain(69);//预约须知
                break;
            case R.id.ll_user_info:
                //用户信息
                startActivityForResult(new Intent(mActivity, HomeConsultOrderConfirmUserInfoActivity.class), 101);
                break;
            case R.id.ll_consult_detail:
                //咨询题目
                Intent intent = new Intent(mActivity, HomeConsultOrderConfirmConsultQuestionsActivity.class);
                // Request code 201 pairs with result code 202 in onActivityResult.
                startActivityForResult(intent, 201);
                break;
            case R.id.rl_discount_coupon:
                //优惠券
                HomePublicBenefitPopWindow publicBenefitPopWindow = new HomePublicBenefitPopWindow(mActivity);
                publicBenefitPopWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                // Choosing a coupon puts its id in mPackageID, which satisfies the orderType 4
                // check at submit time, marks the order as free and sets both totals to zero. The
                // popup is dismissed before the fields change.
                publicBenefitPopWindow.setMyOnClick(bean -> {
                    publicBenefitPopWindow.dismiss();
                    mPackageID = bean.getId() + "";
                    tvDiscountCoupon.setText("免单");
                    tvPriceAll.setText(PriceUtils.formatPrice(0.0) + "");
                    tvPriceAll2.setText("¥" + PriceUtils.formatPrice(0.0));
                });
                break;
            case R.id.ll_order_place:
                // Agreeing to the terms is checked before anything else, so no presenter call is
                // made while the box is unchecked.
                if (!boxExplain.isChecked()){
                    toast("请同意《服务协议》与《预约须知》");
                    return;
                }
                // Only order types 5 and 4 need a package id, with a different toast for each;
                // other types submit whatever mPackageID holds, including null.
                if (orderType == 5) {
                    if (StringUtils.isEmpty(mPackageID)) {
                        toast("选择套餐失败，请重新选择");
                        return;
                    }
                } else if (orderType == 4) {
                    if (StringUtils.isEmpty(mPackageID)) {
                        toast("选择优惠券失败，请重新选择");
                        return;
                    }
                }
                // All collected state goes to the presenter in one call; the new order id comes
                // back through getOrderSuccess.
                mPresenter.getOrderConsult(orderType, mPackageID, checkTimeBean, consultType, mDetailId, mUserDataId, mQuestionsID, isPlanner);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent is read without a null check, so the child screens must attach
        // extras whenever they return 102 or 202.
        if (requestCode == 101) {
            if (resultCode == 102) {
                //取信息
                ArrayList<OrderUserInfoBean> list = SpUtil.getList("OrderUserInfoBean");
                OrderUserInfoBean bean;
                if (list != null && list.size() > 0) {
                    bean = list.get(0);
                } else {
                    bean = new OrderUserInfoBean();
                }
                String userName = data.getStringExtra("userName");
                String userAge = data.getStringExtra("userAge");
                String userSex = data.getStringExtra("userSex");
                String userPhone = data.getStringExtra("userPhone");
                String userCode = data.getStringExtra("userCode");
                String emergencyName = data.getStringExtra("emergencyName");
                String emergencyPhone = data.getStringExtra("emergencyPhone");
                String emergencyRelation = data.getStringExtra("emergencyRelation");
                mUserDataId = data.getStringExtra("userDataId");
                LogPlus.e(mUserDataId);
                bean.setUserName(userName);
                bean.setUserAge(userAge);
                bean.setUserSex(userSex);
                bean.setUserPhone(userPhone);
                bean.setUserCode(userCode);
                bean.setEmergencyName(emergencyName);
                bean.setEmergencyPhone(emergencyPhone);
                bean.setEmergencyRelation(emergencyRelation);
                bean.setUserDataId(mUserDataId);
                ArrayList<OrderUserInfoBean> orderUserList = new ArrayList<>();
                orderUserList.add(bean);
                SpUtil.putList("OrderUserInfoBean", orderUserList);
                // A sex value of "1" shows 男, and any other value, including null, shows 女.
                tvUserInfo.setText("" + bean.getUserName() + "   " + bean.getUserAge() + "周岁   " + ("1".equals(bean.getUserSex()) ? "男" : "女"));
                tvUserPhone.setText("" + bean.getUserPhone());
                tvUserEmergency.setText(bean.getEmergencyName() + "   " + bean.getEmergencyPhone() + "   " + bean.getEmergencyRelation());
            }
        } else if (requestCode == 201) {
            if (resultCode == 202) {
                // The question's title, content and id come only from the result extras; a new
                // one-element list replaces any earlier cached question.
                String title = data.getStringExtra("title");
                String content = data.getStringExtra("content");
                mQuestionsID = data.getStringExtra("questionsID");
                LogPlus.e(mUserDataId);
                OrderQuestionsBean bean_questions = new OrderQuestionsBean();
                bean_questions.setTitle(title);
                bean_questions.setContent(content);
                bean_questions.setQuestionsID(mQuestionsID);
                ArrayList<OrderQuestionsBean> orderQuestionsList = new ArrayList<>();
                orderQuestionsList.add(bean_questions);
                // The cached list is overwritten each time, so only the most recent question stays
                // in SpUtil.
                SpUtil.putList("OrderQuestionsBean", orderQuestionsList);
                tvConsultTitle.setText(bean_questions.getTitle());
                tvConsultInfo.setText(bean_questions.getContent());
            }
        }
    }
}
