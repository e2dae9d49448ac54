package com.zero.magicshow.b.b.c;

/**
 * Stand-in for the camera-filter library's filter: a name and the tint it lays over the picture.
 */
public class b_2 {
    public final String name;
    public final int tint;

    public b_2(String name, int tint) {
        this.name = name;
        this.tint = tint;
    }
}
