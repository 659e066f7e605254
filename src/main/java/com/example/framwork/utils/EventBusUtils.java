package com.example.framwork.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
