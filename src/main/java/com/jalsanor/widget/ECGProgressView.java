/*
 * A heart-rate display built in code on ConstraintLayout. A CircleProgressView fills the layout,
 * the numeric value sits centred, a unit label sits just below it and a heart icon just above it.
 * The icon can pulse with an inflated animator. Progress calls are passed straight to the circle.
 * Text sizes come from the SeekBarCard styleable and are read before the child views exist,
 * because initViews applies them.
 */
package com.jalsanor.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

public class ECGProgressView extends ConstraintLayout {

    private float unitTextSize;
    private TextView heartRateView;
    private TextView unitView;
    private float valueTextSize;
    private ImageView loveIcon;
    private CircleProgressView circleView;
    private Animator loveAnimator;


    public ECGProgressView(Context context) {
        this(context, null);
    }

    public ECGProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ECGProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The value and unit sizes fall back to what DensityUtils.dpToPxSize returns for 8 and 4,
        // and are used as pixel sizes below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarCard, defStyleAttr, 0);
        valueTextSize = typedArray.getDimension(R.styleable.SeekBarCard_seekbar_valueTextSize, DensityUtils.dpToPxSize(context, 8.0F));
        unitTextSize = typedArray.getDimension(R.styleable.SeekBarCard_seekbar_unitTextSize, DensityUtils.dpToPxSize(context, 4.0F));
        init();
    }

    private void init() {
        // initViews must run first, because the constraints built in layoutViews refer to
        // heartRateView's id.
        initViews();
        layoutViews();
    }

    private void initViews() {
        circleView = new CircleProgressView(getContext());
        // Each child gets a resource id so that ConstraintLayout can resolve constraints that
        // point at it.
        circleView.setId(R.id.ecg_progress_view_circle);

        heartRateView = new TextView(getContext());
        heartRateView.setId(R.id.ecg_progress_view_hr);
        // The attribute dimension is already in pixels, so it is applied as a pixel size.
        heartRateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        heartRateView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        unitView = new TextView(getContext());
        unitView.setId(R.id.ecg_progress_view_bpm);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
        unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorLightBlack));
        unitView.setText(getContext().getString(R.string.bpm).toUpperCase());

        loveIcon = new ImageView(getContext());
        loveIcon.setId(R.id.ecg_progress_view_love);
        loveIcon.setImageResource(R.drawable.ic_favorite);

        // The animator is inflated once and bound to the icon; setIconAnimShow only starts, pauses
        // or resumes this one instance.
        loveAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.ecg_progress_love_anim);
        loveAnimator.setTarget(loveIcon);
    }

    private void layoutViews() {
        // A size of 0 with constraints on all four sides stretches the circle to fill the layout.
        LayoutParams circleParams = new LayoutParams(0, 0);
        // These constraints refer to the parent, whether or not this layout has an id.
        circleParams.startToStart = LayoutParams.PARENT_ID;
        circleParams.endToEnd = LayoutParams.PARENT_ID;
        circleParams.topToTop = LayoutParams.PARENT_ID;
        circleParams.bottomToBottom = LayoutParams.PARENT_ID;
        circleView.setLayoutParams(circleParams);

        LayoutParams hrParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hrParams.startToStart = LayoutParams.PARENT_ID;
        hrParams.endToEnd = LayoutParams.PARENT_ID;
        hrParams.bottomToBottom = LayoutParams.PARENT_ID;
        hrParams.topToTop = LayoutParams.PARENT_ID;
        heartRateView.setLayoutParams(hrParams);

        LayoutParams bpmParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bpmParams.startToStart = LayoutParams.PARENT_ID;
        bpmParams.endToEnd = LayoutParams.PARENT_ID;
        // The unit below the value and the icon above it, all centred horizontally, stack icon,
        // value and unit around the middle.
        bpmParams.topToBottom = heartRateView.getId();
        unitView.setLayoutParams(bpmParams);


        LayoutParams loveParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loveParams.startToStart = LayoutParams.PARENT_ID;
        loveParams.endToEnd = LayoutParams.PARENT_ID;
        loveParams.bottomToTop = heartRateView.getId();
        loveIcon.setLayoutParams(loveParams);

        // Children added later draw on top, so this order paints the circle over the unit label,
        // and the value and icon over the circle.
        addView(unitView);
        addView(circleView);
        addView(heartRateView);
        addView(loveIcon);
    }


    public float getProgress() {
        return circleView.getProgress();
    }

    public float getSecondProgress() {
        return circleView.getSecondProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps the pulse from running on after the view leaves the window.
        if (loveAnimator != null) {
            loveAnimator.cancel();
        }
    }

    public void setIconAnimShow(boolean animShow) {
        // Animator pause, resume and isPaused exist only from API 19; below that this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            if (animShow) {
                // A paused animator is resumed, one never started is started, and a running one is
                // left alone, so repeated calls do not restart the pulse.
                if (loveAnimator.isStarted() && loveAnimator.isPaused()) {
                    loveAnimator.resume();
                } else if (!loveAnimator.isStarted()) {
                    loveAnimator.start();
                }
            } else {
                loveAnimator.pause();
            }
        }
    }

    public void setProgress(float progress) {
        // Progress changes at once, while setSecondProgress is animated by the circle.
        circleView.setProgress(progress);
    }

    public void setSecondProgress(float secondProgress) {
        circleView.setSecondProgress(secondProgress);
    }

    public void setUnit(String text) {
        unitView.setText(text);
    }

    public void setValue(int value) {
        heartRateView.setText(String.valueOf(value));
    }
}
