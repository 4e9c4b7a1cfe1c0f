package com.jalsanor.adapter.databinding.adapters;

import android.text.method.TransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding adapter for the transformation method of a text, e.g. a password shown as dots or in
 * plain text.
 */
public class TransformationMethodAdapter {

    /**
     * In an edit field the cursor stays at the end when the method changes.
     */
    public static void setTransformationMethod(TextView view, TransformationMethod method) {
        // Returning early on the same method keeps the cursor where the user put it.
        if (view.getTransformationMethod() == method) {
            return;
        }
        view.setTransformationMethod(method);
        // view.length() is the text length, so the cursor lands after the last character.
        if (view instanceof EditText) {
            ((EditText) view).setSelection(view.length());
        }
    }
}
