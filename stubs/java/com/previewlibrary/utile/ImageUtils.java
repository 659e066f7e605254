package com.previewlibrary.utile;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import com.example.framwork.glide.ImageLoaderUtils;

import java.util.List;

/**
 * Stand-in for the image preview library, which no registry serves: shows the tapped image of the
 * list large, on a black screen (the grey placeholder while it loads or when it fails); a tap closes it.
 */
public class ImageUtils {
    public static Dialog loadImageMore(Activity activity, List<String> urls, int position) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag(urls.get(position));
        ImageLoaderUtils.display(activity, image, urls.get(position));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
        return dialog;
    }
}
