// Stand-in for the map SDK's place service (com.amap.api.services): the service's answer codes that the app reads.
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** The code of an answer that carries its data. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
