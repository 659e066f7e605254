package com.ixvera.DandelionUser.ui.home.bean;

import java.util.List;

/**
 * A province with its cities, as in the asset "brcity".
 */
public class HomeCityBean {
    private String name;
    private List<String> city;

    public String getName() {
        return name;
    }

    public List<String> getCity() {
        return city;
    }
}
