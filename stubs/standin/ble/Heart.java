// Stands in for the body a measuring device is put on: a heart beating at a set rate, whose
// electrical activity the ECG recorders measure and whose pulse the oximeters see.
package standin.ble;

/**
 * A synthetic heartbeat made by formula. Each beat is a P wave, a QRS complex (Q, R, S) and a T
 * wave, each a Gaussian bump of the heart vector pointing in its own direction; a lead measures
 * the projection of that vector on its axis, so the limb leads keep Einthoven's relations
 * (III = II - I, aVR = -(I + II) / 2, aVL = I - II / 2, aVF = II - I / 2).
 * <p>
 * Leads: 1 I, 2 II, 3 III, 4 aVR, 5 aVL, 6 aVF (frontal plane), 7..12 V1..V6 (chest).
 */
public class Heart {
    public static final int LEAD_I = 1;
    public static final int LEAD_II = 2;
    public static final int LEAD_III = 3;

    /**
     * Each wave: time from the R peak (s), width (s), size (share of the R wave), angle in the
     * frontal plane and angle in the horizontal plane (degrees).
     */
    private static final double[][] WAVES = {
            {-0.16, 0.025, 0.15, 50, 40},
            {-0.035, 0.010, -0.12, -30, 120},
            {0, 0.012, 1.0, 60, 45},
            {0.035, 0.012, -0.3, -90, 150},
            {0.25, 0.045, 0.3, 40, 30},
    };
    /**
     * Axes of I, II, III, aVR, aVL, aVF in the frontal plane and of V1..V6 in the horizontal one.
     */
    private static final double[] LEAD_ANGLES = {0, 60, 120, -150, -30, 90, 120, 100, 80, 60, 30, 0};
    /**
     * Where the R peak falls in a beat (s).
     */
    private static final double R_OFFSET = 0.2;

    private double heartRate = 75;
    private double amplitude = 1.0;

    public Heart setHeartRate(double beatsPerMinute) {
        this.heartRate = beatsPerMinute;
        return this;
    }

    /**
     * Size of the R wave along its own axis, in mV.
     */
    public Heart setAmplitude(double millivolts) {
        this.amplitude = millivolts;
        return this;
    }

    public double getHeartRate() {
        return heartRate;
    }

    /**
     * The voltage of a lead at t seconds, in mV.
     */
    public double mv(int lead, double t) {
        double rr = 60 / heartRate;
        double fromR = t % rr - R_OFFSET;
        // The augmented leads see the vector scaled by cos 30, which keeps Einthoven's relations.
        double scale = lead >= 4 && lead <= 6 ? Math.sqrt(3) / 2 : 1;
        double sum = 0;
        for (double[] wave : WAVES) {
            double angle = Math.toRadians(wave[lead <= 6 ? 3 : 4] - LEAD_ANGLES[lead - 1]);
            // The neighbouring beats' tails reach into this one.
            for (int beat = -1; beat <= 1; beat++) {
                double x = (fromR + beat * rr - wave[0]) / wave[1];
                sum += wave[2] * Math.exp(-x * x / 2) * Math.cos(angle);
            }
        }
        return sum * amplitude * scale;
    }

    /**
     * The blood volume an oximeter sees at t seconds, from 0 to 1: a pulse that rises after each R
     * wave, with a dicrotic notch.
     */
    public double pulse(double t) {
        double rr = 60 / heartRate;
        double fromR = (t % rr - R_OFFSET + rr) % rr;
        double systolic = (fromR - 0.2) / 0.07;
        double dicrotic = (fromR - 0.4) / 0.08;
        double value = Math.exp(-systolic * systolic / 2) + 0.4 * Math.exp(-dicrotic * dicrotic / 2);
        return Math.min(1, value);
    }
}
