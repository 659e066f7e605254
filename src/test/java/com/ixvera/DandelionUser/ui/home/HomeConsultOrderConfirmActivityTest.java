/*
 * Robolectric tests of the order confirm screen for counselor 1. open() builds it with a method
 * (checkType), an orderType, an optional package id and an optional time slot, then waits for the
 * counselor's name. The tests check the shown price and time, the agreement popups and the two
 * forms. The forms are built from captured requests, return result codes 102 and 202 that
 * receiveResult passes back, and are prefilled the next time they open. They also check the rules
 * for placing an order and which screen placing opens. EventBus delivery is captured into the
 * event field only while one test keeps this instance registered.
 */
package com.ixvera.DandelionUser.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.bean.EventMessage;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderConfirmActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderConfirmConsultQuestionsActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderConfirmUserInfoActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPaymentActivity;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeConsultOrderConfirmActivityTest {
    /**
     * Type of the last EventMessage received. It changes only while the instance is registered
     * with EventBus.
     */
    private int event;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * EventBus calls this for each EventMessage posted while the instance is registered. With the
     * default thread mode it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        event = message.getType();
    }

    /** As the consultant screen opens it, for counselor 1 (voice edited to 100, video 250). */
    private static Activity open(int checkType, int orderType, String packageId, boolean withTime) {
        // packageId may be null, in which case the extra is present but null, as the placing test
        // relies on for orderType 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeConsultOrderConfirmActivity.class)
                .putExtra("index", "1").putExtra("checkType", checkType).putExtra("orderType", orderType)
                .putExtra("indexPackageID", packageId).putExtra("is_planner_order", "0");
        // Without a slot no checkTimeBean extra is added, and the screen shows "没有选择预约时间" in place
        // of a time.
        if (withTime) {
            HomeConsultTimeBean.ForenoonTimeBean time = new HomeConsultTimeBean.ForenoonTimeBean();
            time.setId(1);
            time.setStrtime(1767225600);
            // The date string is what the screen shows as the time, not a value derived from
            // strtime.
            time.setDate("2026-01-01 09:00-10:00");
            intent.putExtra("checkTimeBean", time);
        }
        Activity activity = Robolectric.buildActivity(HomeConsultOrderConfirmActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> text(activity, R.id.tv_user_name).equals("林清"));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static View popup() {
        // Throws if no popup has been shown yet, which is why the agreement test waits for one
        // first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps like a user: ButterKnife ignores a tap until the main looper has run since the last one. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void agreeAndPlace(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.box_explain)).setChecked(true);
        click(activity, R.id.ll_order_place);
    }

    /** Places the order; the screen it opens. */
    private static Intent place(Activity activity) {
        agreeAndPlace(activity);
        // The screen finishes once the order has been placed and the next screen started, so the
        // intent is read only after that.
        TestSupport.waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCounselorTimeTypeAndTotal() {
        Activity voice = open(1, 2, null, true);
        assertEquals("北京 国家二级心理咨询师 从业1年 5人次咨询 100.00 2026-01-01 09:00-10:00 语音咨询 ¥100.00",
                String.join(" ", text(voice, R.id.tv_address), text(voice, R.id.tv_certification), text(voice, R.id.tv_practice_year),
                        text(voice, R.id.tv_person_num), text(voice, R.id.tv_price), text(voice, R.id.tv_time),
                        text(voice, R.id.tv_consult_type), text(voice, R.id.tv_price_all2)));
        // Checks the second history label, e.g. a second field beside the first.
        assertEquals("亲子教育", ((TextView) ((ViewGroup) voice.findViewById(R.id.labels_history)).getChildAt(1)).getText());
        TextView consultType = voice.findViewById(R.id.tv_consult_type);
        // Checks the left compound drawable: a voice order shows the green voice icon.
        assertEquals(R.mipmap.icon_voice_green, shadowOf(consultType.getCompoundDrawables()[0]).getCreatedFromResId());
        // The coupon row stays hidden for orderType 2 and shows for orderType 4.
        assertEquals(View.GONE, voice.findViewById(R.id.rl_discount_coupon).getVisibility());

        Activity video = open(2, 2, null, false);
        assertEquals("没有选择预约时间 视频咨询 ¥250.00",
                String.join(" ", text(video, R.id.tv_time), text(video, R.id.tv_consult_type), text(video, R.id.tv_price_all2)));
        // A package order (orderType 5 with a package id) totals ¥0.00, while a video order
        // without a package totals ¥250.00.
        assertEquals("¥0.00", text(open(2, 5, "1", false), R.id.tv_price_all2));
        assertEquals(View.VISIBLE, open(1, 4, null, false).findViewById(R.id.rl_discount_coupon).getVisibility());
    }

    @Test
    public void agreementLinksShowServiceAgreementAndBookingNotice() {
        Activity activity = open(1, 2, null, false);
        click(activity, R.id.tv_explain1);
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("服务协议", text(popup(), R.id.tv_title));
        assertEquals("服务协议：咨询内容严格保密，双方应遵守平台规则。", text(popup(), R.id.tv_content));
        click(activity, R.id.tv_explain2);
        // The second link replaces the popup content, so the test waits for the title to change
        // before checking the text.
        TestSupport.waitFor(() -> text(popup(), R.id.tv_title).equals("预约须知"));
        assertEquals("预约须知：请提前24小时预约，如需改期请提前联系咨询师。", text(popup(), R.id.tv_content));
    }

    @Test
    public void userInfoFormFillsTheScreenAndIsKeptForNextTime() {
        Activity activity = open(1, 2, null, false);
        click(activity, R.id.ll_user_info);
        // Captures the request so that the form is built from its intent and the result is fed
        // back to the same request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(HomeConsultOrderConfirmUserInfoActivity.class, request).setup().get();
        type(form, R.id.et_user_phone, "13800000000");
        click(form, R.id.tv_save);
        // With only the phone filled in, saving shows a toast and the form stays open.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        type(form, R.id.et_user_name, "张三");
        type(form, R.id.et_user_age, "30");
        ((RadioButton) form.findViewById(R.id.rb_woman)).setChecked(true);
        type(form, R.id.et_emergency_name, "李四");
        type(form, R.id.et_emergency_phone, "13900000000");
        type(form, R.id.et_emergency_relation, "配偶");
        click(form, R.id.tv_save);
        TestSupport.waitFor(form::isFinishing);
        // A successful save finishes the form with result code 102 and a non-empty userDataId.
        assertEquals(102, shadowOf(form).getResultCode());
        assertFalse(shadowOf(form).getResultIntent().getStringExtra("userDataId").isEmpty());
        shadowOf(activity).receiveResult(request, 102, shadowOf(form).getResultIntent());
        // The screen joins name, age with "周岁" and gender using three spaces, and the emergency
        // contact fields the same way.
        assertEquals("张三   30周岁   女 13800000000 李四   13900000000   配偶", String.join(" ", text(activity, R.id.tv_user_info),
                text(activity, R.id.tv_user_phone), text(activity, R.id.tv_user_emergency)));

        // A fresh form opened without extras is prefilled with the saved name and gender.
        Activity again = Robolectric.buildActivity(HomeConsultOrderConfirmUserInfoActivity.class).setup().get();
        assertEquals("张三", text(again, R.id.et_user_name));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_woman)).isChecked());
    }

    @Test
    public void questionsFormFillsTheScreenAndIsKeptForNextTime() {
        Activity activity = open(1, 2, null, false);
        click(activity, R.id.ll_consult_detail);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(HomeConsultOrderConfirmConsultQuestionsActivity.class, request).setup().get();
        click(form, R.id.tv_save);
        // Saving an empty form shows a toast and does not finish it.
        assertEquals("请输入咨询题目", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_title, "总是失眠");
        type(form, R.id.et_content, "每晚只睡四小时");
        click(form, R.id.tv_save);
        TestSupport.waitFor(form::isFinishing);
        assertEquals(202, shadowOf(form).getResultCode());
        shadowOf(activity).receiveResult(request, 202, shadowOf(form).getResultIntent());
        assertEquals("总是失眠 每晚只睡四小时", text(activity, R.id.tv_consult_title) + " " + text(activity, R.id.tv_consult_info));
        assertEquals("总是失眠", text(Robolectric.buildActivity(HomeConsultOrderConfirmConsultQuestionsActivity.class).setup().get(), R.id.et_title));
    }

    @Test
    public void placingNeedsTheAgreementAndAPackageOrCoupon() {
        click(open(1, 2, null, false), R.id.ll_order_place);
        // Without the agreement box checked, placing stops at a toast.
        assertEquals("请同意《服务协议》与《预约须知》", ShadowToast.getTextOfLatestToast());
        agreeAndPlace(open(1, 5, null, false));
        // orderType 5 with no package id and orderType 4 with no coupon each stop at their own
        // toast, and none of the three attempts starts a screen.
        assertEquals("选择套餐失败，请重新选择", ShadowToast.getTextOfLatestToast());
        agreeAndPlace(open(1, 4, null, false));
        assertEquals("选择优惠券失败，请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void consultOrderOpensPayWithItsIdAndTotal() {
        Intent pay = place(open(1, 2, null, true));
        assertEquals(HomeConsultOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // A consult order opens the pay screen with the new order id, the price as the string
        // "100.00" and orderType 2.
        assertFalse(pay.getStringExtra("index").isEmpty());
        assertEquals("100.00", pay.getStringExtra("price"));
        assertEquals(2, pay.getIntExtra("orderType", 0));
    }

    @Test
    public void couponOrderIsFreeAndOpensPayment() {
        Activity activity = open(1, 4, null, true);
        click(activity, R.id.rl_discount_coupon);
        RecyclerView coupons = popup().findViewById(R.id.rv_list);
        TestSupport.waitFor(() -> coupons.getAdapter().getItemCount() > 0);
        // Only one coupon can be picked, and the list is laid out by hand so that its first row
        // has a view to click.
        assertEquals(1, coupons.getAdapter().getItemCount()); // the expired and the used coupon are left out
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        coupons.layout(0, 0, 1080, 2000);
        assertEquals("公益咨询券", text(coupons.getChildAt(0), R.id.tv_title));
        coupons.getChildAt(0).performClick();
        // Picking the free coupon labels the discount "免单" and brings the total to ¥0.00.
        assertEquals("免单 ¥0.00", text(activity, R.id.tv_discount_coupon) + " " + text(activity, R.id.tv_price_all2));
        Intent payment = place(activity);
        assertEquals(HomeConsultOrderPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // A free coupon order skips the pay screen and opens payment directly with indexPayType 4.
        assertEquals(4, payment.getIntExtra("indexPayType", 0));
        assertFalse(payment.getStringExtra("index").isEmpty());
    }

    @Test
    public void followedPackageOrderPosts10013AndOpensPayment() {
        // Registered only around placing the order, so the test captures the event that placing
        // posts and stays unsubscribed afterwards.
        EventBus.getDefault().register(this);
        Intent payment = place(open(1, 5, "1", true));
        EventBus.getDefault().unregister(this);
        // A package order placed this way posts event type 10013 and opens payment with
        // indexPayType 5.
        assertEquals(10013, event);
        assertEquals(HomeConsultOrderPaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(5, payment.getIntExtra("indexPayType", 0));
    }
}
