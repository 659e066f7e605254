/*
 * Drives the consult and course order payment screens against the test server. Presenter callbacks
 * from the course, booking and coupon presenters all append to one shared replies list, and
 * reply() takes answers from it in order. PayStub.setPaid decides whether the pay button's payment
 * succeeds. onEvent records EventBus messages only while the test has registered itself.
 */
package com.ixvera.DandelionUser.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.framwork.bean.EventMessage;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.pay.PayStub;
import com.ixvera.DandelionUser.ui.course.presenter.CourseDetailPresenter;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPaymentActivity;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultDetailBean;
import com.ixvera.DandelionUser.ui.home.bean.HomePublicBenefitBean;
import com.ixvera.DandelionUser.ui.home.presenter.HomeConsultOrderPresenter;
import com.ixvera.DandelionUser.ui.home.presenter.HomeOrderPayPresenter;
import com.ixvera.DandelionUser.ui.sns.bean.SnsDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeConsultOrderPayActivityTest {
    /**
     * Shared by every callback view in this class; reply() consumes it oldest first.
     */
    private final List<String> replies = new ArrayList<>();
    /**
     * Built in a field initializer, so each test method's fresh instance gets its own host and an
     * empty replies list.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds the type of the last EventMessage seen.
     */
    private int event;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Receives posts only between the register and unregister calls in
     * paidCourseOrderPosts10016AndCloses.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        event = message.getType();
    }

    private String reply() {
        // Blocks through TestSupport.waitFor until some callback has answered, so a call that
        // never answers fails here.
        TestSupport.waitFor(() -> !replies.isEmpty());
        // Takes the oldest reply, so replies line up with the calls that caused them.
        return replies.remove(0);
    }

    /** The course screen's presenter: a course order's id, then the course's is_buy. */
    private final CourseDetailPresenter course = new CourseDetailPresenter(host, new CourseDetailPresenter.IMerchantListView() {
        public void getDetailSuccess(SnsDetailBean bean) {
            replies.add(bean.getIs_buy());
        }

        public void getCreateOderSuccess(String orderId) {
            replies.add(orderId);
        }

        public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
        }
    });

    /** A voice booking of counselor 1 through the confirm screen's presenter; its id, or "" on an error. */
    private String book(int orderType, String couponId) {
        new HomeConsultOrderPresenter(host, new HomeConsultOrderPresenter.IMerchantListView() {
            public void getOrderSuccess(String orderId) {
                replies.add(orderId);
            }

            public void getDetailSuccess(HomeConsultDetailBean bean) {
            }

            public void getExplain(int type, String text) {
            }

            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
                // Adding an empty string here lets reply() return "" for a refused booking instead
                // of waiting forever.
                replies.add("");
            }
        }).getOrderConsult(orderType, couponId, null, 1, "1", null, null, "0");
        // The booking answers through getOrderSuccess or mError, and one of the two always feeds
        // replies.
        return reply();
    }

    /** With the program's own extras: the pay screen gets a price, the payment screen indexPayType. */
    private static Activity open(Class<? extends Activity> screen, String orderId, int orderType) {
        // Both screens read the order id from "index" and the order type from "orderType".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("index", orderId)
                .putExtra("orderType", orderType);
        // The payment screen also needs indexPayType, set to the same order type, while the pay
        // screen instead needs a price string.
        if (screen == HomeConsultOrderPaymentActivity.class) {
            intent.putExtra("indexPayType", orderType);
        } else {
            intent.putExtra("price", "99.00");
        }
        // setup() runs the screen through create, start and resume, so its views are filled before
        // assertions.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void pay(Activity activity) {
        activity.findViewById(R.id.tv_pay).performClick();
        // Idling the main looper runs the work posted by the click, so toasts and finish() calls
        // exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void payAnswersUnpaidAndTheScreenStays() {
        course.getCreateOder("1");
        String orderId = reply();
        // Course order 1 is opened as order type 6 with price "99.00", which the screen shows as
        // "¥99.00".
        Activity screen = open(HomeConsultOrderPayActivity.class, orderId, 6);
        assertEquals("订单号：" + orderId + " ¥99.00", text(screen, R.id.tv_order_id) + " " + text(screen, R.id.tv_price));
        pay(screen);
        // PayStub answers unpaid unless a test set it otherwise, so the screen shows this toast
        // and stays open.
        assertEquals("支付未完成，请重新支付", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidCourseOrderPosts10016AndCloses() {
        course.getCreateOder("1");
        Activity screen = open(HomeConsultOrderPayActivity.class, reply(), 6);
        EventBus.getDefault().register(this);
        // The flag is static and shared, so it is cleared straight after the click to keep other
        // tests on the unpaid answer.
        PayStub.setPaid(true);
        pay(screen);
        PayStub.setPaid(false);
        TestSupport.waitFor(screen::isFinishing);
        EventBus.getDefault().unregister(this);
        // The paid course order posts event type 10016 before the screen closes.
        assertEquals(10016, event);
        course.getDetail("1");
        // After payment the course detail reports is_buy "1".
        assertEquals("1", reply());
    }

    @Test
    public void paymentSettlesAFreeOrderAndUsesUpItsCoupon() {
        // Order type 4 booked with coupon "1" is free, so the price shows "免单" and paying closes
        // the screen.
        Activity screen = open(HomeConsultOrderPaymentActivity.class, book(4, "1"), 4);
        assertEquals("免单", text(screen, R.id.tv_price));
        pay(screen);
        TestSupport.waitFor(screen::isFinishing);
        new HomeOrderPayPresenter(host, new HomeOrderPayPresenter.IMerchantListView() {
            public void getCouponSuccess(List<HomePublicBenefitBean> list) {
                replies.add("" + list.size());
            }

            public void mError(int what, BaseResponseBean bean, Exception e, String innerCode) {
            }
        }).getCoupon();
        // The coupon list is now empty, which shows the coupon was used up.
        assertEquals("0", reply());
        // A second booking with the same coupon is refused: mError gives "" and the screen toasts
        // that the coupon is unusable.
        assertEquals("", book(4, "1"));
        assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());

        // A booking of type 2 without a coupon has a price, so the payment screen answers "订单需支付"
        // and stays open.
        Activity priced = open(HomeConsultOrderPaymentActivity.class, book(2, null), 4);
        pay(priced);
        TestSupport.waitFor(() -> "订单需支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(priced.isFinishing());
    }
}
