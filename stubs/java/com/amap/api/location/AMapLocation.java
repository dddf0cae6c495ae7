// Stand-in for AMap's location SDK (com.amap.api.location): a position with an error code, 0 when usable.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** no location permission */
    static final int ERROR_NO_PERMISSION = 12;
    /** no position known on the device */
    static final int ERROR_NO_FIX = 4;
    private final int errorCode;

    AMapLocation(Location location, int errorCode) {
        super(location);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
