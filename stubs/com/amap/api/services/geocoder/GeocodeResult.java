// Stand-in for the map SDK's place service (com.amap.api.services): the answer to a geocoding question, which nothing here asks.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
