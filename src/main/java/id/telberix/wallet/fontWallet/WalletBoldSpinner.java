/*
 * Spinner adapter that draws both the closed item and each drop-down row in the bundled
 * Montserrat-SemiBold font.
 */
package id.telberix.wallet.fontWallet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class WalletBoldSpinner extends ArrayAdapter<String> {
    /**
     * Field initializers run after super() in the constructor, so getContext() already returns the
     * passed context when the font loads.
     */
    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "Montserrat-SemiBold.ttf");
    public WalletBoldSpinner(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the resource layout's root view to be a TextView.
        TextView  view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(font);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view  = (TextView)super.getDropDownView(position, convertView, parent);
        view.setTypeface(font);
        return view;
    }
}
