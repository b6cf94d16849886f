package com.dalmetec.app.entity;

import java.io.Serializable;

/**
 * One address as received: recipient name, mobile, province, city, area, street address, zip code
 * and an id. Every field, isDefault included, is a String with only a getter, so values enter only
 * through reflection or deserialization.
 */
public class AddressInfo implements Serializable {
    private String id;
    private String receName;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    private String zipCode;
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getReceName() {
        return receName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
