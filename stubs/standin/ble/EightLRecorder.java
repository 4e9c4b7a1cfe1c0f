// Stands in for the JalsaNor 8L: a twelve-lead recorder that measures leads I, II and V1..V6 as
// 12-bit samples (zero line 2048, 102 units/mV, 64 time points a second); the app derives III,
// aVR, aVL and aVF.
package standin.ble;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Commands are A0 A1 frames (length = payload + 1, command, payload, XOR of every byte before)
 * written to 0xFFA1/0xFFA2: 0x01 set the parameters (day and date), 0x03 get them, 0x04 get the
 * version, 0x06 start, 0x0D stop. Each is acknowledged on 0xFFB1/0xFFB2 with A0 A1 len 07 command;
 * the version comes as A0 A1 len 05 firmware, and once a second a state frame A0 A1 len 02 0 state
 * yy MM dd hh mm ss flags (bit 4 of flags: charging). While started, the ECG goes out on
 * 0xFFC1/0xFFC2 in 20-byte pieces of 777-byte packets: a 4-byte sync word, the payload length
 * (770, big-endian), 0x01, the type 0x04, 64 time points of four groups [a low byte, a high
 * nibble << 4 | b high nibble, b low byte] holding (I, II), (V1, V2), (V3, V4), (V5, V6), and an
 * XOR check byte. The app's ECG_HEADER, which should hold that sync word, is empty.
 */
public class EightLRecorder extends EcgPeripheral {
    private static final byte[] HEADER = {(byte) 0xA0, (byte) 0xA1};
    /**
     * The sync word of the ECG packets; the app's value is lost, so this one is the stand-in's.
     */
    public static final byte[] ECG_HEADER = {(byte) 0xA5, (byte) 0x5A, (byte) 0xA5, (byte) 0x5A};
    private static final UUID COMMAND = uuid16(0xFFA2);
    private static final UUID STATUS = uuid16(0xFFB2);
    private static final UUID ECG = uuid16(0xFFC2);
    private static final int[][] GROUPS = {{1, 2}, {7, 8}, {9, 10}, {11, 12}};

    private int state;
    private final Runnable sendState = new Runnable() {
        @Override
        public void run() {
            byte[] time = clock();
            notifyValue(STATUS, frame(0x02, 0, state, time[0], time[1], time[2], time[3], time[4], time[5], 0));
            after(1000, this);
        }
    };

    public EightLRecorder(String address) {
        super("JalsaNor 8L", address, 64, 64, 102, 2048);
        addCharacteristic(uuid16(0xFFA1), COMMAND, WRITE | NOTIFY);
        addCharacteristic(uuid16(0xFFB1), STATUS, NOTIFY);
        addCharacteristic(uuid16(0xFFC1), ECG, NOTIFY);
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        if (characteristic.equals(STATUS)) {
            after(1000, sendState);
        }
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        int command = command(value);
        switch (command) {
            case 0x06:
                state = 1;
                startStream();
                break;
            case 0x0D:
                state = 0;
                stopStream();
                break;
            case 0x04:
                notifyValue(STATUS, frame(0x05, 0x21));
                break;
            case 0x01:
            case 0x03:
                break;
            default:
                return false;
        }
        notifyValue(STATUS, frame(0x07, command));
        return true;
    }

    @Override
    protected void sendPacket(int number, double[] t) {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(ECG_HEADER, 0, ECG_HEADER.length);
        int length = 2 + t.length * 12;
        packet.write(length >> 8);
        packet.write(length);
        packet.write(0x01);
        packet.write(0x04);
        for (double time : t) {
            for (int[] leads : GROUPS) {
                int a = adc(leads[0], time);
                int b = adc(leads[1], time);
                packet.write(a);
                packet.write(((a >> 8) & 0x0F) << 4 | ((b >> 8) & 0x0F));
                packet.write(b);
            }
        }
        byte check = 0;
        for (byte b : packet.toByteArray()) {
            check ^= b;
        }
        packet.write(check);
        byte[] data = packet.toByteArray();
        for (int start = 0; start < data.length; start += 20) {
            byte[] piece = new byte[Math.min(20, data.length - start)];
            System.arraycopy(data, start, piece, 0, piece.length);
            notifyValue(ECG, piece);
        }
    }

    private static byte[] frame(int command, int... payload) {
        byte[] data = new byte[payload.length + 5];
        data[0] = HEADER[0];
        data[1] = HEADER[1];
        data[2] = (byte) (payload.length + 1);
        data[3] = (byte) command;
        for (int i = 0; i < payload.length; i++) {
            data[4 + i] = (byte) payload[i];
        }
        byte check = 0;
        for (int i = 0; i < data.length - 1; i++) {
            check ^= data[i];
        }
        data[data.length - 1] = check;
        return data;
    }

    /**
     * The command of an A0 A1 frame, or -1 if it is not one.
     */
    private static int command(byte[] data) {
        if (data.length < 5 || data[0] != HEADER[0] || data[1] != HEADER[1] || data.length != 4 + (data[2] & 0xFF)) {
            return -1;
        }
        byte check = 0;
        for (int i = 0; i < data.length - 1; i++) {
            check ^= data[i];
        }
        return check == data[data.length - 1] ? data[3] & 0xFF : -1;
    }
}
