/*
 * Stand-in for the Baidu map SDK's overlay description (com.baidu.mapapi.map.OverlayOptions), which
 * no registry serves: what BaiduMap.addOverlay keeps.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
