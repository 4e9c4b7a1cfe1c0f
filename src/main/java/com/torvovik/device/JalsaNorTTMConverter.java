package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Converter of the TTM: the same live stream (type 1) and stored records (type 2) as the STDF.
 */
public class JalsaNorTTMConverter extends JalsaNorSTDFConverter {
    public static final Parcelable.Creator<JalsaNorTTMConverter> CREATOR = new JalsaNorTTMConverterCreator();

    public JalsaNorTTMConverter() {
        super();
    }

    /**
     * Reads back what the inherited writeToParcel wrote; the TTM adds no fields of its own.
     */
    protected JalsaNorTTMConverter(Parcel in) {
        super(in);
    }
}
