/*
 * Tests the 8L recorder's command and state channel against a simulated peripheral. Before each
 * test, the simulated recorder is installed on the Bluetooth host, a device object is created for
 * it and a session is started, and run(500) lets the connection go through. One test drives the
 * step sequence and records each callback in order. One asks for parameters that have no day
 * entry. One reuses the ECG test's refusal check.
 */
package com.torvovik.device;

import static org.junit.Assert.assertEquals;
import static standin.ble.BluetoothHost.run;

import app.ble.callback.GattCallback;
import app.ble.callback.NotifyListener;

import lib.ble.client.exception.BleCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.ble.BluetoothHost;
import standin.ble.EightLRecorder;
import standin.ble.Peripherals;

/**
 * The 8L's command and state channel against its stand-in: the version asked for, each command
 * acknowledged, and the state the device reports once started; parameters without a day are
 * refused and not written; a request the device refuses reaches the recording listener.
 */
@RunWith(RobolectricTestRunner.class)
public class JalsanorEightLTest {

    /**
     * A fresh simulated recorder with a new address is made for each test, since JUnit creates a
     * new instance of the class per test method.
     */
    private final EightLRecorder standIn = new EightLRecorder(Peripherals.nextAddress());
    private final Events events = new Events();
    private TorvovikDevice device;

    @Before
    public void connect() {
        BluetoothHost.install(standIn);
        device = TorvovikDevice.create(BluetoothHost.find(standIn));
        device.startSessionWithReset(events);
        run(500);
    }

    @Test
    public void commandsAreAcknowledgedAndTheStateReported() {
        List<String> status = new ArrayList<>();
        device.sendStep(new GattCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(BleCallback callback) {
                // This test treats every result callback as an error.
                status.add("error");
            }

            @Override
            public void onTimed(boolean charging, int state, long time) {
                // The word "charging" is appended only when the device reports it is charging, so
                // the expected plain "state 1" also means it was not charging.
                status.add("state " + state + (charging ? " charging" : ""));
            }

            @Override
            public void onSize(int minor, int major) {
                // Major comes first, so "version 2.1" means major 2 and minor 1.
                status.add("version " + major + "." + minor);
            }

            @Override
            public void onSample(boolean full, int minute, int hour, int day, int month, float year) {
            }

            @Override
            public void onData(byte[] data) {
            }

            @Override
            public void onProgress(float command) {
                // The acknowledged command arrives as a float and is cast to its whole number.
                status.add("ack " + (int) command);
            }
        });
        // The shared events object also listens for sync and measure reports during the run. Only
        // the status list is checked.
        device.setSyncListener(events);
        device.setMeasureListener(events);
        run(1500);
        // The list must match in order: the version, the two acknowledged commands 4 and 6, then
        // the state.
        assertEquals(Arrays.asList("version 2.1", "ack 4", "ack 6", "state 1"), status);
    }

    @Test
    public void parametersWithoutADayAreRefusedAndNotWritten() {
        List<String> heard = new ArrayList<>();
        // The map's only entry is a Wi-Fi user name, with no day among the parameters.
        device.setParamsListener(Collections.singletonMap("wifiUser", "home"), new NotifyListener() {
            @Override
            public void onNotify(int type, int result, byte[] data) {
                heard.add("written");
            }

            @Override
            public void onResult(BleCallback callback) {
                // A null callback counts as success ("done"). So the expected single "error", with
                // no "written", shows a refusal with no write.
                heard.add(callback == null ? "done" : "error");
            }
        });
        run(500);
        assertEquals(Collections.singletonList("error"), heard);
    }

    @Test
    public void refusedRequestReachesTheListener() {
        // Uses the same refusal check as the ECG recorders, run against this recorder.
        EcgDeviceTest.assertRefusalReachesTheListener(standIn, device, events);
    }
}
