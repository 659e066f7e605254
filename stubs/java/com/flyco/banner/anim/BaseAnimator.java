package com.flyco.banner.anim;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Stand-in for FlycoBanner's animator base, which no registry serves: plays an animation on a
 * view.
 */
public abstract class BaseAnimator {
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        setAnimation(view);
        animatorSet.setDuration(200).start();
    }
}
