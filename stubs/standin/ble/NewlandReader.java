// Stands in for the BS80+59C4 reader: it streams lead I of the Heart as 16-bit samples that the
// app passes on unparsed.
package standin.ble;

import java.util.UUID;

/**
 * Once notifications of 0xFFF0/0xFFF1 are on, twelve unsigned 16-bit little-endian samples go out
 * per notification at 320 Hz, 800 units/mV, zero line 2048: the blocks the JalsaNor UN converter
 * that the app keeps for it reads.
 */
public class NewlandReader extends EcgPeripheral {
    private static final UUID DATA = uuid16(0xFFF1);

    public NewlandReader(String address) {
        super("BS80+59C4", address, 320, 12, 800, 2048);
        addCharacteristic(uuid16(0xFFF0), DATA, NOTIFY);
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        startStream();
    }

    @Override
    protected void sendPacket(int number, double[] t) {
        byte[] packet = new byte[t.length * 2];
        for (int i = 0; i < t.length; i++) {
            int value = adc(Heart.LEAD_I, t[i]);
            packet[i * 2] = (byte) value;
            packet[i * 2 + 1] = (byte) (value >> 8);
        }
        notifyValue(DATA, packet);
    }
}
