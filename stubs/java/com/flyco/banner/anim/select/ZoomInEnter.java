package com.flyco.banner.anim.select;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.banner.anim.BaseAnimator;

/**
 * Stand-in for FlycoBanner's ZoomInEnter, which no registry serves: the selected indicator grows
 * to one and a half times its size.
 */
public class ZoomInEnter extends BaseAnimator {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f));
    }
}
