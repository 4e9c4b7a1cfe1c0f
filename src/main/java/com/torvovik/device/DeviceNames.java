/*
 * Collects device name strings as constants on an annotation type; BloodOxygenKS returns
 * KS_M6100P_NAME from getName.
 */
package com.torvovik.device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DeviceNames {

    String NIBP_NAME = "MEDXING-NIBP";

    String BENECHECK_NAME = "BeneCheck";

    String BMI_NAME = "MEDXING-BMI";

    String KS_M6100P_NAME = "KS M6100P";

    String JALSANOR_UN_PLUS_NAME = "JalsaNor UN+";

    String JALSANOR_UN_NAME = "JalsaNor UN";

    String JALSANOR_6L_NAME = "JalsaNor 6L";

    String JALSANOR_X3_NAME = "JalsaNor X3";

    String JALSANOR_8L_NAME = "JalsaNor 8L";

    String METACOR_NAME = "MetaCor";

    String BS80_NAME = "BS80+59C4";

    String JALSANOR_STD_NAME = "JalsaNor STD";

    String JALSANOR_STDF_NAME = "JalsaNor STDF";

    String JALSANOR_TTM_NAME = "JalsaNor TTM";

    String JALSANOR_PLUS_NAME = "JalsaNor PLUS";

    String JALSANOR_LTS_NAME = "JalsaNor LTS";

    String SIMPLE_BLE_NAME = "SimpleBLE";

    String SPO2_NAME = "MEDXING-SpO2";

    /**
     * Lists 14 of the 18 names; JALSANOR_X3_NAME, BS80_NAME, JALSANOR_STD_NAME and
     * JALSANOR_STDF_NAME are not included.
     */
    String[] ALL_NAMES = new String[]{JALSANOR_TTM_NAME, JALSANOR_PLUS_NAME, JALSANOR_LTS_NAME, SIMPLE_BLE_NAME,
            SPO2_NAME, NIBP_NAME, BENECHECK_NAME, BMI_NAME, KS_M6100P_NAME, JALSANOR_UN_PLUS_NAME, JALSANOR_6L_NAME,
            JALSANOR_UN_NAME, JALSANOR_8L_NAME, METACOR_NAME};
}
