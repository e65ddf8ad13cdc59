// Stand-in for the Baidu location SDK's BDLocation: one fix. A new BDLocation takes the phone's place
// from the JVM system properties location.lat, location.lng (BD-09 degrees), location.addr,
// location.city and location.street, with defaults in Guiyang, so that a run can place the phone.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {
    private final double latitude = Double.parseDouble(System.getProperty("location.lat", "26.647"));
    private final double longitude = Double.parseDouble(System.getProperty("location.lng", "106.630"));
    private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    private final Address address;
    private final String city;
    private final String street;

    public BDLocation() {
        this(true);
    }

    /** Without an address (LocationClientOption.setIsNeedAddress(false)) the address fields are null. */
    BDLocation(boolean withAddress) {
        address = new Address(withAddress ? System.getProperty("location.addr", "中国贵州省贵阳市云岩区中华北路") : null);
        city = withAddress ? System.getProperty("location.city", "贵阳市") : null;
        street = withAddress ? System.getProperty("location.street", "中华北路") : null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The accuracy radius in metres; the stand-in's place is exact, so it is a fixed 10 m. */
    public float getRadius() {
        return 10f;
    }

    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }
}
