package com.jalsanor.ui.me.reservation;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * Handles the doctor header of a reservation: the doctor's introduction shows in two lines until
 * it is expanded.
 */
public class ReservationHandler {
    private final ObservableBoolean expanded = new ObservableBoolean(false);

    public ObservableBoolean getExpanded() {
        return expanded;
    }

    public void onExpandClick(View view) {
        // The layout observes this flag, so toggling it expands or collapses the introduction
        // without a manual refresh.
        expanded.set(!expanded.get());
    }
}
