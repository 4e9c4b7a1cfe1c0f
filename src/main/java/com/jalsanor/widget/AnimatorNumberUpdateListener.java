/*
 * Writes one animated integer into one slot of the view's shared two-part number, then rebuilds
 * the text as first part, a dot, then second part, and redraws.
 */
package com.jalsanor.widget;

import android.animation.ValueAnimator;

class AnimatorNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final  AnimatorNumberTextView view;
    final  int index;

    AnimatorNumberUpdateListener(AnimatorNumberTextView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        String indexStr = animation.getAnimatedValue().toString();
        if (index != 0) {
            // Slots other than 0 are padded to two digits: an animated value of 5 becomes "05", so
            // the text reads "3.05" rather than "3.5".
            view.numberParts[index] = indexStr.length() > 1 ? indexStr : "0" + indexStr;
        } else {
            view.numberParts[index] = indexStr;
        }
        view.setText(view.numberParts[0] + "." + view.numberParts[1]);
        view.invalidate();
    }
}
