package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Stand-in for the wheel picker's province entry.
 */
public class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    /** The name. */
    public String c() {
        return name;
    }
}
