package com.example.framwork.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.framwork.glide.ImageLoaderUtils;
import com.flyco.banner.anim.BaseAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of images that turns the page by itself, with a dot for each image; the selected dot
 * plays the select animation.
 */
public class SimpleImageBanner extends FrameLayout {
    private static final long PERIOD = 5000;
    private final ViewPager mViewPager;
    private final LinearLayout mIndicators;
    private List<BannerItem> mItems = new ArrayList<>();
    private Class<? extends BaseAnimator> mSelectAnimClass;
    private int mErrorResourceId;
    private OnItemClickL mOnItemClickL;
    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            if (mItems.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mItems.size());
            }
            postDelayed(this, PERIOD);
        }
    };

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = 16;
        addView(mIndicators, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    public SimpleImageBanner setErrorResourceId(int errorResourceId) {
        mErrorResourceId = errorResourceId;
        return this;
    }

    public SimpleImageBanner isRound(boolean round) {
        setClipToOutline(round);
        setOutlineProvider(round ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        } : ViewOutlineProvider.BACKGROUND);
        return this;
    }

    public SimpleImageBanner setSelectAnimClass(Class<? extends BaseAnimator> selectAnimClass) {
        mSelectAnimClass = selectAnimClass;
        return this;
    }

    public SimpleImageBanner setSource(List<BannerItem> items) {
        mItems = new ArrayList<>(items);
        return this;
    }

    public void startScroll() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(mItems.get(position).getImgUrl()).placeholder(ImageLoaderUtils.PLACEHOLDER)
                        .error(mErrorResourceId == 0 ? ImageLoaderUtils.PLACEHOLDER : mErrorResourceId).into(image);
                image.setOnClickListener(v -> {
                    if (mOnItemClickL != null) mOnItemClickL.onItemClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicators.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(6, 0, 6, 0);
            mIndicators.addView(dot, params);
        }
        selectIndicator(0);
        pauseScroll();
        postDelayed(mScroll, PERIOD);
    }

    public void pauseScroll() {
        removeCallbacks(mScroll);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            mIndicators.getChildAt(i).setBackground(dot);
        }
        if (mSelectAnimClass != null && position < mIndicators.getChildCount()) {
            try {
                mSelectAnimClass.newInstance().playOn(mIndicators.getChildAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
