package com.example.framwork.utils;

import java.util.Calendar;

public class DateUtil {
    private static final DateUtil INSTANCE = new DateUtil();

    public static DateUtil getInstance() {
        return INSTANCE;
    }

    public int getCurTimeYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
