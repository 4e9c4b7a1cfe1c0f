/*
 * A plus/minus counter widget that inflates a layout holding an edit field between a decrease and
 * an increase button, sizes these from XML attributes, and keeps an int amount. Button clicks step
 * the amount within min and max and write it into the field. Every change to the field's text,
 * including those writes, passes through afterTextChanged, which parses it, caps it at max and
 * tells the OnAmountChangeListener. The field's text is therefore the one path by which a new
 * amount reaches the listener.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;


import com.en.jalsanor.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    private Button decreaseButton;
    private Button increaseButton;
    private EditText amountEditText;
    private int amount = 0;
    private int min = 0;
    private int max = 99;
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_amount_view, this);

        amountEditText = (EditText) findViewById(R.id.etAmount);
        decreaseButton = (Button) findViewById(R.id.btnDecrease);
        increaseButton = (Button) findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEditText.addTextChangedListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Attributes are read by their R.styleable index into the AmountView styleable.
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_amount_btnWidth, 50);
        // The fallback widths 50 and 80 are plain pixels, not dp, because getDimensionPixelSize
        // returns its default unchanged.
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_amount_tvWidth, 80);
        // A size of 0 means the attribute was absent, and the checks below then keep the layout's
        // own text size.
        int tvSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_amount_tvTextSize, 0);
        int btnSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_amount_btnTextSize, 0);
        max = typedArray.getInt(R.styleable.AmountView_amount_max, max);
        min = typedArray.getInt(R.styleable.AmountView_amount_min, min);
        amount = typedArray.getInt(R.styleable.AmountView_amount_value, 0);
        typedArray.recycle();

        // One LayoutParams object is shared by both buttons, so they get the same width and both
        // fill the height.
        LinearLayout.LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(btnParams);
        increaseButton.setLayoutParams(btnParams);

        if (btnSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
        }

        amountEditText.setLayoutParams(new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT));
        // This already runs afterTextChanged, but no listener can be set yet, so the initial value
        // is never reported; a value above max is cut down to max here.
        amountEditText.setText("" + amount);
        if (tvSize != 0) {
            // Like the button size, this is passed in pixels.
            amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                // The bounds are inclusive: with amount 99 and max 99, an increase does nothing
                // and writes no text.
                if (amount > min) {
                    amount--;
                    // The listener is not called here; the setText triggers afterTextChanged,
                    // which reports the new amount.
                    amountEditText.setText("" + amount);
                }
                break;
            case R.id.btnIncrease:
                if (amount < max) {
                    amount++;
                    amountEditText.setText("" + amount);
                }
                break;
            default:
                break;
        }
        amountEditText.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            return;
        }
        // Input that is not an int, such as "-" alone, is ignored like an emptied field; too many
        // digits for an int are capped like any other value above max.
        try {
            // amount takes the parsed value before the max check, so it briefly holds a too-large
            // value until the setText below re-enters this method with max.
            amount = Integer.valueOf(s.toString());
        } catch (NumberFormatException e) {
            if (TextUtils.isDigitsOnly(s)) {
                amountEditText.setText("" + max);
            }
            return;
        }
        // Only max is applied to typed text; a value below min is kept and reported. With max 99,
        // typing "150" writes "99", which re-enters this method, parses 99 and notifies the
        // listener once with 99.
        if (amount > max) {
            amountEditText.setText("" + max);
        } else if (listener != null) {
            listener.onAmountChanged(this, amount);
        }
    }

    /**
     * This changes only the bound; the current amount and text stay as they are until the next
     * click or edit.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(View view, int amount);
    }
}
