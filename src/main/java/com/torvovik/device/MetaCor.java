/*
 * Drives a MetaCor ECG device over BLE on the SimpleTorvovikDevice base. Commands are framed by
 * packFrame as header A5 5A, command, length, payload and XOR checksum, then written by
 * readPassage. processBlockFiltered subscribes with a MetaCorEcgCallback. For each ECG
 * notification, that callback runs isEcgPacket, parseSamples, encodeSamples, detectBeats and the
 * converter; other frames go to dispatchResponse. The time field is shared with that callback.
 * preOffsetPoint, currentOffsetPoint and qrsDetCache keep beat-detection state across packets.
 * Parceling writes and reads converter, active and index in that order.
 */
package com.torvovik.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.ble.callback.StateListener;
import app.res.BleCore;
import app.util2.BleUuids;
import app.util2.ByteUtils;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.jni.util.MovingAverageFilter;
import com.torvovik.jni.util.QRSDetUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MetaCor extends SimpleTorvovikDevice {
    public static final Parcelable.Creator<MetaCor> CREATOR = new MetaCorCreator();
    private final int SAMPLING = 200;
    private final int ADUNIT = 840;
    private final int PASSAGE_NUMBERS = 1;


    private final String WRITE_SUUID = "0001";
    private final String WRITE_CUUID = "0002";
    private final String ECG_SUUID = "0001";
    private final String ECG_CUUID = "0003";
    private final int POINTS_EACH_RECEIVED = 20;
    private final int PART_ONE = 1;
    public static final int TYPE_COMMAND_SET_DATE = 0x01;
    public static final int TYPE_COMMAND_SET_STATUS = 0x02;
    /**
     * Set by requestInfo and read by parseBattery when a battery frame arrives through
     * dispatchResponse; it stays null until requestInfo is called.
     */
    private StateListener mBatteryCallback;
    /**
     * Packet clock advanced by 0.1 per notification in MetaCorEcgCallback. It is compared with
     * index to set the converter's final flag, and reset to 0 on subscribe unless compensate is
     * set.
     */
    float time;
    private final byte[] PACKAGE_HEADER = new byte[]{(byte) 0xA5, (byte) 0x5A}; // 数据包头
    private final int COMMAND_SET_DATE = 0x51;  // 设置设备日期
    private final int COMMAND_SET_STATUS = 0x60; // 设置设备运行状态
    private final int COMMAND_BATTERY = 0x40; // 获取设备电量
    private final int COMMAND_ECG_DATA = 0x01; // 心电数据返回
    /**
     * Calls detectQrs with a zero sample and final argument 1 for each of 160, 200 and 320 before
     * any data arrives. detectBeats later passes 0 as that argument. The Parcel constructor
     * repeats these calls, so both creation paths prepare the detector alike.
     */
    public MetaCor() {
        converter = new MetaCorConverter();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        this.qrsDetCache = new MovingAverageFilter();
    }

    /**
     * Reads in the order writeToParcel writes: converter, active flag, index.
     */
    protected MetaCor(Parcel in) {
        converter = in.readParcelable(IConverter.class.getClassLoader());
        active = in.readByte() != 0;
        index = in.readInt();
        QRSDetUtil.detectQrs(160, 0, 1);
        QRSDetUtil.detectQrs(200, 0, 1);
        QRSDetUtil.detectQrs(320, 0, 1);
        this.qrsDetCache = new MovingAverageFilter();

    }

    /**
     * Smooths successive beat-to-beat heart rates; detectBeats reports its average rather than the
     * single latest rate.
     */
    private MovingAverageFilter qrsDetCache;


    private byte[] buildConfigQuery() {
        // 对于查询命令,直接传递null
        return packFrame(PACKAGE_HEADER, 0x50, null);
    }
    private byte[] buildStatusQuery() {
        // 对于查询命令,直接传递null
        return packFrame(PACKAGE_HEADER, 0x61, null);
    }
    /**
     * Handles non-ECG frames. Only a frame starting with A5 5A whose command byte equals
     * COMMAND_BATTERY (0x40) is acted on. Null input, frames shorter than 3 bytes, and other
     * headers or commands are dropped silently.
     */
    final void dispatchResponse(byte[] responseData) {
        if (responseData == null || responseData.length < 3) {
            return;
        }
        if (responseData[0] == PACKAGE_HEADER[0] && responseData[1] == PACKAGE_HEADER[1]) {
            switch (responseData[2]) {
                // The constant is cast to byte so that it matches the signed value read from the
                // array.
                case (byte) COMMAND_BATTERY:
                    parseBattery(responseData);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(converter, flags);
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeInt(this.index);
    }

    @Override
    public void readPassage(BleDevice device, int type, NotifyListener notifyListener) {
        byte[] bytes = null;
        if (type == TYPE_COMMAND_SET_DATE) {
            bytes = buildSetDatePacket();
        } else if (type == TYPE_COMMAND_SET_STATUS) {
            bytes = buildSetStatusPacket();
        }

        BleCore.getInstance().writeCharacteristic(device,
                BleUuids.uuid128(WRITE_SUUID).toString(),
                BleUuids.uuid128(WRITE_CUUID).toString(),
                bytes,
                new MetaCorWriteCallback(this, type, notifyListener));
    }

    /**
     * Counters for detectBeats. currentOffsetPoint counts every sample fed to the detector.
     * preOffsetPoint holds that count at the last detected beat and stays 0 until the first one.
     */
    private int preOffsetPoint = 0;
    private int currentOffsetPoint = 0;

    /**
     * Byte 3 is the payload length, and it includes the payload byte at index 4, which is skipped.
     * So (length-1)/2 little-endian points are read from index 5. For example, length 201 gives
     * 100 points, and extractChannelPoints turns those into 40. A length of 0 gives no points,
     * because -1/2 truncates to 0. The loop stops before the last byte, so the checksum is never
     * read as data. The caller must ensure at least 4 bytes, as isEcgPacket does.
     */
    int[] parseSamples(byte[] responseData) {
        int len = Math.max(0, ((responseData[3] & 0xFF) - 1) / 2);
        int[] datas = new int[len];
        for (int i = 5, j = 0; i < responseData.length - 1 && j < len; i += 2, j++) {// 两位一个点，得到点数

            // Integer arithmetic multiplies by 840 before dividing by 220, so truncation happens
            // only once, at the end.
            datas[j] = (3300 - ByteUtils.bytesToUnsignedShortLE(responseData[i], responseData[i + 1]) - 32768)
                    * ADUNIT / 220;
        }
        return extractChannelPoints(datas);
    }

    // keeps the second and third point of every group of five
    private int[] extractChannelPoints(int[] points) {
        // The loop covers only complete groups of five; leftover points at the end are never read.
        int[] data = new int[points.length * 2 / 5];
        int index = 0;
        for (int i = 0; i < points.length / 5; i++) {
            data[index++] = points[i * 5 + 1];
            data[index++] = points[i * 5 + 2];
        }
        return data;
    }

    /**
     * Packs each sample as two little-endian bytes, so n samples give 2n bytes. This byte form is
     * what the converter and listener receive.
     */
    byte[] encodeSamples(int[] samples) {
        byte[] result = new byte[samples.length * 2];
        int index = 0;
        for (int i = 0; i < samples.length; i++) {
            byte[] bytes = ByteUtils.toLittleEndianShort(samples[i]);
            result[index++] = bytes[0];
            result[index++] = bytes[1];
        }
        return result;
    }

    /**
     * The payload is the run-state byte 1 followed by 127 minus it (126). With command 0x60 this
     * frames as A5 5A 60 02 01 7E plus the XOR checksum.
     */
    private byte[] buildSetStatusPacket() {
        byte[] data = new byte[2];
        data[0] = 1; // 运行状态
        int checksum = 127 - data[0];
        data[1] = (byte) checksum;
        return packFrame(PACKAGE_HEADER, COMMAND_SET_STATUS, data);
    }

    /**
     * The payload is the current Unix time in whole seconds, low byte first, so 0x12345678 seconds
     * becomes 78 56 34 12. logDeviceTime decodes the same layout.
     */
    private byte[] buildSetDatePacket() {
        long currentDateInMillis = System.currentTimeMillis(); // 获取当前时间(毫秒)
        int currentSeconds = (int) (currentDateInMillis / 1000); // 转换为秒

        byte[] data = new byte[4];
        data[0] = (byte) (currentSeconds & 0xFF);
        data[1] = (byte) ((currentSeconds >> 8) & 0xFF);
        data[2] = (byte) ((currentSeconds >> 16) & 0xFF);
        data[3] = (byte) ((currentSeconds >> 24) & 0xFF);

        return packFrame(PACKAGE_HEADER, COMMAND_SET_DATE, data);
    }

    // 封装通信帧的函数
    @Override
    protected byte[] packFrame(byte[] header, int cmd, byte[] data) {
        int dataLength = (data != null) ? data.length : 0;
        int packetSize = header.length + 1 + 1 + dataLength + 1; // header + cmd + len + data + checksum
        byte[] packet = new byte[packetSize];

        // 添加包头
        System.arraycopy(header, 0, packet, 0, header.length);
        int index = header.length;

        // 添加命令名称
        packet[index++] = (byte) (cmd & 0xFF);

        // 添加数据长度
        packet[index++] = (byte) (dataLength & 0xFF);

        // 添加数据内容
        if (data != null) {
            System.arraycopy(data, 0, packet, index, data.length);
            index += data.length;
        }

        // 计算校验和 (前面部分的异或校验)
        int checksum = 0;
        // Stops before the last slot, which is the checksum position and is still 0 here; index
        // ends at that same position.
        for (int i = 0; i < packet.length - 1; i++) {
            checksum ^= packet[i];
        }

        // 添加校验和
        packet[index] = (byte) (checksum & 0xFF);

        return packet;
    }

    @Override
    public void processBlockFiltered(@NonNull DeviceDataHub data, BleDevice device, GattListener listener, boolean compensate) {
        BleCore.getInstance().subscribeCharacteristic(device,
                BleUuids.uuid128(ECG_SUUID).toString(),
                BleUuids.uuid128(ECG_CUUID).toString(),
                new MetaCorEcgCallback(this, compensate, listener, data));
    }

    /**
     * Feeds each sample to QRSDetUtil with 200 (the SAMPLING value) and counts it. On a nonzero
     * result with an earlier beat recorded, it adds the rate between the two beat positions to
     * qrsDetCache and sends the smoothed average to dataListener.onCode. The first beat only
     * records its position. A null array is ignored.
     */
    public void detectBeats(int[] results) {
        if (results != null) {
            int qrsDetRes;
            for (int i = 0; i < results.length; i++) {
                qrsDetRes = QRSDetUtil.detectQrs(200, results[i], 0);
                currentOffsetPoint++;
                if (qrsDetRes != 0) {
                    if (preOffsetPoint != 0) {

                        float heartRatef = QRSDetUtil.heartRateBetween(200, preOffsetPoint, currentOffsetPoint);
                        // The float rate is truncated, so 71.8 is stored as 71.
                        qrsDetCache.add((int) heartRatef);
                        int heartRate = qrsDetCache.average();
                        if (dataListener != null) {
                            dataListener.onCode(heartRate);
                        }
                    }
                    preOffsetPoint = currentOffsetPoint;
                }
            }
        }
    }

    /**
     * Needs at least 4 bytes so that parseSamples can read the length byte at index 3. A match
     * requires header A5 5A and command 0x01.
     */
    boolean isEcgPacket(byte[] responseData) {
        if (responseData == null || responseData.length < 4) {
            return false;
        }
        return responseData[0] == PACKAGE_HEADER[0] && responseData[1] == PACKAGE_HEADER[1] && responseData[2] == COMMAND_ECG_DATA;
    }

    /**
     * Decodes four little-endian bytes as Unix seconds, the layout buildSetDatePacket writes. It
     * logs them as yyyy-MM-dd HH:mm:ss in the default time zone; multiplying by 1000L keeps the
     * milliseconds in long range.
     */
    private void logDeviceTime(byte... data) {
        int seconds = ((0xff & data[3]) << 24 | (0xff & data[2]) << 16 |
                (0xff & data[1]) << 8 | (0xff & data[0]));

        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(seconds * 1000L);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(calendar.getTime());
        Log.d("MetaCor", "result:  " + date);
    }

    @Override
    public void requestInfo(BleDevice device, StateListener callback) {
        Log.d("MetaCor", "调用电量接口 ");
        mBatteryCallback = callback;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new BatteryCallbackRunnable(this, callback), 500);
    }

    /**
     * The level is payload byte 4 taken as a signed byte, so a raw value above 127 is reported as
     * negative. Frames shorter than 5 bytes are ignored.
     */
    private void parseBattery(byte[] response) {
        // 提取电池电量
        if (response.length < 5) {
            return;
        }
        byte batteryLevel = response[4];
        Log.d("MetaCor", "解析电量百分比:  " + batteryLevel);
        if (mBatteryCallback != null) {
            mBatteryCallback.onStateChanged(batteryLevel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getName() {
        return "MetaCor";
    }


    @Override
    public int getAdUnit() {
        return ADUNIT;
    }

    @Override
    public int getSampling() {
        return SAMPLING;
    }

    @Override
    public int getPassageNumbers() {
        return PASSAGE_NUMBERS;
    }
}
