package com.fennotro.adslibrary.Utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/** Pulse animations of the app's icons: a view grows by a tenth and shrinks back. */
public class AnimUtils {
    private static AnimUtils instance;

    public static AnimUtils getInstance() {
        if (instance == null) {
            instance = new AnimUtils();
        }
        return instance;
    }

    /** One pulse about the centre of a square cell size pixels wide. */
    public void pulseAnimation1(View view, Animator.AnimatorListener listener, int size) {
        view.setPivotX(size / 2f);
        view.setPivotY(size / 2f);
        pulse(view, listener, 0);
    }

    /** Pulses until the view's activity goes. */
    public void pulseAnimationInfinite(View view, Animator.AnimatorListener listener) {
        pulse(view, listener, ValueAnimator.INFINITE);
    }

    private void pulse(View view, Animator.AnimatorListener listener, int repeatCount) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        animator.setDuration(800);
        animator.setRepeatCount(repeatCount);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
