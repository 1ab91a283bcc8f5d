/*
 * Reads the Wi-Fi MAC address, device ID and subscriber ID, turning both a refused permission and
 * a missing value into "". Lint's permission and hardware-ID checks are suppressed for the whole
 * class, so the catch blocks are what handle a missing grant at run time.
 */
package com.braretro.msgstream.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Device identifiers; "" when the system withholds one.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceUtils {

    public static String getMacAddress(Context context) {
        try {
            // The Wi-Fi service is taken from the application context, as Android expects for
            // WifiManager.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return orEmpty(wifi.getConnectionInfo().getMacAddress());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        try {
            // A missing phone-state permission surfaces as SecurityException; catching it means
            // callers always get a String.
            return orEmpty(telephony(context).getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getSubscriberId(Context context) {
        try {
            return orEmpty(telephony(context).getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        // Uses the given context directly, unlike getMacAddress.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String value) {
        // Every getter passes through here, so none of them returns null.
        return value == null ? "" : value;
    }
}
