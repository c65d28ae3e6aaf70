/*
 * Switches the device between client Wi-Fi and a Wi-Fi hotspot, choosing by whether
 * DebugLog.regexMatch matches the type string against WiFi$. applyWifiState is the entry point. On
 * API 26 and later it goes to startHotspot or stopHotspot, which use public WifiManager calls and
 * a local-only hotspot whose reservation is kept in a static field. Below API 26 it calls the
 * hidden access point methods by reflection. When enabling one mode, the code first tries to turn
 * the other off.
 */
package tw.tn.ted.ttralarmmanager;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import tw.tn.ted.ttralarmmanager.util.DebugLog;

import java.lang.reflect.Method;

public class HotspotController {

    /**
     * Set only from the onStarted callback of startLocalOnlyHotspot; stopHotspot closes it when it
     * is non-null, and every caller shares it as a static.
     */
    private static WifiManager.LocalOnlyHotspotReservation hotspotReservation;

    /**
     * A true result only means no exception escaped. On API 26+ the hotspot starts asynchronously;
     * a missing location permission yields false.
     */
    public static boolean applyWifiState(Context context, boolean enable, String type) {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (enable) {
                    startHotspot(context, type);
                } else {
                    stopHotspot(context, type);
                }
            } else {
                // Below API 26 the access point methods are reached by reflection; a missing
                // method or failed invoke throws into the catch below, and the result is false.
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (DebugLog.regexMatch(type, "WiFi$")) {
                    //停止tethering(com.xxxx.xxxx.TetherSettings)
                    if (isHotspotEnabled(context) && enable) {
                        // The current access point configuration is read back and passed
                        // unchanged, so only the on/off state changes.
                        WifiConfiguration wifiConfig = (WifiConfiguration) wifiManager.getClass().getMethod("getWifiApConfiguration").invoke(wifiManager);
                        wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class).invoke(wifiManager, wifiConfig, false);
                    }
                    //開啟/關閉wifi(com.xxxx.xxxx.WifiSettings)
                    wifiManager.setWifiEnabled(enable);
                }else {
                    //停止wifi(com.xxxx.xxxx.WifiSettings)
                    if (isWifiEnabled(context) && enable) {
                        wifiManager.setWifiEnabled(false);
                    }

                    //開啟/關閉tethering(com.xxxx.xxxx.TetherSettings)
                    WifiConfiguration wifiConfig = (WifiConfiguration) wifiManager.getClass().getMethod("getWifiApConfiguration").invoke(wifiManager);
                    wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class).invoke(wifiManager, wifiConfig, enable);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean isHotspotEnabled(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // getDeclaredMethod looks only at methods declared on wm's own runtime class, and
            // setAccessible lets a non-public one be called. Any failure, including a null or
            // non-Boolean result, ends in false.
            Method isWifiApEnabled = wm.getClass().getDeclaredMethod("isWifiApEnabled");
            isWifiApEnabled.setAccessible(true);
            return (Boolean) isWifiApEnabled.invoke(wm);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // Any exception from the call is printed and treated as Wi-Fi being off.
            return  wm.isWifiEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void stopHotspot(Context context, String type) {
        if (DebugLog.regexMatch(type, "WiFi$")) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(false);
        } else {
            // Only a reservation stored by an earlier onStarted can be closed; if the hotspot
            // never reported a start, nothing happens.
            if (hotspotReservation != null) {
                hotspotReservation.close();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void startHotspot(Context context, String type) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (DebugLog.regexMatch(type, "WiFi$")) {

            // An active access point is stopped before client Wi-Fi is enabled.
            if (isHotspotEnabled(context)) {
                stopHotspot(context, "WiFi NO");

            }
            wifiManager.setWifiEnabled(true);
        } else {
            // Without ACCESS_FINE_LOCATION no hotspot can start: Wi-Fi is left as it is and
            // applyWifiState reports the failure.
            if (ContextCompat.checkSelfPermission(MainActivity.instance, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The permission was checked against MainActivity.instance rather than the context
                // argument.
                throw new SecurityException("ACCESS_FINE_LOCATION is not granted");
            }

            // Client Wi-Fi is switched off before the local-only hotspot is requested.
            if (isWifiEnabled(context)) {
                wifiManager.setWifiEnabled(false);
            }
            // This call only requests the hotspot: onStarted later stores the reservation, while
            // onStopped and onFailed just call the superclass. new Handler() binds these callbacks
            // to the Looper of the calling thread, so that thread must have one.
            wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                @Override
                public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                    super.onStarted(reservation);
                    hotspotReservation = reservation;
                }

                @Override
                public void onStopped() {
                    super.onStopped();
                }

                @Override
                public void onFailed(int reason) {
                    super.onFailed(reason);
                }
            }, new Handler());
        }
    }

}
