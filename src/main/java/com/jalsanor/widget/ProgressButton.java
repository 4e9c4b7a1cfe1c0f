/*
 * Works as a clickable button-like layout showing text and, while loading, a progress bar with the
 * view disabled. Attributes supply the text, size, colors and starting state. A layout inflated
 * into this view provides the bar and the text view, and the setters keep both in sync with the
 * stored fields. loadingTransformer ties loading to an RxJava stream: it shows on subscribe and
 * hides on completion or error.
 */
package com.jalsanor.widget;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProgressButton extends ConstraintLayout {

    private MaterialProgressBar progressBar;
    private TextView textView;

    private int loadingState;
    private CharSequence text;
    private int textColor;
    private float textSize;

    private int progressColor;

    /**
     * 1 means loading. 2 is the attribute default and means idle.
     */
    private final int loadingStateCode = 1;
    private final int defaultStateCode = 2;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setStateListAnimator exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.progress_button_animator);
            setStateListAnimator(stateListAnimator);
        }

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        loadingState = array.getInt(R.styleable.ProgressButton_progress_loadingState, 2);
        // 14dp converted to pixels. It is applied later as COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        textSize = array.getDimension(R.styleable.ProgressButton_progress_textSize, DensityUtils.dpToPxF(getContext(), 14));
        text = array.getText(R.styleable.ProgressButton_progress_text);
        textColor = array.getColor(R.styleable.ProgressButton_progress_textColor, ContextCompat.getColor(getContext(), R.color.white));
        progressColor = array.getColor(R.styleable.ProgressButton_progress_color, ContextCompat.getColor(getContext(), R.color.white));
        array.recycle();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout's views here, so the lookups below
        // search this view.
        View view = inflater.inflate(R.layout.progress_button, this);
        progressBar = view.findViewById(R.id.progressBar);
        textView = view.findViewById(R.id.text);

        progressBar.setSupportIndeterminateTintList(ColorStateList.valueOf(progressColor));
        // Only state 1 shows the bar at start.
        progressBar.setVisibility(loadingState == loadingStateCode ? View.VISIBLE : View.GONE);

        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Clickable even without a click listener, so the view still takes touches and pressed
        // state.
        setClickable(true);
    }

    public boolean isLoading() {
        return loadingState == loadingStateCode;
    }

    /**
     * The transformer wraps any stream: subscription shows loading, and completion or error hides
     * it.
     */
    public <T> ObservableTransformer<T, T> loadingTransformer() {
        return upstream -> upstream.doOnSubscribe((Disposable disposable) -> showLoading())
                .doOnComplete(this::hideLoading)
                .doOnError((Throwable throwable) -> hideLoading());
    }

    public void showLoading() {
        loadingState = loadingStateCode;
        progressBar.setVisibility(View.VISIBLE);
        // Disabled while loading, so it cannot be clicked again until hideLoading.
        setEnabled(false);
    }

    public void hideLoading() {
        // isLoading compares against 1, so this value reads as not loading.
        loadingState = View.GONE;
        progressBar.setVisibility(View.GONE);
        setEnabled(true);
    }

    public int getProgressColor() {
        return progressColor;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressBar.setSupportIndeterminateTintList(ColorStateList.valueOf(progressColor));
    }

    public void setText(CharSequence text) {
        this.text = text;
        this.textView.setText(text);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }

    /**
     * Unlike the XML size, this goes through TextView.setTextSize(float), which treats the value
     * as sp.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }
}
