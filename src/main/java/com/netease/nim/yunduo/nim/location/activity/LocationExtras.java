/*
 * String keys for a location's address, coordinates, image URL, zoom level and callback, a default
 * zoom of 15, and a static map thumbnail URL split in two.
 */
package com.netease.nim.yunduo.nim.location.activity;

public interface LocationExtras {

    String ADDRESS = "address";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String IMG_URL = "img_url";

    int DEFAULT_ZOOM_LEVEL = 15;

    String ZOOM_LEVEL = "zoom_level";
    String CALLBACK = "callback";

    // 静态地图缩略图请求地址
    String STATIC_MAP_URL_1 = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";
    String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";
}
