/*
 * A text view in the medium-weight typeface from the app's assets, applied once in each of its
 * three constructors.
 */
package id.telberix.wallet.fontWallet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Wallet text in the medium font.
 */
public class WalletMediumTextView extends AppCompatTextView {

    public WalletMediumTextView(Context context) {
        super(context);
        init();
    }

    public WalletMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalletMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super has applied the layout's attributes, so it overrides any typeface set
     * there; a new Typeface is loaded for each view.
     */
    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Montserrat-Medium.ttf"));
    }
}
