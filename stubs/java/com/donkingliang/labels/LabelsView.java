/*
 * Puts all labels in one horizontal row with fixed colours, whereas the real LabelsView wraps
 * labels onto further lines.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the LabelsView library, which no registry serves: shows each label as a small
 * text in a row.
 */
public class LabelsView extends LinearLayout {
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (String label : labels) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setTextColor(Color.parseColor("#45B0FF"));
            text.setBackgroundColor(Color.parseColor("#1A45B0FF"));
            text.setPadding(12, 4, 12, 4);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = 12;
            addView(text, params);
        }
    }
}
