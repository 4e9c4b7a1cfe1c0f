/*
 * Forwards a View click to a callback together with a position fixed at construction, so one
 * callback can tell list rows apart.
 */
package app.databinding.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final ClickCallback callback;
    /**
     * The position never changes after construction, so a rebound row needs a new listener.
     */
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClicked(position, view);
    }

    public interface ClickCallback {
        void onItemClicked(int position, View view);
    }

}
