/*
 * Each test builds one peripheral and connects it through connect(). It then gives the device a
 * callback that appends to the shared results list, starts the measurement with sendEcg(events),
 * and advances simulated time with run. The assertions compare results, or the events log for
 * refusals, with what the peripheral was set to send. The callback classes at the end write fixed
 * tokens, byte arrays or formatted strings, so the order in which callbacks fire can be checked as
 * a plain list.
 */
package com.torvovik.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.ble.BluetoothHost.run;

import android.bluetooth.BluetoothGatt;

import com.torvovik.device.callback.BloodOxygenCallback;
import com.torvovik.device.callback.BloodPressureCallback;
import com.torvovik.device.callback.BloodSugarCallback;
import com.torvovik.device.callback.FloatValueCallback;
import com.torvovik.device.data.BloodOxygenData;
import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureStatus;
import com.torvovik.device.data.BloodSugarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import standin.ble.BluetoothHost;
import standin.ble.BmiScale;
import standin.ble.GlucoseMeter;
import standin.ble.KsOximeter;
import standin.ble.NewlandReader;
import standin.ble.NibpMonitor;
import standin.ble.Peripheral;
import standin.ble.Peripherals;
import standin.ble.SpO2Oximeter;

/**
 * The spot-check devices as their check screens drive them, against their stand-ins: each
 * connects and its converter turns the device's packets into the reading the device was given, and
 * an error status the device sends reaches its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotCheckDeviceTest {
    private final Events events = new Events();
    /**
     * Shared by every callback class and cleared only where a test clears it, so a later phase of
     * a test must index past earlier entries.
     */
    private final List<Object> results = new ArrayList<>();

    private TorvovikDevice connect(Peripheral standIn) {
        BluetoothHost.install(standIn);
        // The log is cleared on every connect, so a test can connect more than once and still
        // expect exactly start then connected.
        events.log.clear();
        TorvovikDevice device = TorvovikDevice.create(BluetoothHost.find(standIn));
        device.startSessionWithReset(events);
        run(500);
        assertEquals(Arrays.asList("start", "connected"), events.log);
        return device;
    }

    @Test
    public void bloodPressureReadingAndErrorStatus() {
        NibpMonitor monitor = new NibpMonitor(Peripherals.nextAddress()).setReading(132, 86, 68);
        TorvovikDevice device = connect(monitor);
        device.sendBloodPressure(new Pressure());
        device.sendEcg(events);
        // setListenerForMode is called again for the error phase, which starts a second
        // measurement on the same connection.
        device.setListenerForMode(1, events);
        run(10000);
        assertEquals(monitor.getPressures(), results.subList(2, results.size() - 2));
        assertEquals(Arrays.asList("idle", "started"), results.subList(0, 2));
        // Pressure records onStart as "idle" and onComplete as "started", so a run reads: onStart,
        // onComplete, one entry for each pressure the monitor sent, the reading, then onStart
        // again.
        assertEquals(Arrays.asList("132/86/68", "idle"), results.subList(results.size() - 2, results.size()));

        results.clear();
        // After the error is set, the run must end with the error code and then onStart's "idle".
        monitor.setError(3);
        device.setListenerForMode(1, events);
        run(10000);
        assertEquals(Arrays.asList("error 3", "idle"), results.subList(results.size() - 2, results.size()));
    }

    @Test
    public void bloodOxygenReadingAndPleth() {
        SpO2Oximeter oximeter = new SpO2Oximeter(Peripherals.nextAddress()).setReading(96, 140, 3.45, 12);
        TorvovikDevice device = connect(oximeter);
        device.sendBloodOxygen(new Oxygen());
        device.sendEcg(events);
        run(2500);
        // Each second: five pleth frames, then the reading with their fifty points.
        assertTrue(results.size() >= 12);
        for (int i = 0; i < 10; i++) {
            // Index 5 holds the reading, so frames 5..9 sit one place later; for example frame 7
            // is at index 8.
            assertArrayEquals((byte[]) results.get(i < 5 ? i : i + 1), oximeter.getPleth().get(i));
        }
        BloodOxygenData data = (BloodOxygenData) results.get(5);
        assertEquals(96, data.getBloodOxygen());
        // Masked with 0xFF because 140 is above 127, the largest signed byte value.
        assertEquals(140, data.getPulseRate() & 0xFF);
        assertEquals(3.45f, data.getPerfusionIndex(), 0.001f);
        for (int i = 0; i < 50; i++) {
            // Point i comes from frame i / 10 at position i % 10; for example point 23 is frame 2,
            // byte 3.
            assertEquals(oximeter.getPleth().get(i / 10)[i % 10], data.getData()[i]);
        }
    }

    @Test
    public void ksOximeterReadingAndPleth() throws InterruptedException {
        KsOximeter oximeter = new KsOximeter(Peripherals.nextAddress()).setReading(95, 66, 2.5);
        TorvovikDevice device = connect(oximeter);
        device.sendBloodOxygen(new Oxygen());
        device.sendEcg(events);
        // The test waits for the reading itself instead of running a fixed time.
        BluetoothHost.await(() -> results.stream().anyMatch(r -> r instanceof BloodOxygenData));
        BloodOxygenData data = (BloodOxygenData) results.stream().filter(r -> r instanceof BloodOxygenData).findFirst().get();
        assertEquals(95, data.getBloodOxygen());
        assertEquals(66, data.getPulseRate());
        assertEquals(2.5f, data.getPerfusionIndex(), 0.001f);
        for (int i = 0; i < 50; i++) {
            assertEquals(oximeter.getPleth().get(i).intValue(), data.getData()[i]);
        }
        device.finishMeasurement();
    }

    @Test
    public void bloodSugarReadingAndErrorStatus() {
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MARCH, 5, 7, 40);
        GlucoseMeter meter = new GlucoseMeter("BeneCheck TC-B", Peripherals.nextAddress())
                .setReading(GlucoseMeter.GLUCOSE, 112, time);
        TorvovikDevice device = connect(meter);
        device.sendBloodSugar(new Sugar());
        device.sendEcg(events);
        run(1000);
        // The month in the string is Calendar's zero-based month as it was set, one less than the
        // calendar month.
        assertEquals(Arrays.asList("1 112 2024-2-5 7:40"), results);

        meter.setError(4);
        // The test reconnects after setting the error; results still holds the first reading at
        // index 0, so the error is expected at index 1.
        device = connect(meter);
        device.sendBloodSugar(new Sugar());
        device.sendEcg(events);
        run(1000);
        assertEquals("error 4", results.get(1));
    }

    @Test
    public void bodyFatScaleWeight() {
        TorvovikDevice device = connect(new BmiScale(Peripherals.nextAddress()).setReading(71.4, 480));
        readWeight(device);
        assertEquals(2, results.size());
        assertEquals("on", results.get(0));
        // results holds a boxed Float, which is cast back and compared within 0.01 kg.
        assertEquals(71.4f, (float) results.get(1), 0.01f);
    }

    @Test
    public void bodyFatScaleIgnoresAFrameWithOnlyTheFirstHeaderByte() {
        // The anonymous subclass replaces the normal answer with a single frame whose second
        // header byte is wrong.
        TorvovikDevice device = connect(new BmiScale(Peripherals.nextAddress()) {
            @Override
            protected void onNotifyEnabled(UUID characteristic) {
                // A result frame of 71.4 kg whose second header byte is 0x00, not 0xFE.
                notifyValue(characteristic, new byte[]{(byte) 0xFF, 0, 10, 0, 0, 2, 71, 4, 1, (byte) 0xE0, 0, 0});
            }
        });
        readWeight(device);
        // The frame must be dropped entirely, so not even onStart's "on" is recorded.
        assertEquals(Arrays.asList(), results);
    }

    /**
     * Asks the scale for its weight and lets it answer; what it reports goes to results.
     */
    private void readWeight(TorvovikDevice device) {
        device.sendFloatValue(new FloatValueCallback() {
            @Override
            public void onStart() {
                results.add("on");
            }

            @Override
            public void onValue(float value) {
                results.add(value);
            }
        });
        device.sendEcg(events);
        // The callback only registers the request; sendEcg starts it and 2.5 simulated seconds let
        // the scale answer.
        run(2500);
    }

    @Test
    public void newlandReaderPassesItsSamplesOn() {
        NewlandReader reader = new NewlandReader(Peripherals.nextAddress());
        TorvovikDevice device = connect(reader);
        device.setBleListener(events);
        run(1000);
        List<Double> sent = reader.sent(1);
        assertTrue(events.data.size() > 20);
        for (int i = 0; i < events.data.size() * 12; i++) {
            byte[] packet = events.data.get(i / 12);
            // Sample i is in packet i / 12 as a little-endian pair at bytes 2*(i%12) and
            // 2*(i%12)+1; for example bytes 0x10 and 0x09 give 0x0910 = 2320, and (2320 - 2048) /
            // 800 = 0.34.
            int value = (packet[i % 12 * 2] & 0xFF) | (packet[i % 12 * 2 + 1] & 0xFF) << 8;
            assertEquals(sent.get(i), (value - 2048) / 800.0, 1 / 800.0);
        }
    }

    @Test
    public void refusedRequestsReachTheListeners() {
        for (Peripheral standIn : new Peripheral[]{new NibpMonitor(Peripherals.nextAddress()),
                new SpO2Oximeter(Peripherals.nextAddress()), new BmiScale(Peripherals.nextAddress()),
                new GlucoseMeter("BeneCheck", Peripherals.nextAddress()), new NewlandReader(Peripherals.nextAddress())}) {
            // Each peripheral refuses the notify request with GATT_INSUFFICIENT_AUTHENTICATION,
            // whose numeric value 5 must appear in the log.
            TorvovikDevice device = connect(standIn.setRefusal(BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION));
            // The Newland reader is started through setBleListener, the others through sendEcg.
            if (standIn instanceof NewlandReader) {
                device.setBleListener(events);
            } else {
                device.sendEcg(events);
            }
            run(500);
            // The error must be the third log entry, right after start and connected.
            assertEquals(standIn.getName(), "error enable notify failed, gatt status 5", events.log.get(2));
        }
    }

    /**
     * Writes tokens that differ from its method names ("idle", "started", "stopped", "check"), and
     * the assertions depend on exactly these tokens.
     */
    private class Pressure implements BloodPressureCallback {
        @Override
        public void onStart() {
            results.add("idle");
        }

        @Override
        public void onComplete() {
            results.add("started");
        }

        @Override
        public void onProgress(int pressure, int pulseRate) {
            results.add(pressure);
        }

        @Override
        public void onBloodPressureData(BloodPressureData data) {
            results.add(data.getSystolic() + "/" + data.getDiastolic() + "/" + data.getHr());
        }

        @Override
        public void onError(BloodPressureStatus status) {
            results.add("error " + status.getCode());
        }

        @Override
        public void onCancel() {
            results.add("stopped");
        }

        @Override
        public void onStop() {
            results.add("check");
        }
    }

    private class Oxygen implements BloodOxygenCallback {
        @Override
        public void onBloodOxygenData(BloodOxygenData data) {
            results.add(data);
        }

        @Override
        public void onRawData(byte[] pleth, byte[] strength) {
            // The KS hands on its points alone.
            byte[] both = Arrays.copyOf(pleth, strength == null ? pleth.length : 20);
            if (strength != null) {
                System.arraycopy(strength, 0, both, 10, 10);
            }
            results.add(both);
        }
    }

    private class Sugar implements BloodSugarCallback {
        @Override
        public void onBloodSugarData(BloodSugarData data) {
            // Formats the type, value and time into one string so that a whole reading is compared
            // in one assertion.
            results.add(data.getType() + " " + data.getValue() + " " + data.getYear() + "-" + data.getMonth() + "-"
                    + data.getDay() + " " + data.getHour() + ":" + data.getMinute());
        }

        @Override
        public void onError(int code) {
            results.add("error " + code);
        }
    }
}
