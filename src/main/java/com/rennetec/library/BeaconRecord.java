/*
 * Holds one beacon sighting: its identity is fixed at construction, and position, signal, timing
 * and beacon fields are set afterwards. Tx power, noise level and SNR each come with a has-flag
 * that only their own setter turns on, so callers check the flag before reading the value.
 * getDistance turns the stored frequency and RSSI into a distance estimate.
 */
package com.rennetec.library;

import java.io.Serializable;

public class BeaconRecord implements Serializable, Cloneable {
    private String name;
    private String address;
    private String identifier;

    private double latitude;
    private double longitude;
    private long timestamp;
    private float accuracy;
    private int rssi;
    private long lastSeen;
    private Boolean valid = false;

    private String uuid;
    private int major;
    private int frequency;

    private boolean hasTxPower;
    private double txPower;

    private boolean hasNoiseLevel;
    private float noiseLevel;

    private boolean hasSnr;
    private float snr;

    /**
     * Only name, address and identifier are set here. Every other field keeps its Java default
     * until its setter runs.
     */
    public BeaconRecord(String name, String address, String identifier) {
        this.name = name;
        this.address = address;
        this.identifier = identifier;
    }

    public String getName() { return name; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }

    public void setRssi(int rssi) { this.rssi = rssi; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getAddress() {
        return this.address;
    }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    /**
     * Any value, even 0, marks the noise level as present, and no method clears the flag. The same
     * holds for setTxPower and setSnr.
     */
    public void setNoiseLevel(float noiseLevel) {
        this.noiseLevel = noiseLevel;
        this.hasNoiseLevel = true;
    }

    public void setMajor(int major) { this.major = major; }

    public void setLastSeen(long lastSeen) { this.lastSeen = lastSeen; }

    public String getIdentifier() { return this.identifier; }

    public void setTxPower(double txPower) {
        this.txPower = txPower;
        this.hasTxPower = true;
    }

    public void setSnr(float snr) {
        this.snr = snr;
        this.hasSnr = true;
    }

    public void setFrequency(int frequency) { this.frequency = frequency; }

    /**
     * Object.clone copies each field into a new instance, and the String fields point at the same
     * immutable strings.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getRssi() {
        return rssi;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public String getUuid() { return uuid; }

    public int getMajor() { return major; }

    public boolean hasTxPower() { return hasTxPower; }

    public double getTxPower() { return txPower; }

    public boolean hasNoiseLevel() { return hasNoiseLevel; }

    public float getNoiseLevel() { return noiseLevel; }

    public boolean hasSnr() { return hasSnr; }

    public float getSnr() { return snr; }

    public int getFrequency() { return frequency; }

    /**
     * exponent = (27.55 - 40*log10(frequency) + 6.7 - rssi) / 20 and result = 10^exponent * 1000.
     * Example: frequency 2400 and rssi -70 give (34.25 - 135.21 + 70) / 20 ≈ -1.548, so the result
     * is about 28.3. A frequency that was never set stays 0, log10(0) is negative infinity, and
     * the result is Infinity.
     */
    public double getDistance() {
        double exp = (27.55 - (40 * Math.log10(frequency)) + 6.7);
        exp = (exp - (double)rssi) / (10 * 2);
        return Math.pow(10d, exp) * 1000.0;
    }
}
