/*
 * A button whose text uses the semi-bold typeface read from the app's assets, set the same way by
 * each of its three constructors.
 */
package id.telberix.wallet.fontWallet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Wallet button in the semi-bold font.
 */
public class WalletBoldButton extends AppCompatButton {

    public WalletBoldButton(Context context) {
        super(context);
        init();
    }

    /**
     * Layout inflation from XML calls this constructor, passing the attributes written in the
     * layout.
     */
    public WalletBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalletBoldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super in each constructor, so this typeface replaces any that the layout or style
     * set; each instance reads the asset again.
     */
    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Montserrat-SemiBold.ttf"));
    }
}
