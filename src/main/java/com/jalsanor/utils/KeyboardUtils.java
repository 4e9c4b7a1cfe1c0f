/*
 * Soft-keyboard helpers. attachKeyboardLayout adds a KeyboardLayout to the activity's content
 * view, which reports keyboard state to a listener. backKeyListener makes the back key drop focus
 * from a view.
 */
package com.jalsanor.utils;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalsanor.widget.KeyboardLayout;

public class KeyboardUtils {
    public static void attachKeyboardLayout(Activity activity,KeyboardLayout.OnKeyboardStateListener listener){
        if(activity == null || activity.findViewById(android.R.id.content) == null){
            return;
        }
        KeyboardLayout keyboardLayout=new KeyboardLayout(activity);
        keyboardLayout.setKeyboardListener(listener);
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Each call adds a further layout with its own listener.
        parent.addView(keyboardLayout);
    }

    public static View.OnKeyListener backKeyListener = (view, keyCode, event) -> {
        // Only the release of the back key is consumed; the press passes on.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            view.clearFocus();
            return true;
        }
        return false;
    };
}
