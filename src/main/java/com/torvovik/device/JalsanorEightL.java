package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.ble.callback.GattCallback;
import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.res.BleCore;
import app.res.ResourceIds;
import app.core.res.callback.BleError;
import app.util2.BleUuids;
import app.util2.ByteUtils;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class JalsanorEightL extends SimpleTorvovikDevice {
    private static final int DEFAULT_LENGTH = 770;
    private static final int MAX = 2000;
    private static final int MIN = 0;
    private static final int PART_ONE = 1;
    private final int SAMPLING = 64;
    private final int ADUNIT = 102;
    private final int PASSAGE_NUMBERS = 12;
    private byte PARSE_TYPE = 0;
    private int PARSE_PACKAGE_LENGHT = 2000;
    private final int WRITE_SUUID = 0xFFA1;
    private final int WRITE_CUUID = 0xFFA2;
    private final int READ_SUUID = 0xFFB1;
    private final int READ_CUUID = 0xFFB2;
    private final int ECG_SUUID = 0xFFC1;
    private final int ECG_CUUID = 0xFFC2;
    private final byte[] PACKAGE_HEADER = new byte[]{(byte) 160, (byte) 161};
    private GattCallback mCallback;
    private ByteBuffer byteBuffer;
    private final byte[] ECG_HEADER = new byte[]{};
    float time = 0;
    private final int POINTS_EACH_RECEIVED = 1;
    private int preOffsetPoint = 0;
    private int currentOffsetPoint = 0;
    private int currentEcgPackLength = 0;
    private int packOffset = 0;
    private int headerStart = -1;
    private int headerEnd = -1;
    private int preLength = -1;
    private final int OFFSET_YEAR = 2000;
    private MovingAverageFilter qrsDetCache;

    public static final int set_parameter_command = 0x01;
    public static final int get_parameter_command = 0x03;
    public static final int get_Version_command = 0x04;
    public static final int start_Command = 0x06;
    public static final int stop_command = 0x0d;


    public JalsanorEightL() {
        this.converter = new JalsaNorEightLConverter();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        qrsDetCache = new MovingAverageFilter();
    }

    @Override
    public int getSampling() {
        return SAMPLING;
    }

    @Override
    public String getName() {
        return "JalsaNor 8L";
    }

    @Override
    @DrawableRes
    public int getDeviceIcon() {
        return ResourceIds.DrawableIds.ic_device_jalsanor_un;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public int getAdUnit() {
        return ADUNIT;
    }

    @Override
    public int getPassageNumbers() {
        return PASSAGE_NUMBERS;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.converter, flags);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void sendSettings(BleDevice device, GattCallback callback) {
        mCallback = callback;
        BleCore.getInstance().enableNotify(device,
                BleUuids.uuid16(READ_SUUID).toString(),
                BleUuids.uuid16(READ_CUUID).toString(),
                new JalsanorEightLRawCallback(this, callback));
    }

    @Override
    public void requestMeasure(BleDevice device, GattListener callback) {
        BleCore.getInstance().enableNotify(device,
                BleUuids.uuid16(WRITE_SUUID).toString(),
                BleUuids.uuid16(WRITE_CUUID).toString(), new JalsanorEightLCallback(this, callback));
    }

    private void resetState() {
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        headerStart = -1;
        preLength = -1;
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub record, BleDevice device, GattListener callback, boolean showProgress) {
        resetState();
        BleCore.getInstance().enableNotify(device,
                BleUuids.uuid16(ECG_SUUID).toString(),
                BleUuids.uuid16(ECG_CUUID).toString(), new JalsanorEightLDataCallback(this, callback, record, showProgress));
    }

    @Override
    public void readPassage(BleDevice device, int command, NotifyListener callback) {
        BleCore.getInstance().write(device,
                BleUuids.uuid16(WRITE_SUUID).toString(),
                BleUuids.uuid16(WRITE_CUUID).toString(), buildCommand(command), new EightLForwarder(this, callback));
    }

    @Override
    public void sendParams(BleDevice device, Map<String, String> params, NotifyListener callback) {
        int day = 0;
        long millis = 0;
        try {
            day = Integer.parseInt(params.get("day"));
            millis = Long.parseLong(params.get("time"));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(new BleError(e.getMessage()));
            return;
        }
        BleCore.getInstance().write(device,
                BleUuids.uuid16(WRITE_SUUID).toString(),
                BleUuids.uuid16(WRITE_CUUID).toString(),
                buildSetTimePacket(day, millis),
                new JalsanorEightLStreamCallback(this, callback));
    }

    @Override
    public void writeRegister(BleDevice device, int mCommand, NotifyListener callback) {
        BleCore.getInstance().write(device,
                BleUuids.uuid16(WRITE_SUUID).toString(),
                BleUuids.uuid16(WRITE_CUUID).toString(), buildCommand(mCommand), new EightLForwarder(this, callback));
    }

    @Override
    public void enableNotify(BleDevice device, GattListener gattCallback) {
        BleCore.getInstance().enableNotify(device, BleUuids.uuid16(READ_SUUID).toString(), BleUuids.uuid16(READ_CUUID).toString(),
                new EightLStateCallback(this, gattCallback));
    }

    boolean isValidHeader(byte[] data) {
        return data != null && data.length >= 4 && data[0] == (byte) 0xa0 && data[1] == (byte) 0xa1;
    }

    boolean isStatusPacket(byte[] data) {
        return data != null && data.length >= 4 && data[0] == (byte) 0xa0 && data[1] == (byte) 0xa1 && 7 == (data[3]);
    }

    final void dispatchPacket(byte[] packet) {
        if (isValidHeader(packet)) {
            int size = packet[2];
            int type = packet[3];
            switch (type) {
                case 0x02:
                    handleRealtimeData(packet, size);
                    break;
                case 0x05:
                    handleVersionInfo(packet, size);
                    break;
                case 0x07:
                    handleCommandResult(packet, size);
                    break;
                case 0x08:
                    handleInfoFrame(packet, size);
                    break;
            }
        }
    }

    /**
     * Hands every framed packet of the settings stream to the settings callback as it came.
     */
    final void handleEventData(byte[] packet) {
        if (isValidHeader(packet) && mCallback != null) mCallback.onData(packet);
    }

    private void handleVersionInfo(byte[] versionPack, int size) {
        if (versionPack.length < 5) return;
        byte firmware = versionPack[4];
        int v1 = firmware & 0XF;
        int v2 = (firmware & 0XF0) >> 4;
        if (mCallback != null) mCallback.onSize(v1, v2);
    }

    private void handleCommandResult(byte[] commandPack, int size) {
        if (commandPack.length < 5) return;
        byte command = commandPack[4];
        if (mCallback != null) mCallback.onProgress(command);
    }

    private void handleRealtimeData(byte[] eegPack, int size) {
        if (eegPack.length < 13) return;
        byte state = eegPack[5];
        byte year = eegPack[6];
        byte month = eegPack[7];
        byte day = eegPack[8];
        byte hour = eegPack[9];
        byte minute = eegPack[10];
        byte second = eegPack[11];
        byte flags = eegPack[12];

        boolean isCharging = ((flags >> 0x04) & 0x01) == 0x01;
        charging = isCharging;
        deviceState = state;
        if (mCallback != null) mCallback.onTimed(isCharging, state, toTimeMillis(2000 + year, month, day, hour, minute, second));
    }

    private void handleInfoFrame(byte[] ecgPack, int size) {
        if (ecgPack.length < 10) return;
        int year = ecgPack[4] & 0xFF;
        int month = ecgPack[5] & 0xFF;
        int day = ecgPack[6] & 0xFF;
        int hour = ecgPack[7] & 0xFF;
        int minute = ecgPack[8] & 0xFF;
        int second = ecgPack[9] & 0xFF;
        if (mCallback != null) {
            if (second == 0x01) {
                mCallback.onSample(true, minute, hour, day, month, year);
            } else {
                mCallback.onSample(false, 0, 0, 0, 0, year);
            }
        }
    }

    /**
     * Decodes 12 channel ECG samples from a given raw byte array.
     * Every 3-byte group holds two 12-bit values; the four derived leads are computed from the
     * first group of every four groups.
     *
     * @param packet      The raw packet; decoding starts at byte 8.
     * @param totalLength The size of the array that receives the decoded values.
     * @return A two-dimensional integer array where each dimension represents different channels of the ECG data.
     * If an exception occurs while decoding the bytes, the method returns null.
     */
    private int[][] decodeEcgSamples(byte[] packet, int totalLength) {
        if (packet == null || totalLength < 0) return null;
        int[] samples12 = new int[totalLength]; // Decoded values of all channels, interleaved.

        try {
            // Skip the first 8 bytes as they are part of the packet header.
            int packetIndex = 8;

            int subArrayIndex = 0;
            // Processing loop to decode ECG data.
            while (packetIndex < packet.length - 1) {

                // The first of every four 3-byte groups is followed by the four derived leads.
                boolean needAugment = (packetIndex - 8) % 12 == 0;

                byte lowByte_2 = packet[packetIndex];

                // The middle byte holds the upper four bits of both values.
                byte gainByte = (byte) ((packet[packetIndex + 1] >> 4) & 0x0f);

                byte lowByte_1 = (byte) (packet[packetIndex + 1] & 0x0f);
                byte highByte_2 = packet[packetIndex + 2];


                int channel_1 = ByteUtils.bytesToUnsignedShortBE(gainByte, lowByte_2);
                int channel_2 = ByteUtils.bytesToUnsignedShortBE(lowByte_1, highByte_2);

                // Store the two decoded channels.
                samples12[subArrayIndex++] = channel_1;
                samples12[subArrayIndex++] = channel_2;

                // If augmentation is needed, calculate and store the augmented value.
                if (needAugment) {
                    int[] enhaV = computeAugmentedLeads(channel_1, channel_2);
                    System.arraycopy(enhaV, 0, samples12, subArrayIndex, enhaV.length);
                    subArrayIndex += enhaV.length;
                }

                packetIndex += 3;
            }
        } catch (Exception e) {
            // Log any exceptions.
            e.printStackTrace();
            // Return null if an exception occurred during decoding.
            return null;
        }
        // Process the extracted data to transform it into desired ECG samples.
        int[][] transmitData = reshapeChannels(12, samples12, true);
        return transmitData;
    }

    private int[] decodeRawWithDerivedLeads(byte[] samples, int sampleSize) {
        int[] raw = new int[sampleSize / 2 * 3];
        int indexD = 8;
        int indexS = 0;
        while (indexD < sampleSize) {
            raw[indexS] = samples[indexD];
            // At every ninth byte the derived leads of the last two values are written from the current slot on.
            if (indexD % 9 == 0) {
                int[] derived = computeAugmentedLeads(raw[indexS - 1], raw[indexS]);
                System.arraycopy(derived, 0, raw, indexS, derived.length);
                indexS += derived.length;
            }
            indexD++;
            indexS++;
        }
        return raw;
    }

    private int[] decodeRawBytes(byte[] samples, int sampleSize) {
        int[] raw = new int[sampleSize];
        int indexD = 8;
        int indexS = 0;
        while (indexD < sampleSize) {
            raw[indexS] = samples[indexD];
            indexD += 1;
            indexS += 1;
        }
        return raw;

    }

    private int[] decodeSamples16(byte[] samples, int sampleSize) {
        int[] raw = new int[sampleSize];
        int indexD = 8;
        int indexS = 0;
        while (indexD < sampleSize) {
            raw[indexS] = ByteUtils.bytesToUnsignedShortLE(samples[indexD], samples[indexD + 1]);
            indexD += 1 + 1;
            indexS += 1 + 1;
        }
        return raw;

    }

    private int getPreLength() {
        if (preLength == -1) return DEFAULT_LENGTH;
        return preLength;
    }

    /**
     * Buffers incoming bytes and extracts a packet once both its start and its end have been located.
     *
     * @param packet The bytes just received.
     * @return The extracted packet, a fixed placeholder packet if its size does not match its size field,
     * or null if no complete packet is available yet.
     */
    final byte[] receivePacket(byte[] packet) {
        // Initialize the byte buffer if it is not already initialized.
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(PARSE_PACKAGE_LENGHT);
        }

        // Clear the buffer, and the header start found in it, if adding the new packet exceeds
        // buffer capacity.
        if (byteBuffer.position() + packet.length >= PARSE_PACKAGE_LENGHT) {
            byteBuffer.clear();
            headerStart = -1;
        }

        // Add the new packet data to the buffer.
        byteBuffer.put(packet);

        // Determine the header and ending of the packet if not already done.
        if (headerStart == -1) {
            // Duplicate buffer for operations, preserving the original buffer state.
            ByteBuffer duplicate = byteBuffer.duplicate();
            byte[] dst1 = new byte[duplicate.position()];

            // Transfer duplicate buffer's data into an array and search for the header start.
            duplicate.flip();
            duplicate.get(dst1);
            headerStart = findHeaderStart(dst1);
        }
        if (headerStart != -1 && headerEnd == -1) {
            // Duplicate buffer for operations, preserving the original buffer state.
            ByteBuffer duplicate = byteBuffer.duplicate();
            int diff = duplicate.position();
            int copyCount = diff > 100 ? 100 : diff;

            //Move read pointer to the beginning of the buffer
            duplicate.flip();

            byte[] dst2 = new byte[copyCount];

            //Only the last (at most 100) buffered bytes are searched for the packet end
            int pos = diff - copyCount;
            duplicate.position(pos);

            duplicate.get(dst2, 0, dst2.length);
            try {
                headerEnd = findHeaderEnd(dst2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (headerEnd != -1) {
                headerEnd = pos + headerEnd;
                if (headerEnd == headerStart) {
                    headerEnd = -1;
                }
            }
        }
        // Process the complete packet when both header and packet end are identified.
        if (headerStart != -1 && headerEnd != -1) {
            int length = byteBuffer.position();
            byte[] dstAll = new byte[length];

            // Reset buffer position and copy buffer content into a new array.
            byteBuffer.flip();
            byteBuffer.get(dstAll);

            // Split the content into header part and body part.
            int headerLength = Math.max(headerEnd - headerStart, 0);
            int bodyStart = Math.min(Math.max(headerEnd, 0), length);
            byte[] dstHeader = new byte[Math.min(headerLength, Math.max(length - headerStart, 0))];
            byte[] dstBody = new byte[length - bodyStart];
            System.arraycopy(dstAll, headerStart, dstHeader, 0, dstHeader.length);
            System.arraycopy(dstAll, bodyStart, dstBody, 0, dstBody.length);

            // Reset buffer and place remaining body data back into the buffer.
            byteBuffer.clear();
            byteBuffer.put(dstBody);

            // Reset the header and ending indices for the next packet.
            headerStart = -1;
            headerEnd = -1;

            // Calculate the expected packet size and validate against the actual packet size.
            if (dstHeader.length < 6) {
                return buildAckPacket();
            }
            int payloadLength = ByteUtils.bytesToUnsignedShortBE(dstHeader[4], dstHeader[5]);
            int packetSize = (ECG_HEADER.length + 2) + 1 + payloadLength;
            if (dstHeader.length != packetSize) {
                // Return the fixed placeholder packet if the size does not match.
                return buildAckPacket();
            }

            // Return the complete packet.
            return dstHeader;
        }

        // Return null if the packet is not yet fully received.
        return null;
    }

    public byte[] buildCommand(int command0) {
        return packFrame(PACKAGE_HEADER, command0, null);
    }

    /**
     * Builds the set-parameter frame carrying the day value and the encoded date and time.
     *
     * @param day  The value placed after the leading checksum byte.
     * @param date The time in milliseconds.
     * @return The complete frame.
     */
    private byte[] buildSetTimePacket(int day, long date) {
        byte startSerialNumber = ByteUtils.checksum("");
        byte[] dateBytes = encodeDateTime(date);
        byte endSerialNumber = ByteUtils.checksum("");
        byte[] data = new byte[1 + 1 + dateBytes.length + 1];
        data[0] = startSerialNumber;
        data[1] = (byte) day;
        System.arraycopy(dateBytes, 0, data, 2, dateBytes.length);
        data[2 + dateBytes.length] = endSerialNumber;
        return packFrame(PACKAGE_HEADER, set_parameter_command, data);
    }

    /**
     * Encodes a time as year (offset from 2000), month, day, hour, minute and second bytes.
     *
     * @param date The time in milliseconds.
     * @return The six encoded bytes.
     */
    private byte[] encodeDateTime(long date) {
        Date time = new Date(date);
        return new byte[]{
                (byte) (time.getYear() + 1900 - OFFSET_YEAR & 0xFF),
                (byte) (time.getMonth() + 1 & 0xFF),
                (byte) (time.getDate() & 0xFF),
                (byte) (time.getHours() & 0xFF),
                (byte) (time.getMinutes() & 0xFF),
                (byte) (time.getSeconds() & 0xFF)
        };
    }

    private int findHeaderStart(byte[] receiver) {
        for (int i = 0; i < receiver.length; i++) {
            boolean fit;
            if (receiver[i] == ECG_HEADER[0]) {
                if (i + ECG_HEADER.length > receiver.length) return -1;
                fit = true;
                for (int j = 0; j < ECG_HEADER.length; j++) {
                    if (ECG_HEADER[j] != receiver[i + j]) {
                        fit = false;
                        break;
                    }
                }
            } else {
                fit = false;
            }
            if (fit) {
                return i;
            }
        }
        return -1;
    }

    private int findHeaderEnd(byte[] receiver) {
        try {
            for (int i = receiver.length - 1; i >= 0; i--) {
                boolean fit = false;
                if (receiver[i] == ECG_HEADER[3]) {
                    for (int j = ECG_HEADER.length - 1; j >= 0; j--) {
                        int k = i - (3 - j);
                        if (k < 0 || ECG_HEADER[j] != receiver[k]) {
                            fit = false;
                            break;
                        } else fit = true;
                    }
                }
                if (fit) return i - ECG_HEADER.length + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    private int indexOfHeader(byte[] bytes) {
        return new String(bytes).indexOf(new String(ECG_HEADER));
    }

    /**
     * Extracts and parses data packets from a given byte array.
     * <p>
     * The payload size is read from bytes 4 and 5 and the data type from byte 7;
     * the samples start at byte 8.
     *
     * @param bytes The byte data containing the packet to be parsed.
     * @return The parsed samples per channel, or null if the type is not decoded.
     */
    int[][] parseDataPacket(byte[] bytes) {
        // Extract and parse packet size from the given byte data.
        if (bytes == null || bytes.length < 8) return null;
        int packSize2 = ByteUtils.bytesToUnsignedShortBE(bytes[4], bytes[5]);
        int Type = bytes[7];
        PARSE_TYPE = bytes[7];
        // Call the parseByType method to parse data of the determined type.
        int[][] samples = parseByType(bytes, packSize2 - 2, 8, Type);
        return samples;
    }


    /**
     * Parses data based on the type of data provided.
     *
     * @param result   The data to be parsed.
     * @param size     The size of the data to be parsed.
     * @param senIndex The starting index (offset) for parsing the data.
     * @param type     The type of data to be parsed.
     * @return A two-dimensional array containing the parsed data, or null for any type other than ECG (4).
     */
    private int[][] parseByType(byte[] result, int size, int senIndex, int type) {
        switch (type) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                //ECG data parsing
                return decodeEcgSamples(result, size);
            case 5:
                break;
            case 6:
                break;
            case 8:
                break;
        }
        return null;
    }


    // Returns the eight bits of a byte as a string, most significant bit first.
    public static String toBinaryString(byte value) {
        return "" + ((value >> 7) & 1) + ((value >> 6) & 1) + ((value >> 5) & 1) +
                ((value >> 4) & 1) + ((value >> 3) & 1) + ((value >> 2) & 1) +
                ((value >> 1) & 1) + ((value >> 0) & 1);
    }

    public void detectBeats(int... sample) {
        if (sample != null) {
            for (int i = 0; i < sample.length; i++) {
                int duet = QRSDetUtil.detectQrs(SAMPLING, sample[i], 0);
                currentOffsetPoint += 1;
                if (duet != 0) {
                    if (preOffsetPoint != 0) {
                        float hrvSample = QRSDetUtil.heartRateBetween(SAMPLING, preOffsetPoint, currentOffsetPoint);
                        qrsDetCache.add((int) hrvSample);
                        int hrvAver = qrsDetCache.average();
                        if (dataListener != null) dataListener.onCode(hrvAver);
                    }
                    preOffsetPoint = currentOffsetPoint;
                }
            }
        }
    }

    // Derives lead III, aVR, aVL and aVF from leads I and II, each offset by 4095.
    private int[] computeAugmentedLeads(int l1, int l2) {
        int av_r = (int) Math.round((0 - 0.5 * (l1 + l2)) + 4095);
        int av_l = (int) Math.round(l1 - 0.5 * (l2) + 4095);
        int av_fa = (int) Math.round((l2) - 0.5 * (l1) + 4095);
        int l3 = l2 - l1 + 4095;
        return new int[]{l3, av_r, av_l, av_fa};
    }

    private int[][] reshapeChannels(int channels, int[] channelData, boolean gettingData) {
        int dataLength = channelData.length / PASSAGE_NUMBERS;
        int[][] result = new int[channels][dataLength];
        int subscriptRows = 0;
        int subscriptLines = 0;
        for (int i = 0; i < channelData.length; i++) {
            if (i != 0 && i % PASSAGE_NUMBERS == 0) {
                subscriptRows++;
                subscriptLines = 0;
            }
            result[subscriptLines][subscriptRows] = channelData[i];
            subscriptLines++;
        }
        return result;
    }

    private byte[] packShorts(int... data) {
        byte[] returned = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {

            byte[] packge = ByteUtils.toLittleEndianShortCompact(data[i]);
            System.arraycopy(packge, 0, returned, i * 2, packge.length);
        }
        return returned;
    }

    byte[] packSamples(int[][] samples) {
        byte[] unpacked = new byte[samples[0].length * samples.length * 2];
        for (int j = 0; j < samples[0].length; j++) {
            byte[] byteRows = packShorts(samples[0][j], samples[1][j], samples[2][j], samples[3][j],
                    samples[4][j], samples[5][j], samples[6][j], samples[7][j], samples[8][j],
                    samples[9][j], samples[10][j], samples[11][j]);
            System.arraycopy(byteRows, 0, unpacked, j * samples.length * 2, byteRows.length);

        }
        return unpacked;
    }

    /**
     * Builds a fixed 777-byte packet that starts with the ECG header followed by 3, 2, 1, 4.
     *
     * @return The packet.
     */
    private byte[] buildAckPacket() {
        byte[] ackPack = new byte[]{
                ECG_HEADER[0], ECG_HEADER[1], ECG_HEADER[2], ECG_HEADER[3], 0x03, 0x02, 0x01, 0x04

        };
        byte[] returnApk = new byte[777];
        System.arraycopy(ackPack, 0, returnApk, 0, ackPack.length);
        return returnApk;
    }

    /**
     * Builds a frame: header, length byte, command, optional payload and an XOR checksum of all preceding bytes.
     *
     * @param headerFooter The frame header.
     * @param command      The command byte.
     * @param payload      The payload, may be null.
     * @return The frame.
     */
    @Override
    protected byte[] packFrame(byte[] headerFooter, int command, byte[] payload) {
        int length = 0;
        if (payload != null) length = payload.length;
        //1:Packet length
        length += 1;
        byte[] data = new byte[headerFooter.length + length + 1 + 1];

        int pos = 0;
        System.arraycopy(headerFooter, 0, data, pos, headerFooter.length);
        pos += headerFooter.length;
        data[pos++] = (byte) (length & 0x00ff);
        data[pos++] = (byte) (command & 0x00ff);
        if (payload != null) {
            System.arraycopy(payload, 0, data, pos, payload.length);
            pos += payload.length;
        }
        byte crc = 0;
        for (int i = 0; i < data.length - 1; i++) {
            crc = (byte) (crc ^ data[i]);
        }
        data[pos] = (byte) (crc & 0x00ff);
        return data;
    }

    public static long toTimeMillis(int year, int month, int day, int hour, int min, int sec) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, min, sec);
        return calendar.getTimeInMillis();
    }


    protected JalsanorEightL(Parcel in) {
        converter = in.readParcelable(IConverter.class.getClassLoader());
        this.active = in.readByte() != 0;
        this.index = in.readInt();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(SAMPLING, 0, 1);
        qrsDetCache = new MovingAverageFilter();

    }

    public static final Parcelable.Creator<JalsanorEightL> CREATOR = new JalsanorEightLCreator();
}
