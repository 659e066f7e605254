/*
 * Checks the listener profile screen, reusing the static open, click, started, text and data
 * helpers and the shared follow, share, chat and course-tab checks from
 * HomeConsultDetailActivityTest. Listener ids 21, 22 and 23 cover the offline, online and
 * in-service states. The order test walks from the profile through the confirm screen to the pay
 * screen.
 */
package com.ixvera.DandelionUser.ui.home;

import static com.ixvera.DandelionUser.ui.home.HomeConsultDetailActivityTest.click;
import static com.ixvera.DandelionUser.ui.home.HomeConsultDetailActivityTest.data;
import static com.ixvera.DandelionUser.ui.home.HomeConsultDetailActivityTest.open;
import static com.ixvera.DandelionUser.ui.home.HomeConsultDetailActivityTest.started;
import static com.ixvera.DandelionUser.ui.home.HomeConsultDetailActivityTest.text;
import static com.ixvera.DandelionUser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultPingActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeListenDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeListenOrderConfirmActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeListenDetailActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void profileShowsTheListenerInEachOnlineState() {
        HomeListenDetailActivity a = open(HomeListenDetailActivity.class, "index", "21");
        assertEquals("小满", text(a, R.id.tv_user_name));
        assertEquals("倾听师认证", text(a, R.id.tv_domain));
        assertTrue(text(a, R.id.tv_explain).startsWith("倾诉须知"));
        assertEquals(3, data(a, R.id.rv_list_ping).size());
        // Tapping tv_detail_open makes ll_detail_all visible.
        click(a.findViewById(R.id.tv_detail_open));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_detail_all).getVisibility());
        click(a.findViewById(R.id.tv_ping_more));
        // The reviews link opens HomeConsultPingActivity for the same listener id.
        assertEquals("21", started(HomeConsultPingActivity.class).getStringExtra("index"));

        // Each row gives a listener id, its status text, its text colour and its status icon.
        Object[][] states = {{"21", "不在线", R.color.color_gray_CCD2D2, R.mipmap.icon_online_off},
                {"22", "在线", R.color.color_blue_45B0FF, R.mipmap.icon_online_on},
                {"23", "服务中", R.color.color_orange_FF9C74, R.mipmap.icon_online_busy}};
        for (Object[] state : states) {
            HomeListenDetailActivity l = open(HomeListenDetailActivity.class, "index", (String) state[0]);
            assertEquals(state[1], text(l, R.id.tv_online));
            // The colour resource is resolved through the activity so the check compares actual
            // ARGB values.
            assertEquals(l.getColor((int) state[2]), ((TextView) l.findViewById(R.id.tv_online)).getCurrentTextColor());
            // The Robolectric shadow reports the resource id the icon drawable was created from.
            assertEquals(state[3], shadowOf(((ImageView) l.findViewById(R.id.iv_online)).getDrawable()).getCreatedFromResId());
            // Only listener 22's prices are checked: 30.00 in the pre-price field and 40.00 in the
            // voice price field.
            if (state[0].equals("22")) {
                assertEquals("¥30.00/30分钟", text(l, R.id.tv_voice_price_pre));
                assertEquals("¥40.00/30分钟", text(l, R.id.tv_voice_price));
            }
        }
    }

    @Test
    public void followShareAndChatWorkAsForAConsultant() throws Exception {
        HomeConsultDetailActivityTest.followIsKept(HomeListenDetailActivity.class, "21");
        HomeConsultDetailActivityTest.shareAndChat(open(HomeListenDetailActivity.class, "index", "21"), "小满");
    }

    @Test
    public void orderNeedsAnOnlineListenerAndPaysTheVoicePrice() {
        // Listener 22 is online once loaded, yet a screen built inside TestSupport.offline answers
        // the order tap with the offline toast.
        HomeListenDetailActivity early = TestSupport.offline(() -> Robolectric.buildActivity(HomeListenDetailActivity.class, new Intent().putExtra("index", "22")).setup().get());
        click(early.findViewById(R.id.tv_order));
        assertEquals("倾诉师不在线", ShadowToast.getTextOfLatestToast());
        // Offline listener 21 gets the same refusal, and in-service listener 23 gets the busy
        // toast.
        click(open(HomeListenDetailActivity.class, "index", "21").findViewById(R.id.tv_order));
        assertEquals("倾诉师不在线", ShadowToast.getTextOfLatestToast());
        click(open(HomeListenDetailActivity.class, "index", "23").findViewById(R.id.tv_order));
        assertEquals("倾诉师正在服务中", ShadowToast.getTextOfLatestToast());
        click(open(HomeListenDetailActivity.class, "index", "22").findViewById(R.id.tv_order));
        Intent intent = started(HomeListenOrderConfirmActivity.class);
        // Only online listener 22 reaches the confirm screen, with checkType 1.
        assertEquals(1, intent.getIntExtra("checkType", 0));
        HomeListenOrderConfirmActivity confirm = Robolectric.buildActivity(HomeListenOrderConfirmActivity.class, intent).setup().get();
        // The total is 30.00, the figure shown in the pre-price field rather than the 40.00 voice
        // price.
        waitFor(() -> text(confirm, R.id.tv_price_all).equals("30.00"));
        ((CheckBox) confirm.findViewById(R.id.box_explain)).setChecked(true);
        // Placing the order after ticking box_explain opens the pay screen with price "30.00" and
        // order type 3.
        click(confirm.findViewById(R.id.ll_order_place));
        Intent pay = started(HomeConsultOrderPayActivity.class);
        assertEquals("30.00", pay.getStringExtra("price"));
        assertEquals(3, pay.getIntExtra("orderType", 0));
    }

    @Test
    public void courseTabListsTheListenersCourses() {
        // Runs the shared course-tab check for this screen class with these argument values.
        HomeConsultDetailActivityTest.courseTab(HomeListenDetailActivity.class, "22", "21", 2, "14");
    }
}
