// Stand-in for the AMap location SDK's AMapLocation: a fix (position, address) or an error code.
package com.amap.api.location;

import android.location.Location;

/**
 * A position (latitude, longitude, accuracy, time come from {@link Location}) with its address, or,
 * when errorCode is not 0, the reason no position could be had. The setters let the app or a test
 * build the position the device reports (see {@link AMapLocationClient#setDeviceLocation}).
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;
    private String poiName;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A copy of the given location, with its address and error fields when it is an AMapLocation. */
    public AMapLocation(Location location) {
        super(location);
        if (location instanceof AMapLocation) {
            AMapLocation a = (AMapLocation) location;
            errorCode = a.errorCode;
            errorInfo = a.errorInfo;
            locationType = a.locationType;
            address = a.address;
            country = a.country;
            province = a.province;
            city = a.city;
            district = a.district;
            street = a.street;
            streetNum = a.streetNum;
            cityCode = a.cityCode;
            adCode = a.adCode;
            poiName = a.poiName;
        }
    }

    /** 0 for a fix; otherwise why none could be had (see getErrorInfo). */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** Where the fix came from: 1 satellite (GPS), 9 the device's last known position. */
    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
