/*
 * Static helpers that load a font file from the app's assets and apply it to the given TextView;
 * each call builds a new Typeface, so nothing is cached between calls.
 */
package id.telberix.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Font {


    public static void Montserrat_Medium(Context context, TextView textView) {
        // The file name is resolved from the assets root, so the .ttf must sit directly in assets;
        // createFromAsset throws if the file is absent.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Montserrat-Medium.ttf");
        textView.setTypeface(tf);
    }

    public static void Montserrat_SemiBold(Context context, TextView textView) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Montserrat-SemiBold.ttf");
        textView.setTypeface(tf);
    }
}
