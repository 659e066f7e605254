/*
 * Robolectric tests of the course detail screen, run against the local server that TestSupport
 * starts once for the class. Every test calls open(), which rebuilds the controller field and
 * waits for the course to load. text() and shown() then read views from whichever activity was
 * opened last. A purchase is made straight through the server with call(): first course/order,
 * then order/paid. After that the test pauses and resumes the controller so the screen fetches the
 * bought state again. click() idles the main looper after each tap so that the next tap is not
 * dropped.
 */
package com.ixvera.DandelionUser.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPayActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeListenDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {
    /**
     * Replaced on each open(), so after a test opens a second course, text() and shown() only see
     * that second activity.
     */
    private ActivityController<CourseDetailActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test in the class, so all tests share one server and whatever state
        // earlier purchases left on it.
        TestSupport.startServer();
    }

    /** Buys the course as the pay screen would: a course order, then the order helper's paid route. */
    static void buy(Activity activity, String courseId) {
        // order() has to finish first, because the id it returns is sent as order_id to the paid
        // route.
        call(activity, "order/paid", "order_id", order(activity, courseId));
    }

    /** A new order of the course; its id. */
    static String order(Activity activity, String courseId) {
        // call() returns the course/order response data as a string, and getNoteJson reads
        // order_id out of it.
        return JSONUtils.getNoteJson(call(activity, "course/order", "id", courseId), "order_id");
    }

    /**
     * Turns the callback-based CallServer.request into a blocking call that returns the response
     * data as text.
     */
    private static String call(Activity activity, String path, String name, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(name, value);
        // A one-element array, because a lambda cannot assign a local variable; null means no
        // callback has run yet.
        String[] data = {null};
        // The failure callback stores "" so the wait still ends and the caller gets an empty
        // string. Success stores "" + getData(), so null data comes back as the text "null".
        CallServer.request(activity, path, params, (w, b, e, c) -> data[0] = "", bean -> data[0] = "" + bean.getData());
        // Blocks until one of the two callbacks has filled the slot.
        TestSupport.waitFor(() -> data[0] != null);
        return data[0];
    }

    private CourseDetailActivity open(String id) {
        // setup() runs create, start and resume. The "index" extra carries the course id as a
        // string.
        controller = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("index", id)).setup();
        // The detail arrives asynchronously, and a non-empty title is the sign that it has been
        // bound; a course with an empty title would keep this waiting.
        TestSupport.waitFor(() -> text(R.id.tv_content_title).length() > 0);
        return controller.get();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /** A ButterKnife click, then its debounce is let go. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shown(int id) {
        return controller.get().findViewById(id).getVisibility();
    }

    @Test
    public void showsAuthorIdentityFieldsAndAddressWhenThereIsOne() {
        open("9");
        // All seven fields are joined with spaces into one assertion, so a mismatch shows every
        // value at once. Course 9 is an author with a label and an address.
        assertEquals("小满 倾诉师 2024-03-09 10:00 孤独与陪伴 与孤独相处的方式。 19 上海市徐汇区", text(R.id.tv_name) + " " + text(R.id.tv_user_type) + " "
                + text(R.id.tv_time) + " " + text(R.id.tv_content_title) + " " + text(R.id.tv_content) + " " + text(R.id.tv_price) + " " + text(R.id.tv_address));
        // The label's background is a GradientDrawable, and its fill colour is compared as an ARGB
        // int.
        GradientDrawable label = (GradientDrawable) controller.get().findViewById(R.id.tv_user_type).getBackground();
        assertEquals(0xFFFF9C74, label.getColor().getDefaultColor());
        // Course 10's author is labelled as a plain user and has no address, so the address row is
        // hidden instead of left empty.
        open("10");
        assertEquals("用户", text(R.id.tv_user_type));
        assertEquals(View.GONE, shown(R.id.tv_address));
    }

    @Test
    public void imageCourseBannerCountsPagesAndPreviewsTheTappedImage() {
        open("1");
        // The counter is 1-based page over total: item 0 of three images reads "1/3", and
        // setCurrentItem(1) makes it "2/3".
        assertEquals("1/3", text(R.id.tv_banner_position));
        // Takes the banner's first child to be its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) controller.get().findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(1);
        assertEquals("2/3", text(R.id.tv_banner_position));
        assertNotNull(((ImageView) pager.getChildAt(1)).getDrawable()); // the placeholder of an image that can't load
        pager.getChildAt(1).performClick();
        // The preview dialog's image is found by a tag equal to the tapped image's path.
        ImageView preview = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("img/course1_2.png");
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void unboughtVideoShowsCoverAndBuyBarBoughtOnePlays() {
        open("2");
        assertEquals(View.VISIBLE, shown(R.id.iv_video_image));
        assertEquals(View.VISIBLE, shown(R.id.ll_bottom));
        buy(controller.get(), "2");
        // Pausing and resuming makes the activity reload the course, which now reports it as
        // bought.
        controller.pause().resume();
        ViewGroup player = controller.get().findViewById(R.id.tv_player_video);
        // Playback state shows up asynchronously in the player's first child, so the test waits
        // for that text before checking the hidden rows.
        TestSupport.waitFor(() -> ((TextView) player.getChildAt(0)).getText().toString().equals("播放中 video/course2.mp4"));
        assertEquals(View.GONE, shown(R.id.ll_bottom));
        assertEquals(View.GONE, shown(R.id.iv_video_image));
    }

    @Test
    public void fullScreenHidesTheRowsAndExitShowsThem() {
        open("4");
        ViewGroup player = controller.get().findViewById(R.id.tv_player_video);
        View fullScreen = player.getChildAt(1);
        int[] rows = {R.id.ll_title, R.id.ll_user, R.id.ll_content, R.id.ll_bottom};
        // Saved so the test can check that leaving full screen restores the original player
        // height.
        int height = player.getLayoutParams().height;
        fullScreen.performClick();
        for (int row : rows) assertEquals(View.GONE, shown(row));
        // In full screen the player takes the content root's height.
        assertEquals(controller.get().findViewById(android.R.id.content).getHeight(), player.getLayoutParams().height);
        fullScreen.performClick();
        for (int row : rows) assertEquals(View.VISIBLE, shown(row));
        assertEquals(height, player.getLayoutParams().height);
        buy(controller.get(), "4");
        controller.pause().resume();
        // Waiting for the cover to hide shows that the bought state has been applied.
        TestSupport.waitFor(() -> shown(R.id.iv_video_image) == View.GONE);
        fullScreen.performClick();
        // After a purchase, entering and leaving full screen must not bring back the buy bar that
        // the bought state hid.
        fullScreen.performClick();
        assertEquals(View.GONE, shown(R.id.ll_bottom));
    }

    @Test
    public void buyButtonAndCoverDialogOpenThePayScreenWithTheCourseOrder() {
        CourseDetailActivity activity = open("7");
        click(activity, R.id.tv_submit);
        // The pay screen starts only after an asynchronous order request, so the started intent is
        // waited for rather than read at once.
        Intent first = waitStarted(activity);
        assertEquals(HomeConsultOrderPayActivity.class.getName(), first.getComponent().getClassName());
        // The course price reaches the pay screen as the string "129", and orderType is expected
        // to be 6.
        assertEquals("129", first.getStringExtra("price"));
        assertEquals(6, first.getIntExtra("orderType", 0));
        click(activity, R.id.iv_video_image);
        // Tapping the cover asks for confirmation, and only the positive button goes on to order.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent second = waitStarted(activity);
        // Each route makes a new order, and the second id is expected to be the first plus one,
        // e.g. 5 then 6.
        assertEquals(Integer.parseInt(first.getStringExtra("index")) + 1, Integer.parseInt(second.getStringExtra("index")));
    }

    private Intent waitStarted(Activity activity) {
        Intent[] started = {null};
        // getNextStartedActivity consumes the intent, so the lambda keeps it in the array as soon
        // as one appears.
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void reportShowsTheReviewNotice() {
        click(open("1"), R.id.tv_right);
        assertEquals("举报成功，等待后台审核", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void avatarOpensTheConsultantOrListenerByTheLabel() {
        // Each row holds the course id, the screen expected for its author and the "index" passed
        // to it. Course 8's author opens the listener screen as id 21.
        String[][] cases = {{"1", HomeConsultDetailActivity.class.getName(), "1"}, {"8", HomeListenDetailActivity.class.getName(), "21"}};
        for (String[] c : cases) {
            CourseDetailActivity activity = open(c[0]);
            click(activity, R.id.iv_header);
            // Read without waiting, because the click starts the screen directly.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1], intent.getComponent().getClassName());
            assertEquals(c[2], intent.getStringExtra("index"));
        }
        CourseDetailActivity user = open("10");
        click(user, R.id.iv_header);
        // The author of course 10 has the user label, so tapping the avatar starts nothing.
        assertNull(shadowOf(user).getNextStartedActivity());
    }
}
