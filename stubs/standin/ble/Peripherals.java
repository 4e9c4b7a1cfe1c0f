// Stands in for the devices a user could pair: makes the stand-in device for a name that
// com.torvovik.device.DeviceNames knows.
package standin.ble;

/**
 * Each device gets its own address, C0:FF:EE:00:xx:yy, counting up.
 */
public final class Peripherals {
    private static int count;

    private Peripherals() {
    }

    public static synchronized String nextAddress() {
        count++;
        return String.format("C0:FF:EE:00:%02X:%02X", count >> 8 & 0xFF, count & 0xFF);
    }

    /**
     * The stand-in for a device name, e.g. "JalsaNor STD" or "BeneCheck TC-B".
     */
    public static Peripheral create(String name) {
        String address = nextAddress();
        switch (name) {
            case "JalsaNor STD":
            case "JalsaNor STDF":
            case "JalsaNor TTM":
            case "SimpleBLE":
                return new StdRecorder(name, address);
            case "JalsaNor PLUS":
            case "JalsaNor LTS":
                return new PlusRecorder(name, address);
            case "JalsaNor UN":
            case "JalsaNor UN+":
                return new UnRecorder(name, address);
            case "JalsaNor X3":
                return new X3Recorder(address);
            case "JalsaNor 6L":
                return new SixLRecorder(address);
            case "JalsaNor 8L":
                return new EightLRecorder(address);
            case "MetaCor":
                return new MetaCorRecorder(address);
            case "MEDXING-NIBP":
                return new NibpMonitor(address);
            case "MEDXING-SpO2":
                return new SpO2Oximeter(address);
            case "KS M6100P":
                return new KsOximeter(address);
            case "MEDXING-BMI":
                return new BmiScale(address);
            case "BS80+59C4":
                return new NewlandReader(address);
            default:
                if (name.contains("BeneCheck")) {
                    return new GlucoseMeter(name, address);
                }
                throw new IllegalArgumentException("no stand-in for " + name);
        }
    }
}
