/*
 * Exercises the course list screen against the local API server: category tabs, switching tabs,
 * paging with load-more and refresh, the empty view, opening a course, and reloading after a
 * purchase. Helpers open the screen and wait for its first ten rows, switch tabs, load a second
 * page, and lay out the list to read a row's texts. The server starts once per class, so tests
 * share its data and must restore anything they change.
 */
package com.ixvera.DandelionUser.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.pay.PayStub;
import com.ixvera.DandelionUser.ui.course.adapter.CourseAdapter;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultOrderPayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    private CourseActivity activity;
    private CourseAdapter adapter;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private void open() {
        activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        adapter = (CourseAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        // The first tab's first page has ten rows, and waiting for it makes sure the list has
        // arrived before a test looks at it.
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
    }

    private void tab(int position, int count) {
        ((ViewGroup) activity.findViewById(R.id.tb_layout)).getChildAt(position).performClick();
        TestSupport.waitFor(() -> adapter.getData().size() == count);
    }

    private SmartRefreshLayout loadMore() {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // autoLoadMore must start a load here. It returns false once no more data is expected,
        // which loadMoreAppendsAndAShortPageEndsLoading checks.
        assertTrue(refresh.autoLoadMore());
        settle();
        // Twelve is the first ten rows plus a short second page of two.
        TestSupport.waitFor(() -> adapter.getData().size() == 12);
        settle();
        return refresh;
    }

    private static void settle() {
        // Moves the main looper's clock ahead two seconds, so the refresh layout's delayed tasks
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String row(int position, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out the list creates its row views, and the 10000-pixel height
        // leaves room for every row getChildAt may be asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsCategoryTabsAndTheFirstCategorysCourses() {
        open();
        ViewGroup tabs = activity.findViewById(R.id.tb_layout);
        // One tab per category in the server's data. The fourth tab, the one with no courses, is
        // used by the empty-view test.
        assertEquals(4, tabs.getChildCount());
        assertEquals("职场减压", ((TextView) tabs.getChildAt(3)).getText().toString());
        assertEquals("走出焦虑 ¥99.00", row(0, R.id.tv_title) + " " + row(0, R.id.tv_price));
    }

    @Test
    public void anotherTabListsThatCategory() {
        open();
        tab(1, 2);
        assertEquals("亲密关系修复", row(0, R.id.tv_title));
    }

    @Test
    public void loadMoreAppendsAndAShortPageEndsLoading() {
        open();
        // A load-more made while offline must fail without adding rows or blocking later loads, so
        // the next loadMore still reaches twelve.
        assertTrue(TestSupport.offline(((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout))::autoLoadMore));
        SmartRefreshLayout refresh = loadMore();
        assertEquals("告别拖延", adapter.getData().get(11).getCourse_title());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void refreshRestartsAtPageOne() {
        open();
        // Refreshing after page two brings the list back to the first ten rows.
        assertTrue(loadMore().autoRefresh());
        settle();
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
    }

    @Test
    public void emptyCategoryAndNoCategoryShowTheEmptyView() throws Exception {
        open();
        tab(3, 0);
        ViewGroup empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", ((TextView) empty.getChildAt(0)).getText().toString());
        JsonObject seed = TestSupport.seed();
        // Empties the category list in the server's live data so the screen opens with no tabs at
        // all. The finally block puts the list back for the other tests that share this server.
        JsonElement categories = seed.remove("courseCategories");
        seed.add("courseCategories", new JsonArray());
        try {
            activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
            TestSupport.waitFor(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        } finally {
            seed.add("courseCategories", categories);
        }
    }

    @Test
    public void courseTapOpensItsDetail() {
        open();
        // Laying out the list first makes the second row's view exist before it is clicked.
        row(1, R.id.tv_title);
        ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The second row's course id, 2, travels as a string in the "index" extra.
        assertEquals("2", intent.getStringExtra("index"));
    }

    @Test
    public void paidCourseReloadsTheTabsFirstPageAndLoadMoreGoesOn() {
        open();
        loadMore();
        Intent intent = new Intent(activity, HomeConsultOrderPayActivity.class).putExtra("price", "39")
                .putExtra("index", CourseDetailActivityTest.order(activity, "3")).putExtra("orderType", 6);
        View pay = Robolectric.buildActivity(HomeConsultOrderPayActivity.class, intent).setup().get().findViewById(R.id.tv_pay);
        // PayStub reports success only around the click, and is reset right after so later tests
        // see unpaid results.
        PayStub.setPaid(true);
        pay.performClick();
        PayStub.setPaid(false);
        // The purchase makes the course list reload its current tab's first page, dropping from
        // twelve rows back to ten.
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        assertEquals("情绪急救箱", adapter.getData().get(2).getCourse_title());
        // Loading more must reach twelve again, which shows that paging restarted from page one.
        loadMore();
    }
}
