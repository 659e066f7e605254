package com.example.framwork.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's tab row.
 */
public class CommonTabLayout2 extends CommonTabLayout {
    public CommonTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
