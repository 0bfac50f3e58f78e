/*
 * Carries one feedback message and a snapshot of the app build and the device it came from, as
 * plain fields. Nothing here computes or checks a value, so each field holds whatever the caller
 * last set, or the Java default (null, 0 or 0.0) when never set. The message and its type can only
 * be set, not read back through this class; every other field has both a getter and a setter.
 */
package com.zaldetec.wifi.data;

/**
 * One feedback message with the app and device details sent along with it.
 */
public class FeedbackEntity {
    /**
     * The user's text, written only through setMessage; this class offers no getter for it.
     */
    private String message;
    /**
     * A numeric kind for the message; the class puts no range on it, and it stays 0 when never
     * set.
     */
    private int type;
    /**
     * The app version code and name are whatever the caller passes in; nothing here reads them
     * from the installed package.
     */
    private int versionCode;
    private String versionName;
    private String packageName;
    private String phoneModel;
    private String product;
    private String board;
    private String androidVersion;
    /**
     * Time zone and country are free strings; no format is enforced here.
     */
    private String timeZone;
    private String country;
    /**
     * Both memory figures are longs with no unit fixed by this class, and both are 0 until set.
     */
    private long totalMemory;
    private long freeMemory;
    /**
     * The resolution is kept as one string rather than separate width and height numbers.
     */
    private String resolution;
    /**
     * The screen density factor as a float; 0 means it was never set.
     */
    private float density;
    /**
     * The ROM id and manufacturer are free strings, null when never set.
     */
    private String romId;
    private String romManufacturer;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public void setFreeMemory(long freeMemory) {
        this.freeMemory = freeMemory;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public String getRomId() {
        return romId;
    }

    public void setRomId(String romId) {
        this.romId = romId;
    }

    public String getRomManufacturer() {
        return romManufacturer;
    }

    public void setRomManufacturer(String romManufacturer) {
        this.romManufacturer = romManufacturer;
    }
}
