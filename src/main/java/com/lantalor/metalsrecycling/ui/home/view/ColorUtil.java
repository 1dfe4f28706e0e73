package com.lantalor.metalsrecycling.ui.home.view;

import android.content.Context;

/**
 * Colour blending for the home search bar.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Blends two colour resources channel by channel (ARGB). fraction 0 gives fromColorRes, 1 gives
     * toColorRes; values outside 0..1 are clamped.
     */
    public static int getGradientColor(Context context, float fraction, int fromColorRes, int toColorRes) {
        int from = context.getResources().getColor(fromColorRes);
        int to = context.getResources().getColor(toColorRes);
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = blend((from >>> 24) & 0xff, (to >>> 24) & 0xff, f);
        int r = blend((from >> 16) & 0xff, (to >> 16) & 0xff, f);
        int g = blend((from >> 8) & 0xff, (to >> 8) & 0xff, f);
        int b = blend(from & 0xff, to & 0xff, f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
