/*
 * Every constructor calls init after super, so the typeface from AppInitialization.getFontRegular
 * replaces any font applied from layout attributes or styles.
 */
package id.telberix.custome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import id.telberix.AppInitialization;

/**
 * Text view that always uses the app's regular font.
 */
public class TextViewRegular extends AppCompatTextView {

    public TextViewRegular(Context context) {
        super(context);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs on each construction; a later setTypeface call by the caller still overrides it.
     */
    private void init() {
        setTypeface(AppInitialization.getFontRegular());
    }
}
