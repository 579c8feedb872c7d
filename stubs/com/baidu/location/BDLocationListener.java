/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener), which no
 * registry serves. LocationClient hands each fix to the registered listeners on the main thread.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
