/*
 * Replaces a built-in Typeface constant with a font loaded from the app's assets, so views that
 * use that default pick up the custom font. loadFont reads each asset path once, and
 * injectTypeface writes the result by reflection into the static Typeface field named by the font
 * argument.
 */
package com.lanbefen.tpayindia;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Hashtable;

public final class FontUtil {

    /**
     * Keyed by asset path and synchronized, as Hashtable is. A path is recorded even when
     * injection fails, because injectTypeface handles its own exceptions, so a later call with the
     * same path and another field name is skipped.
     */
    private static final Hashtable loadedFonts= new Hashtable();

    public static void loadFont(Context context, String font, String path) {
        //Check if font is not loaded
        if (!loadedFonts.containsKey(path)) {
            try {
                //Load the specified font from the parameters
                Typeface tf = Typeface.createFromAsset(context.getAssets(), path);

                //Inject our font onto the specified field
                injectTypeface(font, tf);

                //Add it to the list of loaded fonts
                loadedFonts.put(path, tf);

            } catch (Exception e) {
                //Font could not be loaded; the default stays in place
            }
        }
    }

    protected static void injectTypeface(String field, Typeface typeface) {
        try {
            //Find the field using the specified string to replace
            Field f = Typeface.class.getDeclaredField(field);

            //Allow you to access this field
            f.setAccessible(true);

            //Finally replace the field's typeface with our font
            //using reflection.
            f.set(null, typeface);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
