// Stands in for the MEDXING-NIBP blood-pressure monitor: it inflates its cuff when told to start,
// reports the cuff pressure as it goes, and ends with a reading or an error status.
package standin.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * One characteristic, 0xFFB0/0xFFB2, takes the commands and notifies the frames. Commands: start
 * FF FA 04 A5 01 A0, stop FF FA 04 A8 01 A3. Frames: FF FA, the number of bytes that follow, 02
 * 01, the frame type, its payload and a check byte (sum of the bytes after the header). Types:
 * 0x51 idle, 0x50 started, 0x54 cuff pressure (big-endian mmHg, then the pulse rate once found),
 * 0x55 reading (systolic, diastolic big-endian, pulse rate), 0x56 error (status code), 0x53
 * stopped.
 */
public class NibpMonitor extends Peripheral {
    private static final UUID CUFF = uuid16(0xFFB2);
    private static final byte[] START = {(byte) 0xFF, (byte) 0xFA, 0x04, (byte) 0xA5, 0x01, (byte) 0xA0};
    private static final byte[] STOP = {(byte) 0xFF, (byte) 0xFA, 0x04, (byte) 0xA8, 0x01, (byte) 0xA3};
    private static final long STEP = 200;

    private int systolic = 120;
    private int diastolic = 80;
    private int pulseRate = 72;
    private int error;
    private int pressure;
    private boolean inflating;
    private final List<Integer> pressures = new ArrayList<>();
    private final Runnable step = this::step;

    public NibpMonitor(String address) {
        super("MEDXING-NIBP", address);
        addCharacteristic(uuid16(0xFFB0), CUFF, NOTIFY | WRITE);
    }

    /**
     * The reading the next measurement ends with.
     */
    public NibpMonitor setReading(int systolic, int diastolic, int pulseRate) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulseRate = pulseRate;
        this.error = 0;
        return this;
    }

    /**
     * Makes the next measurement end with this error status (1 too little pressure, 2 too much,
     * 3 no measurement, 4 too much interference, 5 bad result) instead of a reading.
     */
    public NibpMonitor setError(int status) {
        this.error = status;
        return this;
    }

    /**
     * The cuff pressures sent during the last measurement.
     */
    public List<Integer> getPressures() {
        return pressures;
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        send(0x51);
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        if (Arrays.equals(value, START)) {
            pressures.clear();
            pressure = 0;
            inflating = true;
            send(0x50);
            after(STEP, step);
        } else if (Arrays.equals(value, STOP)) {
            cancel(step);
            send(0x53);
            send(0x51);
        } else {
            return false;
        }
        return true;
    }

    private void step() {
        if (inflating) {
            pressure += 20;
            inflating = pressure < systolic + 30;
            if (!inflating && error != 0) {
                send(0x56, error);
                send(0x51);
                return;
            }
        } else {
            pressure -= 10;
        }
        if (!inflating && pressure < diastolic - 10) {
            send(0x55, systolic >> 8, systolic, diastolic >> 8, diastolic, pulseRate);
            send(0x51);
            return;
        }
        pressures.add(pressure);
        boolean pulseFound = !inflating && pressure <= systolic;
        send(0x54, pressure >> 8, pressure, pulseFound ? pulseRate : 0);
        after(STEP, step);
    }

    private void send(int type, int... payload) {
        byte[] data = new byte[payload.length + 7];
        data[0] = (byte) 0xFF;
        data[1] = (byte) 0xFA;
        data[2] = (byte) (data.length - 3);
        data[3] = 0x02;
        data[4] = 0x01;
        data[5] = (byte) type;
        int sum = 0;
        for (int i = 0; i < payload.length; i++) {
            data[6 + i] = (byte) payload[i];
        }
        for (int i = 2; i < data.length - 1; i++) {
            sum += data[i];
        }
        data[data.length - 1] = (byte) sum;
        notifyValue(CUFF, data);
    }
}
