// Stands in for the JalsaNor X3: a single-lead recorder with a thermometer, lead I at 320 Hz,
// 800 units/mV, twelve 12-bit samples a notification.
package standin.ble;

import java.util.UUID;

/**
 * The stream starts on the AA 55 frame 0x01 written to 0xFFF0/0xFFF1 (0x02 sets the clock); each
 * command is acknowledged on 0xFFF0/0xFFF2 with the frame 0x80 | command. An ECG packet is byte 0
 * the packet number 0..7 in bits 4..6, byte 1 the battery level, then six groups of two samples
 * [a low byte, a high nibble << 4 | b high nibble, b low byte]. The temperature goes out every
 * second on 0xFFC1/0xFFC2 as an unsigned big-endian number of tenths of a degree Celsius.
 */
public class X3Recorder extends EcgPeripheral {
    private static final byte[] HEADER = {(byte) 0xAA, (byte) 0x55};
    private static final UUID ECG = uuid16(0xFFB2);
    private static final UUID COMMAND = uuid16(0xFFF1);
    private static final UUID SETTING = uuid16(0xFFF2);
    private static final UUID TEMPERATURE = uuid16(0xFFC2);

    private double temperature = 36.6;
    private final Runnable sendTemperature = new Runnable() {
        @Override
        public void run() {
            int tenths = (int) Math.round(temperature * 10);
            notifyValue(TEMPERATURE, new byte[]{(byte) (tenths >> 8), (byte) tenths});
            after(1000, this);
        }
    };

    public X3Recorder(String address) {
        super("JalsaNor X3", address, 320, 12, 800, 2048);
        addCharacteristic(uuid16(0xFFB1), ECG, NOTIFY);
        addCharacteristic(uuid16(0xFFF0), COMMAND, WRITE);
        addCharacteristic(uuid16(0xFFF0), SETTING, NOTIFY);
        addCharacteristic(uuid16(0xFFC1), TEMPERATURE, NOTIFY);
    }

    public X3Recorder setTemperature(double celsius) {
        this.temperature = celsius;
        return this;
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        if (characteristic.equals(TEMPERATURE)) {
            after(1000, sendTemperature);
        }
    }

    @Override
    protected boolean onWrite(UUID characteristic, byte[] value) {
        int command = command(HEADER, value);
        if (!characteristic.equals(COMMAND) || (command != 0x01 && command != 0x02)) {
            return false;
        }
        if (command == 0x01) {
            startStream();
        }
        notifyValue(SETTING, frame(HEADER, 0x80 | command));
        return true;
    }

    @Override
    protected void sendPacket(int number, double[] t) {
        byte[] packet = new byte[20];
        packet[0] = (byte) ((number % 8) << 4);
        packet[1] = (byte) battery;
        for (int group = 0; group < 6; group++) {
            int a = adc(Heart.LEAD_I, t[group * 2]);
            int b = adc(Heart.LEAD_I, t[group * 2 + 1]);
            packet[2 + group * 3] = (byte) a;
            packet[3 + group * 3] = (byte) (((a >> 8) & 0x0F) << 4 | ((b >> 8) & 0x0F));
            packet[4 + group * 3] = (byte) b;
        }
        notifyValue(ECG, packet);
    }
}
