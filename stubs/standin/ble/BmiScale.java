// Stands in for the MEDXING-BMI body-fat scale: once the app listens, someone steps on it, and
// it sends the weight and the body impedance it measured.
package standin.ble;

import java.util.UUID;

/**
 * Notifies FF FE frames on 0xFFB0/0xFFB2: 300 ms after notifications are on an 8-byte frame that
 * someone stepped on (FF FE 06 0 0 01 0 0), 1.5 s later the 12-byte result FF FE 0A 0 0 02, the
 * weight in whole kg and tenths, the impedance in ohms (16-bit big-endian) and two unused bytes.
 */
public class BmiScale extends Peripheral {
    private static final UUID DATA = uuid16(0xFFB2);

    private double weight = 65.3;
    private int impedance = 520;

    public BmiScale(String address) {
        super("MEDXING-BMI", address);
        addCharacteristic(uuid16(0xFFB0), DATA, NOTIFY);
    }

    /**
     * Weight in kg (0.1 kg steps) and impedance in ohms.
     */
    public BmiScale setReading(double weight, int impedance) {
        this.weight = weight;
        this.impedance = impedance;
        return this;
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        after(300, () -> notifyValue(DATA, new byte[]{(byte) 0xFF, (byte) 0xFE, 6, 0, 0, 1, 0, 0}));
        after(1800, () -> {
            int tenths = (int) Math.round(weight * 10);
            notifyValue(DATA, new byte[]{(byte) 0xFF, (byte) 0xFE, 10, 0, 0, 2, (byte) (tenths / 10), (byte) (tenths % 10),
                    (byte) (impedance >> 8), (byte) impedance, 0, 0});
        });
    }
}
