/*
 * Reads the Wi-Fi hardware address in three separate ways: from WifiManager's connection info,
 * from the wlan0 network interface, and from wlan0's address file under /sys. The methods share no
 * state. Most failures give the fallback string 02:00:00:00:00:00, though some cases return null.
 */
package com.jalsanor.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MacAddressUtils {

    /**
     * A null context or a missing Wi-Fi service gives the fallback, but a throwing or null
     * getConnectionInfo gives null. Locale.ENGLISH keeps the upper-casing of hex letters
     * independent of the device locale.
     */
    public static String getWifiMacAddress(Context context) {
        if(context==null) return "02:00:00:00:00:00";
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return "02:00:00:00:00:00";
        WifiInfo wifiInfo;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            wifiInfo = null;
        }
        if (wifiInfo == null) {
            return null;
        }
        String mac = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * 读取wlan0网卡的硬件地址，失败时返回默认地址
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "02:00:00:00:00:00";
                }

                // %02X prints a negative byte as unsigned, so bytes {0x02, 0xAB} build 02:AB:, and
                // the trailing colon is then dropped to give 02:AB. An empty array gives an empty
                // string.
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Returns the file's first line as read, or null if the file is empty; only an IOException
     * leaves the fallback in place.
     */
    public static String readMacFromSysFile() {
        String mac = "02:00:00:00:00:00";
        try {
            File fileFile = new File("/sys/class/net/wlan0/address");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(fileFile));
            mac = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }
}
