/*
 * Reassembles FF FE framed packets from BLE chunks of any size and turns them into oximeter
 * readings on the DeviceDataHub. convertBytes passes each non-empty chunk to splitPackets, which
 * joins it with the tail kept in mCache and hands whole frames to parsePacket. A type 0x96 frame
 * yields ten breath values and ten SpO2 values, which are dispatched at once and buffered. A later
 * 0x95 frame builds a BloodOxygenData summary from those buffers and then clears them. Cache and
 * buffers are parceled, so a restored converter resumes mid-stream.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torvovik.device.data.BloodOxygenData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class BloodOxygenConverter extends SampleConverter {

    private final byte PACKAGE_HEAD_1 = (byte) 0xFF;
    private final byte PACKAGE_HEAD_2 = (byte) 0xFE;
    private final byte STRUCT_TYPE_1 = (byte) 0x95;
    private final byte STRUCT_TYPE_2 = (byte) 0x96;

    /**
     * Bytes not yet parsed, normally starting at a frame header; null until the first header
     * arrives.
     */
    private byte[] mCache;
    /**
     * Together with mBloodOxygenData, holds the 0x96 frames and their breath lists received since
     * the last summary, in arrival order.
     */
    private List<byte[]> mStruct2 = new ArrayList<>();
    private List<byte[]> mBloodOxygenData = new ArrayList<>();

    public BloodOxygenConverter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode(DeviceDataHub dataHub) {
        return new byte[0];
    }

    @Override
    public void convertInts(@NonNull DeviceDataHub dataHub, @NonNull int[] packet, int flags, boolean writing) {

    }

    @Override
    public void convertBytes(@NonNull DeviceDataHub dataHub, @NonNull byte[] packet, int flags, boolean writing) {
        if (packet.length == 0)
            return;
        splitPackets(dataHub, packet);
    }

    @Override
    public void convertMatrix(@NonNull DeviceDataHub dataHub, @NonNull int[][] packet, int flags, boolean writing) {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(mCache);
        dest.writeList(mStruct2);
        dest.writeList(mBloodOxygenData);
    }

    private void splitPackets(@NonNull DeviceDataHub dataHub, @NonNull byte[] packet) {
        int index = -1;
        for (int i = 0; i < packet.length; i++) {
            if (packet[i] == PACKAGE_HEAD_1) {
                if (i + 1 < packet.length && packet[i + 1] == PACKAGE_HEAD_2) {
                    index = i;
                    break;
                }
            }
        }
        // When a cache exists, a chunk with no header is simply appended. Otherwise the cache,
        // plus any bytes before the header, is treated as one whole frame and parsed first.
        if (mCache != null && mCache.length != 0) {
            if (index == -1) {
                // Header split across chunks: the cache minus its trailing FF is a finished frame,
                // and the next frame restarts as {FF} before the chunk is appended.
                if (mCache[mCache.length - 1] == PACKAGE_HEAD_1 && packet[0] == PACKAGE_HEAD_2 && mCache.length > 1) {
                    byte[] dst = new byte[mCache.length - 1];
                    System.arraycopy(mCache, 0, dst, 0, dst.length);
                    parsePacket(dataHub, dst);
                    mCache = new byte[]{PACKAGE_HEAD_1};
                }
                int len = mCache.length;
                mCache = Arrays.copyOf(mCache, mCache.length + packet.length);
                System.arraycopy(packet, 0, mCache, len, packet.length);
                return;
            } else if (index == 0) {
                parsePacket(dataHub, Arrays.copyOf(mCache, mCache.length));
            } else {
                byte[] dst = Arrays.copyOf(mCache, mCache.length + index);
                System.arraycopy(packet, 0, dst, mCache.length, index);
                parsePacket(dataHub, dst);
            }
        }

        if (index != -1) {
            while (index + 2 < packet.length) {
                // A frame is 2 + L bytes, where L is the byte after the header. Example: header at
                // 0, L = 5 and a 10-byte chunk give bytes 0..6 parsed and the scan moving to 7. A
                // frame that ends on the chunk's last byte also stops the loop, so it is parsed
                // from the cache when the next chunk arrives.
                int len = packet[index + 2] & 0xFF;
                if (index + 2 + len >= packet.length) {
                    break;
                }
                byte[] dst = new byte[2 + len];
                System.arraycopy(packet, index, dst, 0, dst.length);
                parsePacket(dataHub, dst);
                index = index + 2 + len;
            }
            // The rest becomes the new cache. With no cache, bytes before the first header, or a
            // whole chunk with no header, are discarded.
            mCache = new byte[packet.length - index];
            System.arraycopy(packet, index, mCache, 0, mCache.length);
        }
    }

    private void parsePacket(@NonNull DeviceDataHub dataHub, byte[] packet) {
        if (packet.length < 3)
            return;
        if (packet[0] == PACKAGE_HEAD_1 && packet[1] == PACKAGE_HEAD_2) {
            int len = (packet[2] & 0xFF) + 2;
            if (len < packet.length) {
                packet = Arrays.copyOf(packet, len);
            }
            if (packet.length < 6) {
                return;
            }
            if (packet[5] == STRUCT_TYPE_2) {
                byte[] breathList = new byte[10];
                byte[] spo2List = new byte[10];
                // Pair i sits at offsets 6 + 2i and 7 + 2i, so a full frame needs 26 bytes. A
                // shorter frame stops the loop and leaves the later entries zero.
                for (int i = 0; i < breathList.length; i++) {
                    int dataCode;
                    int index = (i << 1) + 6;
                    try {
                        dataCode = packet[index] & 0xFF;
                        breathList[i] = (byte) (dataCode & 0x7F);
                        dataCode = packet[index + 1] & 0xFF;
                        spo2List[i] = (byte) (dataCode & 0x0F);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        break;
                    }
                }

                dataHub.dispatchBloodOxygenBytes(breathList, spo2List);

                mBloodOxygenData.add(breathList);
                mStruct2.add(packet);
            } else if (packet[5] == STRUCT_TYPE_1 && packet.length > 12 && !mStruct2.isEmpty()) {
                emitBloodOxygen(dataHub, packet);
                mStruct2.clear();
                mBloodOxygenData.clear();
            }
        }
    }

    private void emitBloodOxygen(DeviceDataHub dataHub, byte[] packet) {
        BloodOxygenData data = new BloodOxygenData();
        data.setBloodOxygen(((byte) (packet[8] & 0xFF & 0x7F)));

        // The perfusion index is byte 11 clamped to 0..20 plus byte 12 clamped to 0..100, divided
        // by 100. Bytes of 0x80 and above read as negative and clamp to 0. Example: 3 and 45 give
        // 3.45.
        byte x1 = (byte) (packet[11] & 0xff);
        if (x1 > 20)
            x1 = 20;
        else if (x1 < 0)
            x1 = 0;
        byte x2 = (byte) (packet[12] & 0xff);
        if (x2 > 100)
            x2 = 100;
        else if (x2 < 0)
            x2 = 0;
        float d = x1 + x2 / 100f;
        data.setPerfusionIndex(d);

        byte[] bytes = mStruct2.get(mStruct2.size() - 1);
        // Since + binds tighter than &, the mask is 127 when bit 6 of the newest 0x96 frame's last
        // byte is clear and 255 when it is set. So 0xC8 gives 72 or 200 before the byte cast.
        int flags = (bytes[bytes.length - 1] >> 6) & 1;
        byte pulseRate = (byte) ((packet[7] & 0xFF) & (flags << 7) + 127);
        data.setPulseRate(pulseRate);

        // The 50-byte raw block always takes five breath lists: zeros if none are buffered, the
        // last one repeated if there are fewer than five, and any list past the fifth left out.
        if (mBloodOxygenData.size() < 5) {
            if (mBloodOxygenData.isEmpty()) {
                for (int i = 0; i < 5; i++) {
                    mBloodOxygenData.add(new byte[10]);
                }
            } else {
                byte[] emptyBreathList = mBloodOxygenData.get(mBloodOxygenData.size() - 1);
                int i = 5 - mBloodOxygenData.size();
                for (int j = 0; j < i; j++) {
                    mBloodOxygenData.add(emptyBreathList);
                }
            }
        }
        byte[] rawData = new byte[50];
        for (int i = 0; i < 5; i++) {
            byte[] data1 = mBloodOxygenData.get(i);
            System.arraycopy(data1, 0, rawData, i * 10, 10);
        }

        data.setData(rawData);
        dataHub.dispatchBloodOxygen(data);

    }

    public static final Parcelable.Creator<BloodOxygenConverter> CREATOR = new BloodOxygenConverterCreator();

    protected BloodOxygenConverter(Parcel in) {
        // Reads in the order writeToParcel writes: cache, then frame list, then breath lists.
        mCache = in.createByteArray();
        mStruct2 = new ArrayList<>();
        in.readList(mStruct2, byte[].class.getClassLoader());
        mBloodOxygenData = new ArrayList<>();
        in.readList(mBloodOxygenData, Byte.class.getClassLoader());
    }
}
