package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Stand-in for the wheel picker's city entry.
 */
public class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    /** The name. */
    public String c() {
        return name;
    }
}
