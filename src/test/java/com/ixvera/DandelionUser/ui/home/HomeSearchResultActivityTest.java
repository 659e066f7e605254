/*
 * Checks the search result screen's filters, sort tabs and paging by comparing the ids shown in
 * the list with the server's expected order. Filters come from intent extras, the keyword box, or
 * popups opened from the tab bar. expect() waits for an exact id list, and tap() lays out a
 * popup's list before tapping a row.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.TestSupport;
import com.ixvera.DandelionUser.ui.home.activity.HomeConsultDetailActivity;
import com.ixvera.DandelionUser.ui.home.activity.HomeSearchResultActivity;
import com.ixvera.DandelionUser.ui.home.adapter.HomeConsultAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeRecommendBean;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchResultActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup().get();
    }

    /**
     * Reads ids in adapter order, so the checks also cover sorting.
     */
    private static List<Integer> ids(Activity a) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        for (HomeRecommendBean.DataBean bean : ((HomeConsultAdapter) rv.getAdapter()).getData()) ids.add(bean.getId());
        return ids;
    }

    private static void expect(Activity a, Integer... ids) {
        try {
            // The lambda needs final values, so the varargs are compared as a list on each poll.
            TestSupport.waitFor(() -> ids(a).equals(Arrays.asList(ids)));
        } catch (AssertionError e) {
            // If the wait fails, this assertEquals reports the expected list next to the shown
            // one.
            assertEquals(Arrays.asList(ids), ids(a));
        }
    }

    private static void click(Activity a, int id) {
        // Idling first lets pending posted work finish before the new click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static View popup(Activity a, int tab) {
        // A one-element array lets the polling lambda hand out the popup it found.
        PopupWindow[] pop = new PopupWindow[1];
        TestSupport.waitFor(() -> {
            // The tab is clicked again on each poll until a showing popup appears.
            click(a, tab);
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop[0] != null && pop[0].isShowing();
        });
        return pop[0].getContentView();
    }

    /** Taps row position of the list id in view (0: view is the list). */
    private static void tap(View view, int id, int position) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // The height is at least 1000 so rows exist even when measuring gave a smaller height.
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1000));
        RecyclerView rv = id == 0 ? (RecyclerView) view : view.findViewById(id);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void searchesTheGivenThenTheTypedKeyword() {
        Activity a = open(new Intent().putExtra("indexWord", "职场").putExtra("indexFrom", "Search"));
        // Arriving from search hides ll_search_style, and the keyword 职场 matches ids 2, 4, 7, 9
        // and 12.
        assertEquals(View.GONE, a.findViewById(R.id.ll_search_style).getVisibility());
        expect(a, 2, 4, 7, 9, 12);
        EditText search = a.findViewById(R.id.et_search);
        // A blank keyword is refused with a toast.
        search.setText(" ");
        click(a, R.id.iv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        HomeConsultAdapter adapter = (HomeConsultAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
        List<?> shown = adapter.getData();
        click(a, R.id.tv_tab_all);
        // A new list object shows the "all" tab really reloaded; its ids stay the same, so the
        // rejected blank did not replace 职场.
        TestSupport.waitFor(() -> adapter.getData() != shown);
        assertEquals(Arrays.asList(2, 4, 7, 9, 12), ids(a));
        search.setText("林");
        click(a, R.id.iv_search);
        // The typed keyword 林 matches only id 1.
        expect(a, 1);
    }

    @Test
    public void categoryFromTheHomePageThenFromThePopup() {
        SnsClassBean category = new SnsClassBean();
        category.setId(5);
        category.setCategory_name("职业规划");
        Activity a = open(new Intent().putExtra("index", category));
        // Category 5 from the home page lists 3, 5, 8 and 10 and labels the tab 职业规划.
        expect(a, 3, 5, 8, 10);
        assertEquals("职业规划", text(a, R.id.tv_style));
        // Row 2 of the category popup picks 婚恋情感, giving 2, 5, 7, 10 and 12.
        tap(popup(a, R.id.tv_style), 0, 2);
        expect(a, 2, 5, 7, 10, 12);
        assertEquals("婚恋情感", text(a, R.id.tv_style));
        // A category with a null id applies no filter and gives the plain first page.
        category.setId(null);
        expect(open(new Intent().putExtra("index", category)), 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
    }

    @Test
    public void cityPickedByProvince() {
        Activity a = open(new Intent());
        expect(a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        View view = popup(a, R.id.tv_city);
        // Province row 2 then city row 0 picks 杭州, which leaves ids 3 and 8.
        tap(view, R.id.rv_province, 2);
        tap(view, R.id.rv_city, 0);
        expect(a, 3, 8);
        assertEquals("杭州", text(a, R.id.tv_city));
    }

    @Test
    public void priceBandOnTheLowestEffectivePrice() {
        Activity a = open(new Intent());
        expect(a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        // Price row 1 is "200元以下", which leaves ids 1 and 2.
        tap(popup(a, R.id.tv_price), 0, 1);
        expect(a, 1, 2);
        assertEquals("200元以下", text(a, R.id.tv_price));
    }

    @Test
    public void practiceTimeSexAndAge() {
        Activity a = open(new Intent());
        expect(a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        View view = popup(a, R.id.tv_choose);
        // Time row 3, sex row 1 and age row 3 are applied together by tv_submit and leave ids 7
        // and 9.
        tap(view, R.id.rv_time, 3);
        tap(view, R.id.rv_sex, 1);
        tap(view, R.id.rv_age, 3);
        view.findViewById(R.id.tv_submit).performClick();
        expect(a, 7, 9);
    }

    @Test
    public void sortTabs() {
        Activity a = open(new Intent());
        expect(a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        click(a, R.id.tv_tab_num);
        // Each sort tab reorders the first page of ten; the price sorts put ids 8 and 9, and 4 and
        // 5, out of plain id order.
        expect(a, 9, 6, 3, 11, 8, 5, 2, 10, 7, 4);
        click(a, R.id.tv_tab_price_down);
        expect(a, 12, 11, 10, 8, 9, 7, 6, 4, 5, 3);
        click(a, R.id.tv_tab_price_up);
        expect(a, 1, 2, 3, 5, 4, 6, 7, 9, 8, 10);
    }

    @Test
    public void loadMoreUntilTheLastPageAndEmptyView() {
        Activity a = open(new Intent());
        expect(a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // The load-more call made inside TestSupport.offline must return true, and a second, plain
        // call must also be accepted.
        assertTrue(TestSupport.offline(refresh::autoLoadMore));
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second page adds ids 11 and 12.
        expect(a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the last page, a further load is refused.
        assertFalse(refresh.autoLoadMore());
        ((EditText) a.findViewById(R.id.et_search)).setText("无此人");
        click(a, R.id.iv_search);
        // A keyword with no match empties the list and shows empty_view.
        expect(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void rowShowsTheLowestPriceAndOpensTheDetail() {
        Activity a = open(new Intent());
        expect(a, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        // measure(0, 0) leaves both sizes unspecified, and the 10000-high layout ensures row 0 has
        // a view holder.
        rv.layout(0, 0, 1080, 10000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("林清", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Consultant 1's row shows its lowest price followed by 起.
        assertEquals("¥100.00起", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeConsultDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the id as the string "1".
        assertEquals("1", next.getStringExtra("index"));
    }
}
