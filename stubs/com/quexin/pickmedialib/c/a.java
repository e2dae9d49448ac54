package com.quexin.pickmedialib.c;

/**
 * Stand-in for the media-picker library's result: the path of the picked file, null when nothing
 * was picked.
 */
public class a {
    private final String path;

    public a(String path) {
        this.path = path;
    }

    /** Whether a file was picked. */
    public boolean e() {
        return path != null;
    }

    public String c() {
        return path;
    }
}
