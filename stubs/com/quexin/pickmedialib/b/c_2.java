package com.quexin.pickmedialib.b;

/**
 * Stand-in for the media-picker library's pick options.
 */
public class c_2 {
    boolean imagesOnly;

    /** Images only. */
    public c_2 H() {
        imagesOnly = true;
        return this;
    }

    public String mimeType() {
        return imagesOnly ? "image/*" : "*/*";
    }
}
