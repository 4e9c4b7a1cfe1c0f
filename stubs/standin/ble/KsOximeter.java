// Stands in for the KS M6100P pulse oximeter, which the app polls: it answers reads with its
// latest reading or the pleth points measured since.
package standin.ble;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Service 0xFFF0: writing 01 02 to 0xFFF2 stops a measurement, reading 0xFFF1 starts one, reading
 * 0xFFF3 gives the next result packet: byte 0 the number of bytes after byte 1 plus one, byte 1
 * the type. Type 2 is the reading (SpO2 at 3, pulse rate at 4, perfusion index in tenths at 5,
 * then seconds measured and warnings); type 3 carries a sequence byte and five pleth points
 * (0..100) at 50 Hz. Every eleventh read gives the reading, the others pleth.
 */
public class KsOximeter extends Peripheral {
    private static final UUID START = uuid16(0xFFF1);
    private static final UUID STOP = uuid16(0xFFF2);
    private static final UUID RESULT = uuid16(0xFFF3);
    private static final int POINTS = 5;

    private final Heart heart = new Heart();
    private int spo2 = 97;
    private double perfusion = 2.5;
    private int reads;
    private int points;
    private final List<Integer> pleth = new ArrayList<>();

    public KsOximeter(String address) {
        super("KS M6100P", address);
        addCharacteristic(uuid16(0xFFF0), START, READ);
        addCharacteristic(uuid16(0xFFF0), STOP, WRITE);
        addCharacteristic(uuid16(0xFFF0), RESULT, READ);
    }

    /**
     * SpO2 in percent, pulse rate per minute (the heart's rate) and perfusion index in percent.
     */
    public KsOximeter setReading(int spo2, int pulseRate, double perfusion) {
        this.spo2 = spo2;
        this.perfusion = perfusion;
        heart.setHeartRate(pulseRate);
        return this;
    }

    /**
     * Every pleth point sent so far.
     */
    public List<Integer> getPleth() {
        return pleth;
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        return characteristic.equals(STOP) && value.length == 2 && value[0] == 1;
    }

    @Override
    protected byte[] onRead(UUID characteristic) {
        if (characteristic.equals(START)) {
            return new byte[]{2, 1, 0};
        }
        if (!characteristic.equals(RESULT)) {
            return null;
        }
        if (reads++ % 11 == 0) {
            return new byte[]{7, 2, 0, (byte) spo2, (byte) heart.getHeartRate(), (byte) Math.round(perfusion * 10), (byte) (reads / 10), 0};
        }
        byte[] packet = new byte[3 + POINTS];
        packet[0] = (byte) (POINTS + 2);
        packet[1] = 3;
        packet[2] = (byte) reads;
        for (int i = 0; i < POINTS; i++) {
            int point = (int) Math.round(heart.pulse((double) points++ / 50) * 100);
            packet[3 + i] = (byte) point;
            pleth.add(point);
        }
        return packet;
    }
}
