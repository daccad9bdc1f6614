/*
 * A text field that sets the app's regular font and dark gray text and hint colours in each of its
 * three constructors. onDraw only delegates to the parent.
 */
package id.telberix.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import id.telberix.AppInitialization;
import id.telberix.R;

public class EditTextViewRegular extends AppCompatEditText {
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public EditTextViewRegular(Context context) {
        super(context);
        init(context);
    }

    /**
     * Called after the parent constructor has applied the XML attributes, so this font and these
     * colours override any textColor or textColorHint set in the layout. The context argument is
     * not used.
     */
    private void init(Context context) {
        setTypeface(AppInitialization.getFontRegular());
        setTextColor(getResources().getColor(R.color.dark_gray));
        setHintTextColor(getResources().getColor(R.color.dark_gray));
    }

    public EditTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
