// Stands in for the JalsaNor 6L: a six-lead recorder that measures leads I and II at 100 Hz,
// 400 units/mV, zero line 2048; the app derives III, aVR, aVL and aVF.
package standin.ble;

import java.util.UUID;

/**
 * Streams as soon as notifications of 0xFFB1/0xFFB2 are on. A packet is byte 0 the packet number,
 * byte 1 the battery level, then six time points [I low byte, I high nibble << 4 | II high nibble,
 * II low byte].
 */
public class SixLRecorder extends EcgPeripheral {
    private static final UUID ECG = uuid16(0xFFB2);

    public SixLRecorder(String address) {
        super("JalsaNor 6L", address, 100, 6, 400, 2048);
        addCharacteristic(uuid16(0xFFB1), ECG, NOTIFY);
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        startStream();
    }

    @Override
    protected void sendPacket(int number, double[] t) {
        byte[] packet = new byte[20];
        packet[0] = (byte) number;
        packet[1] = (byte) battery;
        for (int i = 0; i < t.length; i++) {
            int one = adc(Heart.LEAD_I, t[i]);
            int two = adc(Heart.LEAD_II, t[i]);
            packet[2 + i * 3] = (byte) one;
            packet[3 + i * 3] = (byte) (((one >> 8) & 0x0F) << 4 | ((two >> 8) & 0x0F));
            packet[4 + i * 3] = (byte) two;
        }
        notifyValue(ECG, packet);
    }
}
