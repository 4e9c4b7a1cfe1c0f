// Stands in for the MetaCor: a single-lead recorder on the Nordic UART service that sends lead I
// at 200 Hz in A5 5A frames.
package standin.ble;

import app.util2.BleUuids;

import java.util.UUID;

/**
 * Frames are A5 5A, command, payload length, payload, XOR of every byte before. ECG frames (command
 * 0x01) go out on 6e400003 once its notifications are on: a sequence byte, then twenty 16-bit
 * little-endian ADC values in groups of five, where the second and third of each group are
 * samples and the others carry the zero line. The ADC gives 36068 for 0 mV and falls 220 counts
 * per mV. Every second a battery frame (0x40, the level) follows. Commands written to 6e400002:
 * 0x51 set the date (seconds, 4 bytes little-endian), 0x60 set the run state.
 */
public class MetaCorRecorder extends EcgPeripheral {
    private static final byte[] HEADER = {(byte) 0xA5, (byte) 0x5A};
    private static final UUID ECG = BleUuids.uuid128("0003");
    private static final int FRAMES_PER_BATTERY = 25;

    public MetaCorRecorder(String address) {
        super("MetaCor", address, 200, 8, -220, 36068);
        addCharacteristic(BleUuids.uuid128("0001"), BleUuids.uuid128("0002"), WRITE);
        addCharacteristic(BleUuids.uuid128("0001"), ECG, NOTIFY);
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        startStream();
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        if (value.length < 5 || value[0] != HEADER[0] || value[1] != HEADER[1] || value.length != 5 + (value[3] & 0xFF)) {
            return false;
        }
        int command = value[2] & 0xFF;
        return (command == 0x51 || command == 0x60) && value[value.length - 1] == xor(value);
    }

    @Override
    protected void sendPacket(int number, double[] t) {
        byte[] payload = new byte[41];
        payload[0] = (byte) number;
        for (int point = 0; point < 20; point++) {
            int group = point / 5;
            int place = point % 5;
            int value = place == 1 || place == 2 ? adc(Heart.LEAD_I, t[group * 2 + place - 1]) : zero;
            payload[1 + point * 2] = (byte) value;
            payload[2 + point * 2] = (byte) (value >> 8);
        }
        notifyValue(ECG, frame(0x01, payload));
        if (number % FRAMES_PER_BATTERY == FRAMES_PER_BATTERY - 1) {
            notifyValue(ECG, frame(0x40, (byte) battery));
        }
    }

    private static byte[] frame(int command, byte... payload) {
        byte[] data = new byte[payload.length + 5];
        data[0] = HEADER[0];
        data[1] = HEADER[1];
        data[2] = (byte) command;
        data[3] = (byte) payload.length;
        System.arraycopy(payload, 0, data, 4, payload.length);
        data[data.length - 1] = xor(data);
        return data;
    }

    private static byte xor(byte[] data) {
        byte sum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            sum ^= data[i];
        }
        return sum;
    }
}
