package com.fenrirel.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.fenrirel.util.AppLogger;

/**
 * Hands one location fix to the owning fragment, then stops the client.
 */
class LocationReceiver implements BDLocationListener {
	
	final BaseFragment fragment;

    LocationReceiver(BaseFragment paramBaseFragment)
    {
        this.fragment = paramBaseFragment;
    }

    @Override
    public void onReceiveLocation(BDLocation paramBDLocation)
    {
        // Null fixes are ignored, so the client keeps running until a non-null one arrives.
        if (paramBDLocation != null)
        {
            AppLogger.log(null, "------add------" + paramBDLocation.getAddrStr());
            AppLogger.log(null, "-----lat-------" + paramBDLocation.getLatitude());
            AppLogger.log(null, "-----lon-------" + paramBDLocation.getLongitude());
            AppLogger.log(null, "-------city-----" + paramBDLocation.getCity());
            AppLogger.log(null, "-----street-------" + paramBDLocation.getStreet());
            AppLogger.log(null, "------time------" + paramBDLocation.getTime());
            fragment.onLocationReceived(paramBDLocation);
            // The client is stopped only after onLocationReceived has run.
            this.fragment.locationClient.stop();
        }
    }
}
