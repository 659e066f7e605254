/*
 * Shows the given beans as a single checkable list, like the category filter. It reports only the
 * tapped row's position, as a string, so the caller maps positions back to its own options.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.adapter.HomeSearchTypeAdapter;
import com.ixvera.DandelionUser.ui.sns.bean.SnsClassBean;

import java.util.List;

/**
 * 价格筛选
 */
public class HomeSearchTypeTextPopWindow extends PopupWindow {
    private MyOnClick mClick;

    public HomeSearchTypeTextPopWindow(Activity activity, List<SnsClassBean> list) {
        super(activity);
        RecyclerView rvList = (RecyclerView) LayoutInflater.from(activity).inflate(R.layout.pop_home_search_list, null);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        HomeSearchTypeAdapter adapter = new HomeSearchTypeAdapter(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.check(position);
            // The position becomes text: a tap on the third row sends "2". The result depends on
            // the order of list, not on the bean's contents.
            mClick.onClick("" + position);
        });
        rvList.setAdapter(adapter);
        setContentView(rvList);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
    }

    public void setMyOnClick(MyOnClick click) {
        mClick = click;
    }

    public interface MyOnClick {
        void onClick(String data);
    }
}
