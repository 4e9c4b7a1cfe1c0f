// Stands in for the single-lead recorders JalsaNor STD, SimpleBLE, JalsaNor STDF and JalsaNor
// TTM: lead I at 200 Hz, 840 units/mV, ten unsigned 16-bit little-endian samples a notification.
package standin.ble;

import java.util.Arrays;
import java.util.UUID;

/**
 * STD and SimpleBLE stream as soon as notifications of 0xFFB1/0xFFB2 are on. STDF and TTM keep a
 * clock and a record memory and take AA 55 frames: 0x01 start the stream, 0x02 set the clock, 0x03
 * send the clock, 0x04 send the stored record, 0x05 send the number of records. The record comes
 * as its count (one byte) on the info characteristic, its 20-byte packets on the data
 * characteristic, and FF FF on the info characteristic at its end.
 */
public class StdRecorder extends EcgPeripheral {
    private static final byte[] HEADER = {(byte) 0xAA, (byte) 0x55};
    private static final UUID BATTERY = uuid16(0x2A19);

    private final boolean commands;
    private final UUID ecg;
    private final UUID write;
    private final UUID rtc;
    private final UUID recordInfo;
    private final UUID recordData;
    private byte[] deviceClock;
    private double recordSeconds = 2;
    private boolean recordAsked;

    /**
     * name is one of "JalsaNor STD", "SimpleBLE", "JalsaNor STDF", "JalsaNor TTM".
     */
    public StdRecorder(String name, String address) {
        super(name, address, 200, 10, 840, 2048);
        boolean ttm = name.equals("JalsaNor TTM");
        commands = ttm || name.equals("JalsaNor STDF");
        UUID ecgService = uuid16(ttm ? 0xFFF0 : 0xFFB1);
        ecg = uuid16(ttm ? 0xFFF1 : 0xFFB2);
        addCharacteristic(ecgService, ecg, NOTIFY);
        addCharacteristic(uuid16(0x180F), BATTERY, READ);
        UUID commandService = uuid16(ttm ? 0xFFF0 : 0xFFA1);
        UUID recordService = uuid16(ttm ? 0xFFF0 : 0xFFD1);
        write = uuid16(ttm ? 0xFFF2 : 0xFFA2);
        rtc = uuid16(ttm ? 0xFFF3 : 0xFFA3);
        recordInfo = uuid16(ttm ? 0xFFF4 : 0xFFD2);
        recordData = uuid16(ttm ? 0xFFF5 : 0xFFD3);
        if (commands) {
            addCharacteristic(commandService, write, WRITE);
            addCharacteristic(commandService, rtc, NOTIFY);
            addCharacteristic(recordService, recordInfo, NOTIFY);
            addCharacteristic(recordService, recordData, NOTIFY);
        }
    }

    /**
     * Length of the record kept in memory, sampled from the same heart.
     */
    public StdRecorder setRecordSeconds(double seconds) {
        this.recordSeconds = seconds;
        return this;
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        if (characteristic.equals(ecg) && !commands) {
            startStream();
        } else if (characteristic.equals(recordData) && recordAsked) {
            recordAsked = false;
            sendRecord();
        }
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        int command = command(HEADER, value);
        if (!characteristic.equals(write) || command < 0) {
            return false;
        }
        switch (command) {
            case 0x01:
                startStream();
                break;
            case 0x02:
                if (value.length != HEADER.length + 9) {
                    return false;
                }
                deviceClock = Arrays.copyOfRange(value, HEADER.length + 2, HEADER.length + 8);
                break;
            case 0x03:
                notifyValue(rtc, deviceClock != null ? deviceClock : clock());
                break;
            case 0x04:
                notifyValue(recordInfo, new byte[]{1});
                recordAsked = true;
                break;
            case 0x05:
                notifyValue(recordInfo, new byte[]{1});
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected byte[] onRead(UUID characteristic) {
        return characteristic.equals(BATTERY) ? new byte[]{(byte) battery} : null;
    }

    @Override
    protected void sendPacket(int number, double[] t) {
        notifyValue(ecg, pack(t));
    }

    private byte[] pack(double[] t) {
        byte[] packet = new byte[t.length * 2];
        for (int i = 0; i < t.length; i++) {
            int value = adc(Heart.LEAD_I, t[i]);
            packet[i * 2] = (byte) value;
            packet[i * 2 + 1] = (byte) (value >> 8);
        }
        return packet;
    }

    /**
     * The stored record: lead I of the first recordSeconds, as the live stream packs it.
     */
    private void sendRecord() {
        int count = (int) (recordSeconds * rate / samplesPerPacket);
        for (int p = 0; p < count; p++) {
            double[] t = new double[samplesPerPacket];
            for (int i = 0; i < t.length; i++) {
                t[i] = (double) (p * samplesPerPacket + i) / rate;
            }
            notifyValue(recordData, pack(t));
        }
        notifyValue(recordInfo, new byte[]{(byte) 0xFF, (byte) 0xFF});
    }

}
