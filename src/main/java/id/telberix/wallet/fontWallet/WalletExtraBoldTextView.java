/*
 * A text view in the semi-bold asset typeface with the bold style asked for on top of it, set by
 * each of its three constructors.
 */
package id.telberix.wallet.fontWallet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Wallet text in the semi-bold font drawn bold.
 */
public class WalletExtraBoldTextView extends AppCompatTextView {

    public WalletExtraBoldTextView(Context context) {
        super(context);
        init();
    }

    public WalletExtraBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalletExtraBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The two-argument setTypeface adds synthetic bolding for the style bits the loaded typeface
     * lacks, so this text draws heavier than the plain semi-bold views.
     */
    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Montserrat-SemiBold.ttf"), Typeface.BOLD);
    }
}
