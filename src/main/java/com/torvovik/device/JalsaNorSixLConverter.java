/*
 * Decodes six-lead packets. Each 20-byte packet carries a battery byte and six points of two
 * 12-bit measured leads. convertBytes centres those two leads on MIDDLE, derives the other four
 * leads from them, and keeps a packed 16-bit copy of all six for encode when keep is set. It then
 * stores each lead on hub channels 1..6, filtered or not according to setAutoCalibrate. encode
 * concatenates the packed blocks once and caches the result on the hub.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util2.ByteUtils;

import java.util.List;

/**
 * Converter of the six-lead stream: leads I and II come from the device, III, aVR, aVL and aVF are
 * derived from them. Channels 1..6 are I, II, III, aVR, aVL, aVF.
 */
public class JalsaNorSixLConverter implements IConverter {
    public static final Parcelable.Creator<JalsaNorSixLConverter> CREATOR = new JalsaNorSixLConverterCreator();
    /**
     * Packets shorter than this are ignored.
     */
    private static final int PACKET_SIZE = 20;
    private static final int POINTS_EACH_RECEIVED = 6;
    private static final int LEADS = 6;
    /**
     * Zero line of the 12-bit samples.
     */
    private static final int MIDDLE = 2048;
    /**
     * Chosen by setAutoCalibrate; it decides whether leads pass through mUNFilter before storage.
     */
    private boolean filter;
    private JalsaNorUNFilter mUNFilter;
    /**
     * Battery level carried by the last packet.
     */
    private int battery;

    public JalsaNorSixLConverter() {
        mUNFilter = new JalsaNorUNFilter();
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected JalsaNorSixLConverter(Parcel in) {
        filter = in.readByte() != 0;
        mUNFilter = in.readParcelable(JalsaNorUNFilter.class.getClassLoader());
        battery = in.readInt();
    }

    /**
     * Returns the battery value taken from byte 1 of the last accepted packet.
     */
    int count() {
        return battery;
    }

    /**
     * The two measured leads of a packet: bytes 2..19 are six 3-byte groups, each the low byte of
     * lead I, the high nibbles of both, and the low byte of lead II.
     */
    static int[][] decodeLeads(byte[] packet) {
        int[][] leads = new int[2][POINTS_EACH_RECEIVED];
        for (int i = 0; i < POINTS_EACH_RECEIVED; i++) {
            int offset = 2 + i * 3;
            int middle = packet[offset + 1] & 0xFF;
            // Example: bytes 0x34, 0xA5, 0x7C give lead I 0x34 | 0xA00 = 2612 and lead II 0x7C |
            // 0x500 = 1404.
            leads[0][i] = (packet[offset] & 0xFF) | ((middle >> 4) << 8);
            leads[1][i] = (packet[offset + 2] & 0xFF) | ((middle & 0x0F) << 8);
        }
        return leads;
    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub hub, @NonNull byte[] packet, int type, boolean keep) {
        if (packet.length < PACKET_SIZE) {
            return;
        }
        // Byte 1 is read as the battery; byte 0 is not used here.
        battery = packet[1] & 0xFF;
        int[][] measured = decodeLeads(packet);
        int[][] leads = new int[LEADS][POINTS_EACH_RECEIVED];
        for (int i = 0; i < POINTS_EACH_RECEIVED; i++) {
            // The leads are made signed around MIDDLE so that the limb-lead formulas apply; each
            // result is shifted back by MIDDLE.
            int l1 = measured[0][i] - MIDDLE;
            int l2 = measured[1][i] - MIDDLE;
            leads[0][i] = measured[0][i];
            leads[1][i] = measured[1][i];
            // III = II − I, aVR = −(I+II)/2, aVL = I − II/2 and aVF = II − I/2. With I = 564 and
            // II = −644 after centring, the stored values are 840, 2088, 2934 and 1122.
            leads[2][i] = l2 - l1 + MIDDLE;
            // Math.round on a double returns a long, hence the cast to int.
            leads[3][i] = (int) Math.round(-0.5 * (l1 + l2)) + MIDDLE;
            leads[4][i] = (int) Math.round(l1 - 0.5 * l2) + MIDDLE;
            leads[5][i] = (int) Math.round(l2 - 0.5 * l1) + MIDDLE;
        }
        // The packed copy holds the leads before any filtering, and it is kept only while keep is
        // set.
        if (keep) hub.addByteSample(packLeads(leads), 1);
        // Row i goes to hub channel i+1, matching the channel order given above.
        for (int i = 0; i < LEADS; i++) {
            if (filter) {
                mUNFilter.filterAndStore(leads[i], hub, i + 1);
            } else {
                hub.storeIntSamples(leads[i], i + 1, keep);
            }
        }
    }

    /**
     * Each time point becomes six little-endian 16-bit values in lead order, 12 bytes.
     */
    private byte[] packLeads(int[][] leads) {
        // Six points times six leads times two bytes is 72 bytes per packet.
        byte[] result = new byte[POINTS_EACH_RECEIVED * LEADS * 2];
        int pos = 0;
        for (int i = 0; i < POINTS_EACH_RECEIVED; i++) {
            for (int lead = 0; lead < LEADS; lead++) {
                byte[] bytes = ByteUtils.toLittleEndianShort(leads[lead][i]);
                result[pos++] = bytes[0];
                result[pos++] = bytes[1];
            }
        }
        return result;
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub hub, @NonNull int[] data, int type, boolean keep) {
    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub hub, @NonNull int[][] data, int type, boolean keep) {
    }

    @Override
    public byte[] encode(DeviceDataHub hub) {
        // The array is built once and cached on the hub. Later calls return the cached array.
        if (hub.getRawData() == null) {
            List<byte[]> blocks = hub.getByteSamples().get(1);
            if (blocks == null) {
                return null;
            }
            int size = POINTS_EACH_RECEIVED * LEADS * 2;
            byte[] result = new byte[blocks.size() * size];
            for (int i = 0; i < blocks.size(); i++) {
                // Each block is one 72-byte array from packLeads, copied end to end.
                System.arraycopy(blocks.get(i), 0, result, i * size, size);
            }
            hub.setRawData(result);
        }
        return hub.getRawData();
    }

    @Override
    public void setAutoCalibrate(boolean enabled) {
        filter = enabled;
    }

    @Override
    public int[] process(int[] data) {
        // Applies the filter whatever the auto-calibrate flag is.
        return mUNFilter.filterSamples(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor.
        dest.writeByte(filter ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mUNFilter, flags);
        dest.writeInt(battery);
    }
}
