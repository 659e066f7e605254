/*
 * Checks two start-up paths against the local API server. The first is that launching the main
 * screen stores the user's info. The second is that an error reply reaches the detail screen's
 * error handling and shows the server's message as a toast.
 */
package com.ixvera.DandelionUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.framwork.utils.SpUtil;
import com.ixvera.DandelionUser.bean.UserInfoBean;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void launcherShowsHomeAndKeepsTheUser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user is stored only after the reply has been handled, so the looper runs until the
        // object appears.
        TestSupport.waitFor(() -> SpUtil.getObject("UserInfoBean") != null);
        assertEquals("DEMO1000", ((UserInfoBean) SpUtil.getObject("UserInfoBean")).invite_code);
        assertEquals("DEMO1000", activity.userInfo.invite_code);
    }

    @Test
    public void failureReplyReachesMErrorAndShowsItsMessage() {
        Intent intent = new Intent().putExtra("index", "999");
        HomeConsultDetailActivity activity = Robolectric.buildActivity(HomeConsultDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for a second toast as well, then clears them all, so the check below sees only the
        // toast caused by the click.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 2);
        ShadowToast.reset();
        View order = activity.findViewById(R.id.tv_order);
        order.performClick();
        // The order button stays unclickable while its request is pending and becomes clickable
        // again once the error reply has been handled.
        assertTrue(!order.isClickable());
        TestSupport.waitFor(order::isClickable);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
    }
}
