/*
 * Builds three single-choice groups from parallel resource arrays, each shown in a five-column
 * grid. Each group has one array of display names and one array of values. Taps record their
 * group's value in mValues, and submit sends all three values to the listener without dismissing
 * the popup.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.adapter.HomeSearchTypeAdapter;

import java.util.Arrays;

/**
 * 筛选：从业年限、性别、年龄；每组第一项“不限”的值为""
 */
public class HomeSearchChoosePopWindow extends PopupWindow {
    /**
     * LISTS, NAMES and VALUES are parallel: index 0 is the years group, 1 sex and 2 age. Each
     * VALUES array must be at least as long as its NAMES array.
     */
    private static final int[] LISTS = {R.id.rv_time, R.id.rv_sex, R.id.rv_age};
    private static final int[] NAMES = {R.array.search_time, R.array.search_sex, R.array.search_age};
    private static final int[] VALUES = {R.array.search_time_value, R.array.search_sex_value, R.array.search_age_value};
    /**
     * Starts with an empty string per group, matching check(0) on each group's first row, so a
     * submit before any tap still sends a value for every group.
     */
    private final String[] mValues = {"", "", ""};
    private MyOnClick mClick;

    public HomeSearchChoosePopWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_home_search_choose, null);
        for (int i = 0; i < LISTS.length; i++) {
            // Copy of i for the lambda, which needs an effectively final index to know which slot
            // of mValues to write.
            int group = i;
            String[] values = activity.getResources().getStringArray(VALUES[i]);
            HomeSearchTypeAdapter adapter = new HomeSearchTypeAdapter(
                    HomeSearchTypeAdapter.beans(Arrays.asList(activity.getResources().getStringArray(NAMES[i]))));
            adapter.check(0);
            adapter.setOnItemClickListener((a, v, position) -> {
                adapter.check(position);
                // A display row and its value share an index; tapping position 2 in the sex grid,
                // for example, stores the third entry of that group's value array.
                mValues[group] = values[position];
            });
            RecyclerView rvList = view.findViewById(LISTS[i]);
            rvList.setLayoutManager(new GridLayoutManager(activity, 5));
            rvList.setAdapter(adapter);
        }
        // The values go out in group order: years, then sex, then age.
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> mClick.onClick(mValues[0], mValues[1], mValues[2]));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
    }

    public void setMyOnClick(MyOnClick click) {
        mClick = click;
    }

    public interface MyOnClick {
        void onClick(String time, String sex, String age);
    }
}
