/*
 * Builds a context whose resources follow a chosen locale, editing a copy of the source
 * configuration so the caller's context keeps its own.
 */
package id.telberix.custome;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the given locale.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        // Also changes the process-wide default locale used by Locale-sensitive formatting.
        Locale.setDefault(newLocale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(newLocale);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
