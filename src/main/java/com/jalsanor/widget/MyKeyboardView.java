/*
 * Provides an in-app keyboard that types into one bound EditText, with number, alphabet, symbol
 * and number-only layouts. The constructor loads all four layouts and shows the number layout.
 * bindInputField then attaches the target field and keeps the system soft keyboard from appearing
 * for it. Key presses go to KeyboardActionHandler. It edits the field's text at the cursor,
 * switches layouts, toggles case on the alphabet layout, or passes the text to the done listener.
 */
package com.jalsanor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.en.jalsanor.R;

import java.lang.reflect.Method;
import java.util.List;

public class MyKeyboardView extends KeyboardView {
    private Keyboard numberKeyboard;
    private Keyboard alphabetKeyboard;
    private Keyboard symbolKeyboard;
    private Keyboard numberOnlyKeyboard;


    private boolean shiftOn;

    /**
     * Mode keys use codes distinct from the platform's shift (-1), done (-4) and delete (-5).
     * These are constant variables, which lets the switch statements use them as case labels.
     */
    private final int numberModeCode = -7;
    private final int alphabetModeCode = -8;
    private final int symbolModeCode = -9;

    private EditText inputField;
    private OnDoneListener doneListener;

    public interface OnDoneListener {
        public void onDone(String text);
    }

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyboards();
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboards();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field reference is dropped on detach. Keys pressed afterwards insert nothing, and
        // done reports null.
        inputField = null;
    }

    public void setOnKeyBoardDoneListener(OnDoneListener listener) {
        doneListener = listener;
    }

    private boolean onlyNumber;

    /**
     * this method is used after initKeyboards
     *
     * @param onlyNumber True to use keyboard that only display numbers
     */
    public void setOnlyNumber(boolean onlyNumber) {
        // Passing false only records the flag and leaves the current layout showing.
        this.onlyNumber = onlyNumber;
        if(this.onlyNumber){
            setKeyboard(numberOnlyKeyboard);
        }
    }

    public boolean isOnlyNumber(){
        return onlyNumber;
    }

    @SuppressLint("NewApi")
    private void initKeyboards() {
        numberKeyboard = new Keyboard(getContext(), R.xml.keyboard_number);
        alphabetKeyboard = new Keyboard(getContext(), R.xml.keyboard_alphabet);
        symbolKeyboard = new Keyboard(getContext(), R.xml.keyboard_symbol);
        numberOnlyKeyboard = new Keyboard(getContext(), R.xml.keyboard_number_only);

        // Number layout is the default, with key previews disabled.
        setKeyboard(numberKeyboard);
        setPreviewEnabled(false);
        setOnKeyboardActionListener(new KeyboardActionHandler());
    }

    private void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void bindInputField(@NonNull EditText inputField) {
        this.inputField = inputField;

        // hide the system's soft keyboard
        this.inputField.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                hideSoftInput();
            }
        });
        // API 21 and later have setShowSoftInputOnFocus. Older versions go through the reflective
        // call, and a failure there is only logged.
        if(Build.VERSION.SDK_INT >= 21){
            this.inputField.setShowSoftInputOnFocus(false);
        }
        else{
            try {
                Method m = EditText.class.getMethod(
                        "setSoftInputShownOnFocus", boolean.class);
                m.setAccessible(true);
                m.invoke(this.inputField, false);
            }
            catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        // Also hides any system keyboard already showing.
        hideSoftInput();
    }

    private void switchKeyboard(int primaryCode, int[] keyCodes){
        // Codes other than the three mode codes change nothing.
        switch (primaryCode){
            case numberModeCode:
                setKeyboard(numberKeyboard);
                break;
            case alphabetModeCode:
                setKeyboard(alphabetKeyboard);
                break;
            case symbolModeCode:
                setKeyboard(symbolKeyboard);
                break;
        }
    }

    /**
     * Flips the shift state and rewrites the alphabet keys in place. Letter labels change case,
     * and their first code moves by 32, the ASCII gap between cases: 'a' (97) becomes 'A' (65).
     * The shift key's icon follows the state. Because the keys change in place, the case persists
     * after leaving and returning to the alphabet layout.
     */
    private void toggleCase(int primaryCode, int[] keyCodes) {
        List<Keyboard.Key> keys = alphabetKeyboard.getKeys();
        if (shiftOn) {
            shiftOn = false;
            for (Keyboard.Key key : keys) {
                if (key.label != null && isAlphabetic(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
                if(key.codes[0] == android.inputmethodservice.Keyboard.KEYCODE_SHIFT){
                    key.icon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_keyboard_shift);
                }
            }
        } else {
            shiftOn = true;
            for (Keyboard.Key key : keys) {
                if (key.label != null && isAlphabetic(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
                if(key.codes[0] == android.inputmethodservice.Keyboard.KEYCODE_SHIFT){
                    key.icon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_keyboard_shift_pressed);
                }
            }
        }
        // Labels and icons changed, so every key must be redrawn.
        invalidateAllKeys();
    }

    private final String alphabet = "abcdefghijklmnopqrstuvwxyz";

    /**
     * Single letters of either case match, while digits and symbols do not.
     */
    private boolean isAlphabetic(String text) {
        return alphabet.contains(text.toLowerCase());
    }

    class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Text and cursor are read from the bound field on each press. Without a field, only
            // layout switching and shift toggling have an effect.
            int selectionLocation = 0;
            Editable editable = null;

            if(inputField != null) {
                editable = inputField.getText();
                selectionLocation = inputField.getSelectionStart();
            }

            switch (primaryCode) {
                case alphabetModeCode:
                case numberModeCode:
                case symbolModeCode:
                    switchKeyboard(primaryCode, keyCodes);
                    break;
                case android.inputmethodservice.Keyboard.KEYCODE_SHIFT:
                    if (getKeyboard() == alphabetKeyboard) {
                        toggleCase(primaryCode, keyCodes);
                    } else if (editable != null) {
                        editable.insert(selectionLocation, Character.toString((char)primaryCode));
                    }
                    break;
                case android.inputmethodservice.Keyboard.KEYCODE_DELETE:
                    // Removes the one character before the cursor; at position 0 nothing happens.
                    if(editable != null && editable.length() > 0 && selectionLocation > 0){
                        editable.delete(selectionLocation - 1, selectionLocation);
                    }
                    break;

                case android.inputmethodservice.Keyboard.KEYCODE_DONE:
                    if(doneListener != null){
                        doneListener.onDone(editable != null ? editable.toString() : null);
                    }
                    break;
                default:
                    if(editable != null){
                        // Inserts the key code as one character at the cursor, e.g. code 49
                        // inserts "1".
                        editable.insert(selectionLocation, Character.toString((char)primaryCode));
                    }
                    break;
            }
        }

        /**
         * All handling happens in onKey, so these callbacks stay empty.
         */
        @Override
        public void onPress(int primaryCode) {


        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }
    }
}
