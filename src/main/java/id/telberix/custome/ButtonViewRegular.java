/*
 * A button that applies the app's regular font from AppInitialization in each of its three
 * constructors, whether it is created in code or inflated from XML. onDraw only delegates to the
 * parent.
 */
package id.telberix.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import id.telberix.AppInitialization;

@SuppressLint("AppCompatCustomView")
public class ButtonViewRegular extends AppCompatButton {
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public ButtonViewRegular(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs after the parent constructor, so this typeface replaces any font set in XML attributes.
     * The context argument is not used.
     */
    private void init(Context context) {
        setTypeface(AppInitialization.getFontRegular());
    }

    public ButtonViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
