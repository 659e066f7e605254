/*
 * Checks the home page inside MainActivity against the test server's data: headline texts, list
 * sizes, the daily style refresh, and the screens each entry starts. open() finds HomeFragment in
 * fl_content and waits until the forum, daily style and first page of ten consultants have loaded.
 * click() returns the next intent the activity started, and tap() lays out a list first so its
 * rows exist to be clicked.
 */
package com.ixvera.DandelionUser.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.DandelionUser.MainActivity;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.ui.course.CourseActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeListenDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeSearchResultActivity;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultAdapter;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Activity activity;
    private HomeFragment home;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private HomeConsultAdapter list() {
        return (HomeConsultAdapter) home.rvList.getAdapter();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up through the framework FragmentManager, not the support one.
        home = (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.fl_content);
        // Ten consultants is the first page; the paging test later expects 12 in all.
        TestSupport.waitFor(() -> home.tvForum3.length() > 0 && home.tvDailyStyle2.length() > 0 && list().getData().size() == 10);
    }

    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the next started intent consumes it, and the value is null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent tap(RecyclerView rv, int position) {
        // Exact width with an unspecified height (spec 0), then a 1080 by 2000 layout, so the
        // RecyclerView creates view holders that findViewHolderForAdapterPosition can return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 2000);
        return click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheHomeContentAndTheNextTwoOfTheDailyStyle() {
        open();
        assertEquals("如何与焦虑和平相处 亲密关系中的有效沟通", text(home.tvArticle1) + " " + text(home.tvArticle2));
        assertEquals("和父母聊天总是吵架怎么办", text(home.tvForum3));
        assertEquals(5, home.rvListVajra.getAdapter().getItemCount());
        assertEquals(2, home.rvListPlan.getAdapter().getItemCount());
        // The first daily style pair is 林清 and 小满.
        assertEquals("林清 小满", text(home.tvDailyStyle1) + " " + text(home.tvDailyStyle2));
        click(home.tvDailyStyleRefresh);
        // Refresh swaps in the next two, 王悦 and 阿树.
        TestSupport.waitFor(() -> text(home.tvDailyStyle1).equals("王悦") && text(home.tvDailyStyle2).equals("阿树"));
    }

    @Test
    public void entriesOpenSearchCourseCategoryAndCounselor() {
        open();
        Intent search = click(activity.findViewById(R.id.ll_search));
        assertEquals(HomeSearchResultActivity.class.getName(), search.getComponent().getClassName());
        // The search bar opens the result screen with indexFrom "Search".
        assertEquals("Search", search.getStringExtra("indexFrom"));
        assertEquals(CourseActivity.class.getName(), click(home.ivCourse).getComponent().getClassName());
        Intent category = tap(home.rvListVajra, 1);
        assertEquals(HomeSearchResultActivity.class.getName(), category.getComponent().getClassName());
        // Row 1 of the category grid passes its whole SnsClassBean, here 婚恋情感.
        assertEquals("婚恋情感", ((SnsClassBean) category.getSerializableExtra("index")).getCategory_name());
        // The career planning "more" link passes the category with id 5.
        assertEquals(5, (int) ((SnsClassBean) click(home.tvCareerPlanMore).getSerializableExtra("index")).getId());
        Intent planner = tap(home.rvListPlan, 1);
        assertEquals(HomeConsultDetailActivity.class.getName(), planner.getComponent().getClassName());
        // Planner row 1 opens counselor "10", and the second daily style opens "21".
        assertEquals("10", planner.getStringExtra("index"));
        assertEquals("21", click(home.llDailyStyle2).getStringExtra("index"));
    }

    @Test
    public void loadsMoreConsultantsThenTheListenersTab() {
        open();
        // The load-more call made inside TestSupport.offline must still return true.
        assertTrue(TestSupport.offline(home.refreshLayout::autoLoadMore));
        home.refreshLayout.autoLoadMore();
        // Two seconds of looper time let the refresh layout finish before the second page arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitFor(() -> list().getData().size() == 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the last page (12 in all), a further load is refused.
        assertFalse(home.refreshLayout.autoLoadMore());
        home.tabHome.getChildAt(1).performClick();
        // The second tab swaps the list for six listeners whose user_identity is 2.
        TestSupport.waitFor(() -> list().getData().size() == 6 && list().getData().get(0).getUser_identity() == 2);
        // Listener row 2 opens HomeListenDetailActivity for id "23".
        Intent listener = tap(home.rvList, 2);
        assertEquals(HomeListenDetailActivity.class.getName(), listener.getComponent().getClassName());
        assertEquals("23", listener.getStringExtra("index"));
    }

    @Test
    public void linksOpenInTheBrowserAndTheScannersLinkToo() {
        open();
        Intent article = click(home.llArticle2);
        // Article links open as ACTION_VIEW with the article URL as data.
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("https://www.example.com/article/2", article.getDataString());
        Intent scan = click(home.ivScan);
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // A scan result carrying SCAN_RESULT opens that link in turn.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://www.example.com/s"));
        assertEquals("https://www.example.com/s", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
