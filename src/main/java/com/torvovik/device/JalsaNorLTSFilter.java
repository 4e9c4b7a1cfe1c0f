package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Filter of the LTS leads: the same notch and baseline taps, applied per part.
 */
class JalsaNorLTSFilter extends JalsaNorUNFilter {
    public static final Parcelable.Creator<JalsaNorLTSFilter> CREATOR = new JalsaNorLTSFilterCreator();

    JalsaNorLTSFilter() {
    }

    /**
     * Restores only the inherited filter state; this class adds no fields.
     */
    protected JalsaNorLTSFilter(Parcel in) {
        super(in);
    }

    /**
     * Filters the samples as the next part of the channel's stream; the hub keeps and reports
     * them.
     */
    void filterAndDispatch(@NonNull int[] samples, @NonNull DeviceDataHub hub, int channel) {
        // The hub gets the filtered samples, not the raw ones.
        hub.addIntSamples(filterChannel(samples, channel), channel);
    }
}
