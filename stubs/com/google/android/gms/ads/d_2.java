// Stand-in for the Google Mobile Ads size, under its shrunk name: a width and height in dp and a format.
package com.google.android.gms.ads;

public final class d_2 {
    private final int width;
    private final int height;
    private final String format;

    public d_2(int width, int height) {
        this(width, height, width + "x" + height);
    }

    d_2(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return format;
    }
}
