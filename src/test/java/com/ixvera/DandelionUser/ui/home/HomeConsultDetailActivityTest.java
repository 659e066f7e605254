/*
 * Robolectric tests of the counselor detail screen and the screens it leads to: order confirm,
 * pay, the review list, chat and course detail, all run against the TestSupport server. open()
 * builds an activity from name/value extras and waits for its profile, notice and reviews. text()
 * and data() read a TextView or a BaseQuickAdapter's list from an activity or from any view root,
 * such as a popup's. popup() taps a button and returns the new PopupWindow's content. tap() lays
 * out a RecyclerView so that item views exist, then clicks one. started() waits for the next
 * started intent app-wide and consumes it, and tests build the target activity from that intent
 * themselves. followIsKept, shareAndChat and courseTab take the activity class as a parameter, so
 * the same checks can run on any screen with these views.
 */
package com.ixvera.DandelionUser.ui.home;

import static com.ixvera.DandelionUser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.framwork.noHttp.CallServer;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.ui.course.CourseDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderConfirmActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultPingActivity;
import com.ixvera.DandelionUser.ui.home.bean.HomeConsultTimeBean;
import com.ixvera.DandelionUser.ui.message.ChatActivity;
import com.ixvera.DandelionUser.ui.message.bean.ChatBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeConsultDetailActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Opens cls with the extras (name, value, ...) and waits for the detail, reviews and notice. */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        // Extras are read in pairs, e.g. ("index", "1", "indexPackageID", "7") adds two extras. An
        // odd count throws at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // The name, the notice and the review list come from separate loads, so the screen counts
        // as ready only when all three are there.
        waitFor(() -> !text(a, R.id.tv_user_name).isEmpty() && !text(a, R.id.tv_explain).isEmpty()
                && ((RecyclerView) a.findViewById(R.id.rv_list_ping)).getAdapter() != null);
        return a;
    }

    static String text(Activity a, int id) {
        // Reads from the decor view so that the same lookup works for activities and, through the
        // other overload, for popup content views.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static List<?> data(Activity a, int id) {
        return data(a.getWindow().getDecorView(), id);
    }

    static List<?> data(View v, int id) {
        // Assumes the list's adapter is a BaseQuickAdapter and returns its backing data list, so
        // sizes and items can be checked without laying the list out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) v.findViewById(id)).getAdapter()).getData();
    }

    /** Clicks and lets ButterKnife's debounce reset, which it does on the main looper. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PopupWindow latest() {
        // Popups are tracked on the application shadow, not per activity, so this sees popups from
        // any screen.
        return shadowOf(getApplication()).getLatestPopupWindow();
    }

    static View popup(Activity a, int button) {
        // Kept so that the wait below only accepts a newly created popup, not one that is still
        // showing from an earlier tap.
        PopupWindow before = latest();
        click(a.findViewById(button));
        waitFor(() -> latest() != before && latest().isShowing());
        return latest().getContentView();
    }

    static void tap(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        // A RecyclerView that has not been laid out has no view holders. Measuring at an exact
        // width of 1080 with an unspecified height, then laying out at least 2000 px tall, creates
        // holders for the rows that fit. A position past those rows gets a null holder and fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 2000));
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    static Intent started(Class<?> cls) {
        // Peeks first so that waiting does not consume the intent. The get then removes it, so the
        // next started() call sees the following launch.
        waitFor(() -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void followIsKept(Class<? extends Activity> cls, String id) {
        // This first instance is created under TestSupport.offline. Following and then unfollowing
        // on it must still flip the button label each time.
        Activity early = TestSupport.offline(() -> Robolectric.buildActivity(cls, new Intent().putExtra("index", id)).setup().get());
        click(early.findViewById(R.id.tv_focus));
        waitFor(() -> text(early, R.id.tv_focus).equals("已关注"));
        click(early.findViewById(R.id.tv_focus));
        waitFor(() -> text(early, R.id.tv_focus).equals("关注ta"));
        // Each pass opens a fresh instance, which must show the state the previous toggle left:
        // first unfollowed, then followed. This proves the label comes from the server. The loop
        // ends unfollowed, so the check can be repeated.
        for (String[] states : new String[][]{{"关注ta", "已关注"}, {"已关注", "关注ta"}}) {
            Activity a = open(cls, "index", id);
            assertEquals(states[0], text(a, R.id.tv_focus));
            click(a.findViewById(R.id.tv_focus));
            waitFor(() -> text(a, R.id.tv_focus).equals(states[1]));
        }
    }

    /** The share popup shows the counselor and its WeChat button sends the request to WeChat (faked as installed). */
    static void shareAndChat(Activity a, String name) throws Exception {
        // Reads the SDK's WX_APP_SIGNATURE constant through reflection, so the fake package
        // installed below carries the signature held there.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Registers a package named com.tencent.mm with the package manager, which is what lets
        // the share button hand the request to WeChat in the test.
        shadowOf(getApplication().getPackageManager()).installPackage(weChat);
        View share = popup(a, R.id.iv_share);
        assertEquals(name, text(share, R.id.tv_name));
        click(share.findViewById(R.id.tv_wechat));
        // Tapping the WeChat button must close the share popup and start an activity in the WeChat
        // package.
        assertFalse(latest().isShowing());
        assertEquals("com.tencent.mm", shadowOf(getApplication()).getNextStartedActivity().getComponent().getPackageName());

        click(a.findViewById(R.id.tv_chat));
        // Robolectric does not launch started activities, so the chat screen is built from the
        // captured intent.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started(ChatActivity.class)).setup().get();
        assertEquals(name, text(chat, R.id.tv_title));
        click(chat.findViewById(R.id.tv_send));
        // Sending with an empty box only shows a toast and adds nothing, so the list later holds
        // exactly the one typed message.
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        click(chat.findViewById(R.id.tv_send));
        waitFor(() -> data(chat, R.id.rv_list).size() == 1);
        assertEquals("你好", ((ChatBean) data(chat, R.id.rv_list).get(0)).getContent());
    }

    /** The tab shows for id, not for none: at most six of the first category, then the second one's only course opens. */
    static void courseTab(Class<? extends Activity> cls, String none, String id, int first, String secondId) {
        Activity without = open(cls, "index", none);
        Activity a = open(cls, "index", id);
        View root = a.getWindow().getDecorView();
        // The course list has its own load, which open() does not wait for.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter() != null);
        assertEquals(View.GONE, without.findViewById(R.id.tv_tab_course).getVisibility());
        click(a.findViewById(R.id.tv_tab_course));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_detail_course).getVisibility());
        // The first category shows at most six courses, and the test passes the number it expects,
        // e.g. 6 for counselor 1.
        assertEquals(first, data(root, R.id.rv_list).size());
        // Tapping the second tab reloads the list for the second category, which holds one course.
        click(((ViewGroup) a.findViewById(R.id.tb_layout)).getChildAt(1));
        waitFor(() -> data(root, R.id.rv_list).size() == 1);
        tap(root, R.id.rv_list, 0);
        assertEquals(secondId, started(CourseDetailActivity.class).getStringExtra("index"));
    }

    @Test
    public void profileShowsTheCounselor() {
        HomeConsultDetailActivity a = open(HomeConsultDetailActivity.class, "index", "1");
        assertEquals("林清", text(a, R.id.tv_user_name));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.labels_domain)).getChildCount());
        assertEquals("林清从业1年，擅长情绪压力与亲子教育。", text(a, R.id.tv_resume));
        assertEquals(1, data(a, R.id.rv_list_trained_record).size());
        assertEquals("¥100.00/50分钟", text(a, R.id.tv_voice_price_pre));
        assertEquals("¥150.00/50分钟", text(a, R.id.tv_voice_price));
        // The higher regular price is shown struck through next to the lower price.
        assertTrue((((TextView) a.findViewById(R.id.tv_voice_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, a.findViewById(R.id.tv_video_price).getVisibility());
        // The schedule list loads separately from what open() waits on.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_list_time)).getAdapter() != null);
        assertEquals(7, data(a, R.id.rv_list_time).size());
        assertEquals(3, data(a, R.id.rv_list_ping).size());
        assertTrue(text(a, R.id.tv_explain).startsWith("预约须知"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_is_planner).getVisibility());
        // The same button expands and collapses the full detail, and its label changes to "收起"
        // while expanded.
        click(a.findViewById(R.id.tv_detail_open));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_detail_all).getVisibility());
        assertEquals("收起", text(a, R.id.tv_detail_open));
        click(a.findViewById(R.id.tv_detail_open));
        assertEquals(View.GONE, a.findViewById(R.id.ll_detail_all).getVisibility());

        // Counselor 10 is a planner: the planner mark shows and the screen title changes.
        HomeConsultDetailActivity planner = open(HomeConsultDetailActivity.class, "index", "10");
        assertEquals("国家二级心理咨询师丨注册督导", text(planner, R.id.tv_domain));
        assertEquals(View.VISIBLE, planner.findViewById(R.id.tv_is_planner).getVisibility());
        assertEquals("职业规划师主页", text(planner, R.id.tv_title));
    }

    @Test
    public void followIsKeptByTheServer() {
        followIsKept(HomeConsultDetailActivity.class, "2");
    }

    @Test
    public void orderButtonBooksAPickedDaySlotAndMethod() {
        HomeConsultDetailActivity a = open(HomeConsultDetailActivity.class, "index", "1");
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_list_time)).getAdapter() != null);
        List<HomeConsultTimeBean> days = (List<HomeConsultTimeBean>) data(a, R.id.rv_list_time);
        // These find the first day whose forenoon status is 3 and the first whose status is 1. If
        // no such day exists, the index runs past the list and the test throws.
        int rest = 0, open = 0;
        while (days.get(rest).getForenoon_status() != 3) rest++;
        while (days.get(open).getForenoon_status() != 1) open++;
        int[] booked = {0};
        // Books slots 1 and 2 on the open day straight through the server, so the popup has to
        // show that day as full.
        for (int slot = 1; slot <= 2; slot++) {
            Map<String, String> order = new HashMap<>();
            order.put("order_type", "2");
            order.put("consult_type", "1");
            order.put("counselor_id", "1");
            order.put("time_id", "" + slot);
            order.put("strtime", "" + days.get(open).getStrtime());
            // Failures are ignored, so a failed booking leaves the counter short and the wait
            // below does not finish.
            CallServer.request(a, "order/consult", order, (w, b, e, s) -> { }, bean -> booked[0]++);
        }
        waitFor(() -> booked[0] == 2);

        View pop = popup(a, R.id.tv_order);
        click(pop.findViewById(R.id.tv_submit));
        // Submitting before a consultation method is picked only shows a toast.
        assertEquals("请选择咨询方式", ShadowToast.getTextOfLatestToast());
        tap(pop, R.id.rv_list_time, rest);
        // A status-3 day is labelled "休息" and offers no forenoon slots.
        assertEquals("休息", text(pop, R.id.tv_time_forenoon_type));
        assertEquals(0, data(pop, R.id.rv_list_forenoon).size());
        tap(pop, R.id.rv_list_time, open);
        assertEquals("约满", text(pop, R.id.tv_time_forenoon_type));
        tap(pop, R.id.rv_list_forenoon, 0);
        // The open day is now labelled "约满", and tapping its first forenoon slot leaves that slot
        // unchecked.
        assertFalse(((HomeConsultTimeBean.ForenoonTimeBean) data(pop, R.id.rv_list_forenoon).get(0)).isCheck());
        click(pop.findViewById(R.id.ll_type2));
        tap(pop, R.id.rv_list_afternoon, 0);
        tap(pop, R.id.rv_list_time, rest);
        tap(pop, R.id.rv_list_time, open);
        // Switching to another day and back clears the afternoon pick, so the slot must be tapped
        // again before submitting.
        assertFalse(((HomeConsultTimeBean.ForenoonTimeBean) data(pop, R.id.rv_list_afternoon).get(0)).isCheck());
        tap(pop, R.id.rv_list_afternoon, 0);
        click(pop.findViewById(R.id.tv_submit));

        Intent confirm = started(HomeConsultOrderConfirmActivity.class);
        HomeConsultTimeBean.ForenoonTimeBean slot = (HomeConsultTimeBean.ForenoonTimeBean) confirm.getSerializableExtra("checkTimeBean");
        // The picked afternoon slot reaches the confirm screen with id 3 and the open day's
        // strtime. Choosing ll_type2 gives checkType 2.
        assertEquals(3, (int) slot.getId());
        assertEquals(days.get(open).getStrtime(), slot.getStrtime());
        assertEquals("1", confirm.getStringExtra("index"));
        assertEquals(2, confirm.getIntExtra("checkType", 0));
        assertEquals(2, confirm.getIntExtra("orderType", 0));
        assertEquals("0", confirm.getStringExtra("is_planner_order"));
    }

    @Test
    public void giftPackageAndExchangeButtonsBookTheirOwnWay() {
        HomeConsultDetailActivity a = open(HomeConsultDetailActivity.class, "index", "1");
        // The tv_video_forward popup submits without a time, so the confirm screen gets checkType
        // 2 and no checkTimeBean.
        click(popup(a, R.id.tv_video_forward).findViewById(R.id.tv_submit));
        Intent gift = started(HomeConsultOrderConfirmActivity.class);
        assertEquals(2, gift.getIntExtra("checkType", 0));
        assertNull(gift.getSerializableExtra("checkTimeBean"));

        HomeConsultDetailActivity pack = open(HomeConsultDetailActivity.class, "index", "1", "indexPackageID", "7", "indexPackageType", "1");
        View pop = popup(pack, R.id.tv_order_package);
        // With package extras, the package popup hides the method choice. The resulting order has
        // orderType 5, passes the package id on, and the detail screen finishes.
        assertEquals(View.GONE, pop.findViewById(R.id.ll_consult_type).getVisibility());
        click(pop.findViewById(R.id.tv_submit));
        Intent packageOrder = started(HomeConsultOrderConfirmActivity.class);
        assertEquals(5, packageOrder.getIntExtra("orderType", 0));
        assertEquals("7", packageOrder.getStringExtra("indexPackageID"));
        assertTrue(pack.isFinishing());

        HomeConsultDetailActivity exchange = open(HomeConsultDetailActivity.class, "index", "1", "indexPublicBenefit", "2");
        pop = popup(exchange, R.id.tv_exchange_coupon);
        // The public-benefit route picks ll_type3, giving checkType 3 and orderType 4, and this
        // screen also finishes.
        click(pop.findViewById(R.id.ll_type3));
        click(pop.findViewById(R.id.tv_submit));
        Intent coupon = started(HomeConsultOrderConfirmActivity.class);
        assertEquals(4, coupon.getIntExtra("orderType", 0));
        assertEquals(3, coupon.getIntExtra("checkType", 0));
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void menuButtonOrdersAPickedPackage() {
        HomeConsultDetailActivity a = open(HomeConsultDetailActivity.class, "index", "1");
        View pop = popup(a, R.id.tv_order_menu);
        click(pop.findViewById(R.id.tv_submit));
        // Submitting with no package picked only shows a toast.
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        // Picking the item at position 1 leads to the pay screen with orderType 1, and that
        // screen, built from the intent, shows ¥900.00.
        tap(pop, R.id.rv_list, 1);
        click(pop.findViewById(R.id.tv_submit));
        Intent pay = started(HomeConsultOrderPayActivity.class);
        assertEquals(1, pay.getIntExtra("orderType", 0));
        assertEquals("¥900.00", text(Robolectric.buildActivity(HomeConsultOrderPayActivity.class, pay).setup().get(), R.id.tv_price));

        HomeConsultDetailActivity none = open(HomeConsultDetailActivity.class, "index", "4");
        click(none.findViewById(R.id.tv_order_menu));
        // Counselor 4 has no packages, so the button shows a toast after its request instead of a
        // popup; the test waits because the toast is asynchronous.
        waitFor(() -> "没有获取到套餐".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreReviewsOpensThePagedList() {
        HomeConsultDetailActivity a = open(HomeConsultDetailActivity.class, "index", "1");
        click(a.findViewById(R.id.tv_ping_more));
        HomeConsultPingActivity list = Robolectric.buildActivity(HomeConsultPingActivity.class, started(HomeConsultPingActivity.class)).setup().get();
        // The first page holds ten reviews.
        waitFor(() -> data(list, R.id.rv_list).size() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // Both load-more calls must report that loading started; the first is made under
        // TestSupport.offline.
        assertTrue(TestSupport.offline(refresh::autoLoadMore));
        assertTrue(refresh.autoLoadMore());
        // Moves the main looper clock forward two seconds so that delayed load-more work runs,
        // after which the list should hold 12 reviews.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> data(list, R.id.rv_list).size() == 12);
        click(list.findViewById(R.id.iv_return));
        assertTrue(list.isFinishing());
    }

    @Test
    public void shareAndChatReachTheCounselor() throws Exception {
        shareAndChat(open(HomeConsultDetailActivity.class, "index", "1"), "林清");
    }

    @Test
    public void courseTabListsTheCounselorsCourses() {
        courseTab(HomeConsultDetailActivity.class, "3", "1", 6, "13");
    }
}
