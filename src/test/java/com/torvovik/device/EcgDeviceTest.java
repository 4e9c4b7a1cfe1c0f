package com.torvovik.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.ble.BluetoothHost.run;

import android.bluetooth.BluetoothGatt;

import app.util2.ByteUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ble.BluetoothHost;
import standin.ble.EcgPeripheral;
import standin.ble.Peripherals;

/**
 * Each ECG recorder as the check screens drive it, against its stand-in: it connects, records, and
 * the samples of every lead it delivers are the waveform the stand-in measured (in mV, at the
 * device's units per mV, zero line aside); its beat detection finds the heart rate; it reads the
 * battery level; a request the device refuses reaches the recording listener.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EcgDeviceTest {
    @Parameters(name = "{0}")
    public static List<Object[]> devices() {
        // name, leads delivered, whether its beat detection runs on the samples, whether it
        // reports the battery level; the 8L is left out: its ECG_HEADER, the sync word its
        // packets are found by, is empty in the app (JalsanorEightLTest drives it)
        return Arrays.asList(new Object[][]{
                {"SimpleBLE", 1, true, false}, {"JalsaNor STD", 1, true, true}, {"JalsaNor STDF", 1, true, true},
                {"JalsaNor TTM", 1, false, true}, {"JalsaNor X3", 1, true, true}, {"JalsaNor 6L", 6, true, true},
                {"JalsaNor PLUS", 3, true, false}, {"JalsaNor LTS", 1, true, true}, {"JalsaNor UN", 1, false, true},
                {"JalsaNor UN+", 1, false, true}, {"MetaCor", 1, true, true}});
    }

    private final String name;
    private final int leads;
    private final boolean detectsBeats;
    private final boolean reportsBattery;
    private final Events events = new Events();
    private EcgPeripheral standIn;
    private TorvovikDevice device;

    public EcgDeviceTest(String name, int leads, boolean detectsBeats, boolean reportsBattery) {
        this.name = name;
        this.leads = leads;
        this.detectsBeats = detectsBeats;
        this.reportsBattery = reportsBattery;
    }

    @Before
    public void connect() {
        standIn = (EcgPeripheral) Peripherals.create(name);
        standIn.getHeart().setHeartRate(72).setAmplitude(1.5);
        standIn.setBattery(64);
        BluetoothHost.install(standIn);
        device = TorvovikDevice.create(BluetoothHost.find(standIn));
        device.startSessionWithReset(events);
        run(500);
        assertEquals(Arrays.asList("start", "connected"), events.log);
    }

    @Test
    public void samplesOfEveryLeadAreTheMeasuredWave() {
        List<Integer> heartRates = new ArrayList<>();
        device.sendIntPair(events);
        device.setDataListener(heartRates::add);
        device.sendEcg(events);
        run(10000);
        device.requestInfo(events);
        run(1000);
        assertEquals(reportsBattery, events.log.contains("state 64"));
        if (name.equals("JalsaNor PLUS") || name.equals("JalsaNor LTS")) {
            // Leads II and III are read back after the live part, two packets for each of lead I,
            // and the record joins each time point's lead II to its lead I.
            device.connect();
            run(1000);
            byte[] record = device.getSessionBytes();
            List<Double> leadTwo = standIn.sent(2);
            for (int point = 0; point < 60; point++) {
                int value = ByteUtils.bytesToUnsignedIntBE(record[point * 9 + 3], record[point * 9 + 4],
                        record[point * 9 + 5]);
                assertEquals(name + " lead II point " + point, 0x800000 + leadTwo.get(point) * 9333, value, 1);
            }
        }
        device.disconnectDevice();
        run(100);
        assertEquals(leads, events.samples.size());
        double unitsPerMv = device.getAdUnit();
        for (int lead = 1; lead <= leads; lead++) {
            List<Integer> received = events.samples.get(lead);
            List<Double> sent = standIn.sent(lead);
            int n = received.size();
            assertTrue(name + " lead " + lead + ": " + n, n >= device.getSampling() * 2 && n <= sent.size());
            double receivedMean = received.subList(0, n).stream().mapToInt(Integer::intValue).average().getAsDouble();
            double sentMean = sent.subList(0, n).stream().mapToDouble(Double::doubleValue).average().getAsDouble();
            for (int i = 0; i < n; i++) {
                assertEquals(name + " lead " + lead + " sample " + i, sent.get(i) - sentMean,
                        (received.get(i) - receivedMean) / unitsPerMv, 4 / unitsPerMv);
            }
        }
        if (detectsBeats) {
            int last = heartRates.get(heartRates.size() - 1);
            assertTrue(name + " heart rate " + heartRates, Math.abs(last - 72) <= 2);
        }
    }

    @Test
    public void refusedRequestReachesTheListener() {
        assertRefusalReachesTheListener(standIn, device, events);
    }

    /**
     * The ECG request, refused by the connected device, reaches the recording listener (the 8L's
     * test asks it of the 8L too).
     */
    static void assertRefusalReachesTheListener(EcgPeripheral standIn, TorvovikDevice device, Events events) {
        standIn.setRefusal(BluetoothGatt.GATT_WRITE_NOT_PERMITTED);
        device.sendEcg(events);
        run(500);
        assertTrue(events.log.toString(), events.log.contains("error enable notify failed, gatt status 3"));
    }
}
