// Stands in for a BeneCheck meter (blood glucose, uric acid, cholesterol): once the app listens,
// it sends the result of the strip it measured, or its error status.
package standin.ble;

import java.util.Calendar;
import java.util.UUID;

/**
 * Notifies on 0x1000/0x1002 half a second after notifications are on. A result is 20 bytes:
 * "$PCL", the item (0x41 glucose, 0x51 uric acid, 0x61 cholesterol), 0, the status 0, five unused
 * bytes, year - 2000, month, day, hour, minute, the value (16-bit little-endian) and 0. An error
 * is "$PCL", 0xD0, 0, the error status and three unused bytes.
 */
public class GlucoseMeter extends Peripheral {
    public static final int GLUCOSE = 0x41;
    public static final int URIC_ACID = 0x51;
    public static final int CHOLESTEROL = 0x61;
    private static final UUID RESULT = uuid16(0x1002);
    private static final byte[] HEAD = {0x24, 0x50, 0x43, 0x4C};

    private int item = GLUCOSE;
    private int value = 98;
    private int error;
    private final Calendar time = Calendar.getInstance();

    /**
     * name must contain "BeneCheck", e.g. "BeneCheck TC-B".
     */
    public GlucoseMeter(String name, String address) {
        super(name, address);
        addCharacteristic(uuid16(0x1000), RESULT, NOTIFY);
    }

    /**
     * The result the meter sends: the item, its value as the meter counts it, and the time.
     */
    public GlucoseMeter setReading(int item, int value, Calendar time) {
        this.item = item;
        this.value = value;
        this.error = 0;
        this.time.setTimeInMillis(time.getTimeInMillis());
        return this;
    }

    /**
     * Sends this error status instead of a result.
     */
    public GlucoseMeter setError(int status) {
        this.error = status;
        return this;
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        after(500, () -> notifyValue(RESULT, error != 0 ? errorPacket() : resultPacket()));
    }

    private byte[] resultPacket() {
        byte[] data = new byte[20];
        System.arraycopy(HEAD, 0, data, 0, HEAD.length);
        data[4] = (byte) item;
        data[12] = (byte) (time.get(Calendar.YEAR) - 2000);
        data[13] = (byte) (time.get(Calendar.MONTH) + 1);
        data[14] = (byte) time.get(Calendar.DAY_OF_MONTH);
        data[15] = (byte) time.get(Calendar.HOUR_OF_DAY);
        data[16] = (byte) time.get(Calendar.MINUTE);
        data[17] = (byte) value;
        data[18] = (byte) (value >> 8);
        return data;
    }

    private byte[] errorPacket() {
        byte[] data = new byte[10];
        System.arraycopy(HEAD, 0, data, 0, HEAD.length);
        data[4] = (byte) 0xD0;
        data[6] = (byte) error;
        return data;
    }
}
