// Stands in for the MEDXING-SpO2 pulse oximeter: it sees the pulse of the Heart on the finger and
// streams the pleth wave, the pulse strength and once a second SpO2, pulse rate and perfusion.
package standin.ble;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Once notifications of 0xFFB0/0xFFB2 are on, FF FE frames go out, each in 20-byte notifications
 * (a longer frame runs on into the next): byte 2 is the number of bytes after the FF FE, byte 5
 * the type. Every 200 ms a 0x96 frame: ten pairs of (pleth 0..127, pulse strength 0..15 in the
 * low nibble) at 50 Hz and a flags byte whose bit 6 is bit 7 of the pulse rate; after every fifth
 * a 0x95 frame with the pulse rate at 7, SpO2 at 8 and the perfusion index at 11 (whole) and 12
 * (hundredths).
 */
public class SpO2Oximeter extends Peripheral {
    private static final UUID DATA = uuid16(0xFFB2);
    private static final int RATE = 50;

    private final Heart heart = new Heart();
    private int spo2 = 98;
    private double perfusion = 3.45;
    private int strength = 12;
    private final List<byte[]> pleth = new ArrayList<>();
    private int frames;
    private final Runnable tick = this::tick;

    public SpO2Oximeter(String address) {
        super("MEDXING-SpO2", address);
        addCharacteristic(uuid16(0xFFB0), DATA, NOTIFY);
    }

    /**
     * SpO2 in percent, pulse rate per minute (the heart's rate), perfusion index in percent and
     * the pulse strength 0..15 at the top of a pulse.
     */
    public SpO2Oximeter setReading(int spo2, int pulseRate, double perfusion, int strength) {
        this.spo2 = spo2;
        this.perfusion = perfusion;
        this.strength = strength;
        heart.setHeartRate(pulseRate);
        return this;
    }

    /**
     * Each 0x96 frame sent so far: its ten pleth values, then its ten pulse strengths.
     */
    public List<byte[]> getPleth() {
        return pleth;
    }

    @Override
    protected void onNotifyEnabled(UUID characteristic) {
        frames = 0;
        after(200, tick);
    }

    private void tick() {
        int pulseRate = (int) heart.getHeartRate();
        byte[] wave = new byte[20];
        byte[] frame = new byte[27];
        for (int i = 0; i < 10; i++) {
            double pulse = heart.pulse((double) (frames * 10 + i) / RATE);
            wave[i] = (byte) Math.round(pulse * 100);
            wave[10 + i] = (byte) Math.round(pulse * strength);
            frame[6 + i * 2] = wave[i];
            frame[7 + i * 2] = wave[10 + i];
        }
        frame[26] = (byte) ((pulseRate >> 7 & 1) << 6);
        send(frame, 0x96);
        pleth.add(wave);
        if (++frames % 5 == 0) {
            byte[] reading = new byte[13];
            reading[7] = (byte) pulseRate;
            reading[8] = (byte) spo2;
            int hundredths = (int) Math.round(perfusion * 100);
            reading[11] = (byte) (hundredths / 100);
            reading[12] = (byte) (hundredths % 100);
            send(reading, 0x95);
        }
        after(200, tick);
    }

    private void send(byte[] frame, int type) {
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFE;
        frame[2] = (byte) (frame.length - 2);
        frame[5] = (byte) type;
        for (int start = 0; start < frame.length; start += 20) {
            byte[] piece = new byte[Math.min(20, frame.length - start)];
            System.arraycopy(frame, start, piece, 0, piece.length);
            notifyValue(DATA, piece);
        }
    }
}
