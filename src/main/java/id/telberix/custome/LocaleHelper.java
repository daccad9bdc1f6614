package id.telberix.custome;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import id.telberix.util.SharedPref;

/**
 * Changes the app's language: saves it for BaseActivity.attachBaseContext and applies it to the
 * given context's resources at once.
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        SharedPref.setLanguage(context, language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
