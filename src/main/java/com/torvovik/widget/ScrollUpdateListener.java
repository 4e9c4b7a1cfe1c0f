/*
 * Animator listener that scrolls every passage of the owning view while an animation runs. On each
 * frame it divides the animated value by the duration to get a progress value and moves each
 * passage's start index left. Every update, including the final one, reposts the view's clear task
 * 500 ms later, so the task runs only once updates stop. An update that finds the state no longer
 * running cancels the animator.
 */
package com.torvovik.widget;

import android.animation.ValueAnimator;

class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ECGView.AnimationState animationState;
    final ECGView owner;

    ScrollUpdateListener(ECGView.AnimationState animationState, ECGView owner) {
        this.animationState = animationState;
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (!animationState.running) {
            animation.cancel();
            animationState.owner.handler.removeCallbacks(animationState.owner.clearTask);
            animationState.owner.handler.postDelayed(animationState.owner.clearTask, 500);
            return;
        }
        animationState.animatedValue = (float) animation.getAnimatedValue();
        animationState.owner.handler.removeCallbacks(animationState.owner.clearTask);
        animationState.owner.handler.postDelayed(animationState.owner.clearTask, 500);

        animationState.progress = animationState.animatedValue / (float) animationState.duration;
        for (int i = 0; i < animationState.owner.passages.size(); i++) {
            if (!animationState.running) {
                break;
            }
            // The shift is progress times scrollStep times scale, and the result is truncated
            // toward zero. Example: at progress 0.5 with step 100 and scale 2, a start of 300
            // becomes 200; setStartIndex clamps any negative result to 0.
            int startIndex = (int) (animationState.owner.passages.get(i).getStartIndex()
                    - animationState.progress * animationState.owner.scrollStep * animationState.owner.scale);
            animationState.owner.passages.get(i).setStartIndex(startIndex);
        }
    }
}
