package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: the same class under its 1.x
 * name, handing all of its work on to the served 2.x kernel. 1.x brings its own header and footer;
 * here each is a line of text.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new Indicator(context, "正在刷新"));
        setRefreshFooter(new Indicator(context, "正在加载"));
    }

    private static class Indicator extends SimpleComponent implements RefreshHeader, RefreshFooter {
        private final TextView mText;

        Indicator(Context context, String text) {
            super(context, null, 0);
            mText = new TextView(context);
            mText.setText(text);
            mText.setGravity(Gravity.CENTER);
            mText.setPadding(0, 30, 0, 30);
            addView(mText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            mText.setText(noMoreData ? "没有更多数据了" : "正在加载");
            return true;
        }
    }
}
