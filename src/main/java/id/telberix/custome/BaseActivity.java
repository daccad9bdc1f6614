/*
 * Sets the locale of every subclass activity from the saved language, defaulting to "id" when none
 * is saved. It does this by wrapping the base context before the activity attaches it.
 */
package id.telberix.custome;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import id.telberix.util.SharedPref;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        String lang = SharedPref.getLanguage(base, "id");
        Locale current = new Locale(lang);
        // Wrapping must happen before super.attachBaseContext so that resources load in the chosen
        // locale.
        Context context = ContextWrapper.wrap(base, current);
        super.attachBaseContext(context);


    }
}
