// Stand-in for AMap's location SDK (com.amap.api.location), which locates through its maker's servers:
// receives each fix or error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
