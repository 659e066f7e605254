package com.example.framwork.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderUtils {
    public static final int PLACEHOLDER = android.R.color.darker_gray;

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }

    /**
     * A round avatar.
     */
    public static void displayHeader(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }
}
