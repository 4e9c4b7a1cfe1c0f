/*
 * Float reference bounds, declared as consecutive low/high-looking pairs.
 */
package app.constants;

public class ValueRanges {

    /**
     * Several values repeat across groups, e.g. 3.92 appears as REF_A, REF_E and REF_G.
     */
    public final static float REF_A = 3.92f;
    public final static float REF_B = 6.16f;
    public final static float REF_C = 6.7f;
    public final static float REF_D = 9.4f;


    public final static float REF_E = 3.92f;
    public final static float REF_F = 7.8f;

    public final static float REF_G = 3.92f;
    public final static float REF_H = 6.16f;


    public final static float REF_I = 2.9f;
    public final static float REF_J = 6f;
    public final static float REF_K = 3.1f;
    public final static float REF_L = 5.2f;


    public final static float REF_M = 149f;
    public final static float REF_N = 416f;

    public final static float REF_O = 89f;
    public final static float REF_P = 357f;
}
