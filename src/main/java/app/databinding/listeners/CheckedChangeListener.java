/*
 * Adapts a CompoundButton checked-state change into a callback that also gets a position fixed at
 * construction, so one callback can serve many list rows.
 */
package app.databinding.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeCallback callback;
    /**
     * The position is captured once; a row that is rebound to another position needs a new
     * listener.
     */
    final int position;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onItemChecked(position, buttonView, isChecked);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

}
