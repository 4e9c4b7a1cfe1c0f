// Stands in for the three-lead recorders JalsaNor PLUS and JalsaNor LTS: 320 Hz, 9333 units/mV,
// 24-bit samples with the zero line at 0x800000.
package standin.ble;

import java.util.UUID;

/**
 * Commands are written to 0xFFF0/0xFFF1; packets go out on 0xFFD1/0xFFD2 as a big-endian packet
 * index and six 24-bit big-endian samples. Part 1 streams lead I live; part 2 stops it and reads
 * leads II and III of every part-1 time point back, three (II, III) pairs a packet, ending with a
 * packet of index FF FF. The PLUS takes AA 55 frames (0x01 part 1, 0x02 part 2); the LTS's command
 * bytes are empty in the app, which sends 20 zero bytes for every command, so the LTS starts part
 * 1 on a command while idle and part 2 on one while part 1 runs.
 */
public class PlusRecorder extends EcgPeripheral {
    private static final byte[] HEADER = {(byte) 0xAA, (byte) 0x55};
    private static final UUID ECG = uuid16(0xFFD2);
    private static final UUID COMMAND = uuid16(0xFFF1);
    private static final UUID BATTERY = uuid16(0x2A19);
    private static final int END_INDEX = 0xFFFF;

    private final boolean lts;
    private int sentPoints;

    /**
     * name is "JalsaNor PLUS" or "JalsaNor LTS".
     */
    public PlusRecorder(String name, String address) {
        super(name, address, 320, 6, 9333, 0x800000);
        lts = name.equals("JalsaNor LTS");
        addCharacteristic(uuid16(0xFFD1), ECG, NOTIFY);
        addCharacteristic(uuid16(0xFFF0), COMMAND, WRITE);
        if (lts) {
            addCharacteristic(uuid16(0x180F), BATTERY, READ);
        } else {
            addCharacteristic(uuid16(0xFFA1), uuid16(0xFFA2), NOTIFY);
        }
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        int command;
        if (!characteristic.equals(COMMAND)) {
            command = -1;
        } else if (lts) {
            command = value.length == 20 ? (isStreaming() ? 0x02 : 0x01) : -1;
        } else {
            command = command(HEADER, value);
        }
        if (command == 0x01) {
            sentPoints = 0;
            startStream();
        } else if (command == 0x02) {
            stopStream();
            readBack();
        } else {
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
        int[] samples = new int[t.length];
        for (int i = 0; i < t.length; i++) {
            samples[i] = adc(Heart.LEAD_I, t[i]);
        }
        sentPoints += t.length;
        notifyValue(ECG, pack(number, samples));
    }

    /**
     * Leads II and III of every time point of part 1.
     */
    private void readBack() {
        int index = 0;
        for (int first = 0; first < sentPoints; first += 3) {
            int[] samples = new int[6];
            for (int i = 0; i < 3; i++) {
                double t = (double) Math.min(first + i, sentPoints - 1) / rate;
                samples[i * 2] = adc(Heart.LEAD_II, t);
                samples[i * 2 + 1] = adc(Heart.LEAD_III, t);
            }
            notifyValue(ECG, pack(index++, samples));
        }
        notifyValue(ECG, pack(END_INDEX, new int[6]));
    }

    private static byte[] pack(int index, int[] samples) {
        byte[] packet = new byte[20];
        packet[0] = (byte) (index >> 8);
        packet[1] = (byte) index;
        for (int i = 0; i < samples.length; i++) {
            packet[2 + i * 3] = (byte) (samples[i] >> 16);
            packet[3 + i * 3] = (byte) (samples[i] >> 8);
            packet[4 + i * 3] = (byte) samples[i];
        }
        return packet;
    }
}
