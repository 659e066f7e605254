/*
 * Two-column city filter: the left list holds province names, the right list the cities of the
 * checked province. Picking a province rebuilds the city list. Picking a city checks it and
 * reports its name through the listener.
 */
package com.ixvera.DandelionUser.ui.home.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.DandelionUser.R;
import com.ixvera.DandelionUser.ui.home.adapter.HomeSearchTypeAdapter;
import com.ixvera.DandelionUser.ui.home.bean.HomeCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市筛选：省份，再选城市
 */
public class HomeSearchAddressPopWindow extends PopupWindow {
    private MyOnClick mClick;

    public HomeSearchAddressPopWindow(Activity activity, List<HomeCityBean> list) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_home_search_address, null);
        List<String> names = new ArrayList<>();
        for (HomeCityBean bean : list) names.add(bean.getName());
        HomeSearchTypeAdapter provinceAdapter = new HomeSearchTypeAdapter(HomeSearchTypeAdapter.beans(names));
        // list must hold at least one province, since the city column starts with the first
        // province's cities to match the check on row 0 below.
        HomeSearchTypeAdapter cityAdapter = new HomeSearchTypeAdapter(HomeSearchTypeAdapter.beans(list.get(0).getCity()));
        provinceAdapter.check(0);
        provinceAdapter.setOnItemClickListener((adapter, v, position) -> {
            provinceAdapter.check(position);
            // New unchecked city beans replace the old ones, so a city checked under another
            // province is not carried over.
            cityAdapter.setNewInstance(HomeSearchTypeAdapter.beans(list.get(position).getCity()));
        });
        cityAdapter.setOnItemClickListener((adapter, v, position) -> {
            cityAdapter.check(position);
            // Reports the city name only, without its province; mClick must be set with
            // setMyOnClick before a city is tapped.
            mClick.onClick(cityAdapter.getData().get(position).getCategory_name());
        });
        RecyclerView rvProvince = view.findViewById(R.id.rv_province);
        rvProvince.setLayoutManager(new LinearLayoutManager(activity));
        rvProvince.setAdapter(provinceAdapter);
        RecyclerView rvCity = view.findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        rvCity.setAdapter(cityAdapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
    }

    public void setMyOnClick(MyOnClick click) {
        mClick = click;
    }

    public interface MyOnClick {
        void onClick(String address);
    }
}
