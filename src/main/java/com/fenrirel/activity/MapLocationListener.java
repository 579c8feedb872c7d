/*
 * Receives location fixes from the Baidu location SDK and logs the address, coordinates, city,
 * street and time of each. It then pushes each fix to MapActivity's baiduMap as its my-location
 * data.
 */
package com.fenrirel.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.fenrirel.util.AppLogger;

class MapLocationListener implements BDLocationListener {

    final MapActivity activity;

    MapLocationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix is skipped, so the map keeps whatever location data it last had.
        if (bdLocation != null) {
            AppLogger.log(null,"------add------" + bdLocation.getAddrStr());
            AppLogger.log(null,"-----lat-------" + bdLocation.getLatitude());
            AppLogger.log(null,"-----lon-------" + bdLocation.getLongitude());
            AppLogger.log(null,"-------city-----" + bdLocation.getCity());
            AppLogger.log(null,"-----street-------" + bdLocation.getStreet());
            AppLogger.log(null,"------time------" + bdLocation.getTime());
            // Accuracy comes from the fix's radius and the position from its latitude and
            // longitude. Direction is fixed at 100 rather than read from the device.
            MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius()) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // 设置定位数据
            activity.baiduMap.setMyLocationData(locData);
        }
    }
}
