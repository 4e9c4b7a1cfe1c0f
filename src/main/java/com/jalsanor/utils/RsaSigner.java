/*
 * Signs request parameters: sign joins the parameter values in sorted key order, can append the
 * signed-in account's token, and signs the UTF-8 bytes of that text with SHA256withRSA. The
 * private key comes from the embedded PKCS#8 text and is parsed once. It is then kept in a static
 * field shared by every call. The parse is synchronized, so concurrent first calls build the key
 * only once.
 */
package com.jalsanor.utils;

import android.text.TextUtils;
import android.util.Base64;

import app.api.AccountManager;

import com.jalsanor.bean.Account;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

/**
 * Signs request parameters for the service with the app's RSA private key (SHA256withRSA).
 */
public class RsaSigner {

    /**
     * PKCS#8 private key, Base64; the service holds the matching public key.
     */
    private static final String PRIVATE_KEY =
            "MIISbsFDTJDZQukwwhnN0k6PYBMHNWGYFRdyybNlJoFFStKKCRDLRl4aat1S2Hvc3X+Ho/vIbqLa" +
            "rtNCVoSh5iRwQzASrn0t9OxI47GDM9WiQndDHzWOxHAZZtwobM8P8K4RlVC4jsq+hw/jpsLSOn5K" +
            "riWlDum+mdc5BmGtmW/HNXQF+7SRxSfrcMk1yS/XqgdU2ah30JkZJk+CaoOB10LVIj8/PqyEsHJq" +
            "aiWb9Nn+2dl2O+Cia+Vvcm3LdOKza2s/LVjw50kmOy17+fAipZ7cfUEyKZpgZnx8c0EweU4N86uT" +
            "54gX7dWRrYLX1Kx72beAHUB4tRtqgAsmPW9loqR6G8pKzWWaSLricTesfLAhsYO7rbyW/nlQSMDw" +
            "5Idnj5H8F/k3OtVPSBIHrzIJVrcKHbjIdSbYE7Lp8HEQQodio4c96oa92rd4sLOlwyeHtv28X0YB" +
            "asYR04WLHT1JzL3dMrmNByXsDTQMvlbbdGn/iJjliK2W+AqTnpceysX5RyiONeC4AHiYe9cJRH80" +
            "Ge5eJ+02eKOEQ0ICTl6OR5+X8KpAvY7hQ9FKivcRAP/HFsxoYl5C40oocRaTuyON6RU2n79TH2B5" +
            "VhJRviouzOqrpflrcv6ezMu64OjGZv0MRVhAEFD2s+g/B/D5GunuSszl5RDnxVgaGD05k46KTH4h" +
            "2Yp9CewdGqyCwqinLp/HWRrHKbZBySFBuyarwulBk3qu9uBgJJOfuAVf6MOjhFBCdEI0IAZbwnco" +
            "lIVENhYjNvrL8uXBu7MzXKsoLKKKDnLbX2vfMq6OReSmwc98s1se6pHOyJglCfcWUKL04JFQXwUw" +
            "z0qsFCvdGI/L2R6dD48V8VxcNZDcnVxslMKm1bD0wt+wn4Gh2IpF1S1fsoFFc1QZvZK4pNDAyhRh" +
            "u7xuLQpfzVMQuHRGVhd8v4OLS87vXWfJBvB/Wsh46z6KYz8bnLrEI99uxqfBiB2HTFHDTaieD5aq" +
            "1fWbCS9A4oiChdTuRhbuvrm0xF/T3/lxJ8ZCYeoRysXeOL+D+7gvZJrTc7so3IcNLHn2zSe8m96M" +
            "O4JTGEpzoOmkfCvl400zJYfZEjwf+viJDYPXtCU+pPb6lHFQYHz/dVizJM7i8KfSnXSEj6RQ5ANi" +
            "Dp798D0BQAtBAbZuNTOMiOcvq0n50g3VVMBbc2/0hWnMGRmi0uRuFULn08oS95/SbDuPVS9oNZay" +
            "wWL1Vwaf2xQsZ1smKSGIK7eJVEygS6S0hf0sywuQJK76Yu0e2Btd4tDWJmUGYWzT6myY8diUBTyj" +
            "PQ5NzEiqVlisYBHpwLdkZCgy2bRMdxtvA6tOyTnTK28Ghjat4IIWKFpzsO5N6MqKQhrCjRZ6UjrA" +
            "jeZdc1D/0mhDlj2eg1r/hC7IUOda5mdVQh/3G6hnwfcxK4jG5se/TdTeALYWmSPut5cYrQb8+Gk3" +
            "E4G5NqXZXAcXhZbC57ttkUccSFRpUF/avmIzkFiEWpZl5aKc3aVo2pPewhzOeSGBa6HhpBlQrSDu" +
            "72PVVw1yXAEsIkJlt//rV72qRkGuUsm3/r5OyUSOIKBiCNu8g0X3N0ajhgO9vr3Uquef0UTIM1F5" +
            "FKqNIDqFvXRYF8nMc6Injp7i4Nvu";

    /**
     * Null until the first successful parse in getPrivateKey, then reused by every later
     * signature.
     */
    private static PrivateKey privateKey;

    /**
     * Signs the values joined in ascending key order, a null value counting as empty. With
     * withAuth the token of the signed-in account is appended, so the signature also proves the
     * token. For app_id=A, file_no=F, stamp=S, user_id=U it signs "AFSU" plus the token. Returns
     * the signature in Base64 on one line.
     */
    public static String sign(Map<String, String> params, boolean withAuth) {
        // Sorting the keys makes the text independent of the map's iteration order. Only values
        // are joined, with no keys or separators, so {a=1, b=23} and {a=12, b=3} both give "123".
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (value != null) {
                sb.append(value);
            }
        }
        if (withAuth) {
            // The token is read from the account live data's current value. With no account or an
            // empty token nothing is appended, so the text matches the one signed without
            // withAuth.
            Account account = AccountManager.getInstance().getAccountLiveData().getValue();
            if (account != null && !TextUtils.isEmpty(account.getToken())) {
                sb.append(account.getToken());
            }
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(getPrivateKey());
            signature.update(sb.toString().getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any error from parsing the key, looking up the algorithm or encoding the text is
            // rethrown unchecked, so callers of sign handle no checked exception.
            throw new IllegalStateException("sign failed", e);
        }
    }

    private static synchronized PrivateKey getPrivateKey() throws Exception {
        if (privateKey == null) {
            // If parsing throws, privateKey stays null, so the next call tries the parse again.
            byte[] encoded = Base64.decode(PRIVATE_KEY, Base64.DEFAULT);
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
        }
        return privateKey;
    }
}
