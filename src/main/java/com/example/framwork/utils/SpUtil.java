package com.example.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps Serializable objects in the app's SharedPreferences.
 */
public class SpUtil {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void putObject(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            sPreferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            LogPlus.e(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key) {
        String text = sPreferences.getString(key, null);
        if (text == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return (T) in.readObject();
        } catch (Exception e) {
            LogPlus.e(e);
            return null;
        }
    }

    public static <T> void putList(String key, List<T> list) {
        putObject(key, new ArrayList<>(list));
    }

    public static <T> ArrayList<T> getList(String key) {
        return getObject(key);
    }
}
