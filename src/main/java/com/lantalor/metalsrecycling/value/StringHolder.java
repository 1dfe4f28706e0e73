/*
 * Wraps one String given at construction and returns it from getValue; there is no setter.
 */
package com.lantalor.metalsrecycling.value;

/**
 * 持有stringValue
 */
public class StringHolder {

    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
