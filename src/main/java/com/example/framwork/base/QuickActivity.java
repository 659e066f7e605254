package com.example.framwork.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of every screen: lays out the content, binds the views, colours the status bar, registers
 * on EventBus when the class has @Subscribe methods, then hands over to the subclass.
 */
public abstract class QuickActivity extends Activity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
        getIntentData(getIntent());
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean hasSubscriber() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void getIntentData(Intent intent);

    protected abstract void initViewsAndEvents();

    /**
     * A colour resource for the status bar.
     */
    protected int getStatusBarColor() {
        return android.R.color.white;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showTwoBtnDialog(String msg, IDialogListener listener) {
        showTwoBtnDialog("提示", msg, "取消", "确定", listener);
    }

    public void showTwoBtnDialog(String title, String msg, String left, String right, IDialogListener listener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setNegativeButton(left, (dialog, which) -> listener.leftClick())
                .setPositiveButton(right, (dialog, which) -> listener.rightClick())
                .show();
    }

    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }
}
