// Stands in for the single-lead recorders JalsaNor UN and JalsaNor UN+: lead I at 320 Hz,
// 800 units/mV, 13-bit samples with the zero line at 4096.
package standin.ble;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Streams as soon as notifications of 0xFFB1/0xFFB2 are on. A sample packet has bit 7 of byte 0
 * clear, the packet number 0..7 in bits 4..6, bit 12 of the twelve samples in bits 3..0 of byte 0
 * and 7..0 of byte 1 (first sample first), then six groups of two samples [a low byte, a bits
 * 8..11 << 4 | b bits 8..11, b low byte]. After every 48 sample packets comes a battery packet:
 * bit 7 of byte 0 set, the level in bits 0..6, and a sequence number 0..255 in byte 1. The device
 * code (16 bytes: part of a record's MD5) is written to 0xFFA1/0xFFA2; once the app turns
 * notifications of 0xFFA2 on, the device answers with its signature of that code.
 */
public class UnRecorder extends EcgPeripheral {
    private static final UUID ECG = uuid16(0xFFB2);
    private static final UUID CODE = uuid16(0xFFA2);
    private static final int PACKETS_PER_BATTERY = 48;

    private int batteryPackets;
    private final List<String> codes = new ArrayList<>();
    private String unsigned;

    /**
     * name is "JalsaNor UN" or "JalsaNor UN+".
     */
    public UnRecorder(String name, String address) {
        super(name, address, 320, 12, 800, 4096);
        addCharacteristic(uuid16(0xFFB1), ECG, NOTIFY);
        addCharacteristic(uuid16(0xFFA1), CODE, NOTIFY | WRITE);
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        if (characteristic.equals(ECG)) {
            batteryPackets = 0;
            startStream();
        } else if (characteristic.equals(CODE) && unsigned != null) {
            notifyValue(CODE, signature(unsigned));
            unsigned = null;
        }
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        if (!characteristic.equals(CODE) || value.length != 16) {
            return false;
        }
        unsigned = new String(value, StandardCharsets.US_ASCII);
        codes.add(unsigned);
        return true;
    }

    /**
     * The codes written to the device so far, in order.
     */
    public List<String> getCodes() {
        return codes;
    }

    /**
     * The device's signature of a code: the MD5 digest of its address and the code.
     */
    public byte[] signature(String code) {
        try {
            return MessageDigest.getInstance("MD5").digest((getAddress() + code).getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void sendPacket(int number, double[] t) {
        int[] samples = new int[12];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = adc(Heart.LEAD_I, t[i]);
        }
        byte[] packet = new byte[20];
        int highBits = 0;
        for (int i = 0; i < samples.length; i++) {
            highBits = highBits << 1 | (samples[i] >> 12 & 1);
        }
        packet[0] = (byte) ((number % 8) << 4 | highBits >> 8);
        packet[1] = (byte) highBits;
        for (int group = 0; group < 6; group++) {
            int a = samples[group * 2];
            int b = samples[group * 2 + 1];
            packet[2 + group * 3] = (byte) a;
            packet[3 + group * 3] = (byte) (((a >> 8) & 0x0F) << 4 | ((b >> 8) & 0x0F));
            packet[4 + group * 3] = (byte) b;
        }
        notifyValue(ECG, packet);
        if (number % PACKETS_PER_BATTERY == PACKETS_PER_BATTERY - 1) {
            byte[] status = new byte[20];
            status[0] = (byte) (0x80 | battery & 0x7F);
            status[1] = (byte) batteryPackets++;
            notifyValue(ECG, status);
        }
    }
}
