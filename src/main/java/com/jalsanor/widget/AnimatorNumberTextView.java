/*
 * Animates a displayed decimal number toward a new value by splitting the old and the new number
 * into an integer part and a two-digit fraction part. Each part is driven by its own linear
 * ValueAnimator. The animators pass their frames to an AnimatorNumberUpdateListener tagged with
 * the part index, 0 for the integer part and 1 for the fraction. Both run for the duration from
 * the animator_duration attribute, 500 ms by default.
 */
package com.jalsanor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.text.DecimalFormat;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.en.jalsanor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnimatorNumberTextView extends AppCompatTextView {

    private Paint paint;
    String[] numberParts;
    private long duration;
    private DecimalFormat decimalFormat;
    private String currentNumber = "0.00";
    private List<ValueAnimator> cachedAnimators;

    private List<ValueAnimator> animators;
    private List<String> texts;


    public AnimatorNumberTextView(Context context) {
        this(context, null);
    }

    public AnimatorNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AnimatorNumberTextView);
        duration = typedArray.getInt(R.styleable.AnimatorNumberTextView_animator_duration, 500);
        // Falls back to "0.00" if the attribute is absent, so the later
        // Float.parseFloat(currentNumber) has a value to parse.
        String initialNumber = typedArray.getString(R.styleable.AnimatorNumberTextView_animator_number);
        currentNumber = initialNumber != null ? initialNumber : "0.00";
        numberParts = new String[2];
        setText(currentNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    private void prepareAnimators(String number) {
        animators = new ArrayList<>();
        // Both values are rounded to two decimals in the English locale so the split finds a "."
        // separator; for example "3.456" becomes "3.46", giving parts "3" and "46".
        String numberPart[] = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(number)).split("\\.");
        String oldNumberParts = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(currentNumber));
        oldNumberParts = oldNumberParts.indexOf(".") == 0 ? "0" + oldNumberParts : oldNumberParts;
        String[] currentParts = oldNumberParts.split("\\.");
        ValueAnimator valueAnimator;
        boolean hasGrow = false;
        for (int i = 0; i < 2; i++) {
            int oldNumber = Integer.parseInt(currentParts[i]);
            int newNumber = Integer.parseInt(numberPart[i]);
            // When the integer part rose, the fraction runs up to 99 and then on to its new value,
            // so going from 3.50 to 5.20 animates 3→5 alongside 50→99→20.
            if (i == 1 && hasGrow) {
                valueAnimator = ValueAnimator.ofInt(oldNumber, 99, newNumber);
            } else {
                valueAnimator = ValueAnimator.ofInt(oldNumber, newNumber);
            }
            if (newNumber > oldNumber) {
                hasGrow = true;
            }
            valueAnimator.setDuration(duration);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new AnimatorNumberUpdateListener(this, i));
            animators.add(valueAnimator);
        }
    }

    /**
     * prepareAnimators reads currentNumber as the starting value, so it is replaced only after the
     * animators are built; input that Float.parseFloat rejects throws before anything changes.
     */
    public void setNumber(String number) {
        prepareAnimators(number);
        startAnimators();
        currentNumber = number;
    }

    public void startAnimator(ValueAnimator valueAnimator) {
        valueAnimator.start();
    }

    public void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            animators.get(i).start();
        }
    }

    private void reset() {

    }
}
