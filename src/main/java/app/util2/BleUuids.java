package app.util2;

import java.util.UUID;

/**
 * UUIDs of the services and characteristics the devices use.
 */
public class BleUuids {
    /**
     * Client characteristic configuration descriptor; writing it turns notifications on.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = uuid16(0x2902);

    /**
     * A 16-bit UUID in the Bluetooth base UUID, e.g. 0x180f gives
     * 0000180f-0000-1000-8000-00805f9b34fb.
     */
    public static UUID uuid16(int uuid) {
        // Bits above 16 are masked off, so 0x12902 gives the same UUID as 0x2902; %04x pads small
        // values, e.g. 0x2a becomes 002a.
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", uuid & 0xFFFF));
    }

    /**
     * A UUID in the Nordic UART base, e.g. "0003" gives 6e400003-b5a3-f393-e0a9-e50e24dcca9e.
     */
    public static UUID uuid128(String uuid) {
        // The text fills the last four digits of the first group, so it has to be exactly four hex
        // digits, e.g. "0002".
        return UUID.fromString("6e40" + uuid + "-b5a3-f393-e0a9-e50e24dcca9e");
    }
}
