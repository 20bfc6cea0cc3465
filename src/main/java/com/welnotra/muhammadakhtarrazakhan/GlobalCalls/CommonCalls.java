package com.welnotra.muhammadakhtarrazakhan.GlobalCalls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Settings kept as strings in one preferences file, theme attribute lookups and the text typeface.
 */
public class CommonCalls {
    private static final String PREFS_NAME = "APP_SETTINGS";

    /**
     * Returns "" for a key that was never set.
     */
    public static String getSharedPrefrence(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSharedPrefrence(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int getAttributeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /**
     * A colour attribute gives a ColorDrawable of that colour.
     */
    public static Drawable getAttributeDrawable(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    /**
     * The style is a Typeface style such as Typeface.NORMAL (0).
     */
    public static Typeface setTypeface(Context context, int style) {
        return Typeface.defaultFromStyle(style);
    }
}
