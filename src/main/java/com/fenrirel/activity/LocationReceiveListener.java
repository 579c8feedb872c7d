/*
 * Receives location fixes for BaseActivity. It ignores null fixes, logs the address, coordinates,
 * city, street and time, passes the fix to onLocationReceived and then stops the client.
 */
package com.fenrirel.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.fenrirel.util.AppLogger;

class LocationReceiveListener implements BDLocationListener
{
    final BaseActivity activity;
    
    LocationReceiveListener(BaseActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onReceiveLocation(BDLocation location)
    {
        if (null == location)
        {
            return;
        }
        AppLogger.log(null, "------add------" + location.getAddrStr());
        AppLogger.log(null, "-----lat-------" + location.getLatitude());
        AppLogger.log(null, "-----lon-------" + location.getLongitude());
        AppLogger.log(null, "-------city-----" + location.getCity());
        AppLogger.log(null, "-----street-------" + location.getStreet());
        AppLogger.log(null, "------time------" + location.getTime());
        activity.onLocationReceived(location);
        // Stopping here ends the repeating 1000 ms scan set in startLocation once a usable fix has
        // been delivered.
        activity.locationClient.stop();
    }
}
