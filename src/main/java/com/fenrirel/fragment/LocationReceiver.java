/*
 * Receives location fixes for a BaseFragment. It logs the address fields, hands each fix to the
 * fragment and then stops the fragment's location client, so the client stops after its first
 * non-null fix.
 */
package com.fenrirel.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.fenrirel.util.AppLogger;

class LocationReceiver implements BDLocationListener {
	
	final BaseFragment fragment;

    LocationReceiver(BaseFragment baseFragment)
    {
        this.fragment = baseFragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location)
    {
        // A null fix is ignored, and the client is left running.
        if (location != null)
        {
            AppLogger.log(null, "------add------" + location.getAddrStr());
            AppLogger.log(null, "-----lat-------" + location.getLatitude());
            AppLogger.log(null, "-----lon-------" + location.getLongitude());
            AppLogger.log(null, "-------city-----" + location.getCity());
            AppLogger.log(null, "-----street-------" + location.getStreet());
            AppLogger.log(null, "------time------" + location.getTime());
            fragment.onLocationReceived(location);
            this.fragment.locationClient.stop();
        }
    }
}
