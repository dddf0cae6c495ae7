/*
 * Reports whether location is on by asking the system LocationManager about its two common
 * providers.
 */
package com.evsavex.yuelai.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * 定位是否打开：GPS 或网络定位任一开启即可
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Network alone counts as on, so true does not mean GPS itself is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
