package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter of the PLUS leads: the same notch and baseline taps, one history per lead.
 */
class JalsaNorPlusFilter extends JalsaNorUNFilter {
    /**
     * Only inherited state is parcelled; this class adds no fields.
     */
    public static final Parcelable.Creator<JalsaNorPlusFilter> CREATOR = new JalsaNorPlusFilterCreator();

    JalsaNorPlusFilter() {
    }

    protected JalsaNorPlusFilter(Parcel in) {
        super(in);
    }
}
