// Stands in for an ECG recorder: it samples the Heart it is put on at its own rate and ADC scale
// and streams the samples in its protocol's packets.
package standin.ble;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The sampling part shared by the recorders: while streaming, a packet of samplesPerPacket time
 * points goes out every samplesPerPacket / rate seconds. Subclasses pack the packets and decide
 * when streaming starts.
 */
public abstract class EcgPeripheral extends Peripheral {
    /**
     * Milliseconds between looks at the clock for packets that are due.
     */
    private static final long TICK = 10;

    protected final Heart heart = new Heart();
    protected final int rate;
    protected final int samplesPerPacket;
    /**
     * ADC units per mV and the ADC value of 0 mV.
     */
    protected final double unitsPerMv;
    protected final int zero;
    /**
     * Times (s) of every time point sampled so far.
     */
    private final List<Double> times = new ArrayList<>();
    private long startMillis;
    private int packets;
    private boolean streaming;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long due = (SystemClock.uptimeMillis() - startMillis) * rate / 1000 / samplesPerPacket;
            while (streaming && packets < due) {
                double[] t = new double[samplesPerPacket];
                for (int i = 0; i < t.length; i++) {
                    t[i] = (double) (packets * samplesPerPacket + i) / rate;
                    times.add(t[i]);
                }
                sendPacket(packets++, t);
            }
            if (streaming) {
                after(TICK, this);
            }
        }
    };

    protected EcgPeripheral(String name, String address, int rate, int samplesPerPacket, double unitsPerMv, int zero) {
        super(name, address);
        this.rate = rate;
        this.samplesPerPacket = samplesPerPacket;
        this.unitsPerMv = unitsPerMv;
        this.zero = zero;
    }

    /**
     * What the recorder is put on; set its rate and amplitude to choose what is sent.
     */
    public Heart getHeart() {
        return heart;
    }

    /**
     * The voltages (mV) of a lead at every time point sent so far, in order. Leads the recorder
     * does not measure are what its measured leads give by Einthoven's relations.
     */
    public List<Double> sent(int lead) {
        List<Double> values = new ArrayList<>();
        for (double t : times) {
            values.add(heart.mv(lead, t));
        }
        return values;
    }

    public boolean isStreaming() {
        return streaming;
    }

    protected void startStream() {
        if (!streaming) {
            streaming = true;
            startMillis = SystemClock.uptimeMillis();
            packets = 0;
            after(TICK, tick);
        }
    }

    protected void stopStream() {
        streaming = false;
        cancel(tick);
    }

    @Override
    protected void onDisconnected() {
        streaming = false;
    }

    /**
     * The ADC value of a lead at t seconds.
     */
    protected int adc(int lead, double t) {
        return zero + (int) Math.round(heart.mv(lead, t) * unitsPerMv);
    }

    /**
     * Sends the packet with this sequence number holding the time points t.
     */
    protected abstract void sendPacket(int number, double[] t);
}
