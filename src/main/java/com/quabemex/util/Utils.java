package com.quabemex.util;

import android.content.Context;
import android.graphics.Color;

/**
 * Conversions of attribute text read from a vector drawable.
 */
public class Utils {

    /**
     * "#RRGGBB" or "#AARRGGBB"; the short forms "#RGB" and "#ARGB" are widened first.
     */
    public static int getColorFromString(String value) {
        if (value.length() == 4 || value.length() == 5) {
            StringBuilder wide = new StringBuilder("#");
            for (int i = 1; i < value.length(); i++) {
                wide.append(value.charAt(i)).append(value.charAt(i));
            }
            value = wide.toString();
        }
        return Color.parseColor(value);
    }

    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The number in a dimension such as "24dp" or "24.0dip"; 0 for null.
     */
    public static float getDimenFromString(String value) {
        if (value == null) return 0;
        return Float.parseFloat(value.replaceAll("[^0-9.\\-]", ""));
    }
}
