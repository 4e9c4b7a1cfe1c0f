/*
 * Callback an activity implements to be told when the whole app goes to the background or returns
 * from it.
 */
package com.jalsanor.base;

public interface BackgroundChangeListener {
    /**
     * @param isBackground <code>TRUE</code>如果应用在后台
     */
    void onAppBackgroundChange(boolean isBackground);
}
