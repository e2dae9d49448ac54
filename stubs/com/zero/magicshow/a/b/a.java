package com.zero.magicshow.a.b;

import com.zero.magicshow.b.b.c.b_2;

/**
 * Stand-in for the camera-filter library's filter list.
 */
public class a {
    public static final b_2[] a = {
            new b_2("原图", 0),
            new b_2("暖色", 0x55FF9800),
            new b_2("冷色", 0x552196F3),
            new b_2("怀旧", 0x55795548),
    };
}
