/*
 * Lays out four square one-digit number boxes and chains them: each box's text watcher moves focus
 * to the next box once it holds a digit and calls the listener whenever all four are filled.
 * getValue concatenates the boxes in order, and the watchers read the listener field at event
 * time, so it can be set after construction.
 */
package id.telberix.custome;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for a PIN or OTP. Typing a digit moves on to the next box;
 * getValue() joins the boxes' digits.
 */
public class Pinview extends LinearLayout {
    private static final int PIN_LENGTH = 4;
    private final EditText[] boxes = new EditText[PIN_LENGTH];
    private PinViewEventListener listener;

    public Pinview(Context context) {
        super(context);
        init(context);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 48 dp in pixels; at density 2.0 each box is 96 by 96 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Captured per box; the last box gets 4, which the bound check below treats as having
            // no next box.
            final int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && next < PIN_LENGTH) {
                        boxes[next].requestFocus();
                    }
                    // Fires on every change that leaves all four boxes filled, such as retyping a
                    // digit, not only once; fromUser is passed as true every time.
                    if (listener != null && getValue().length() == PIN_LENGTH) {
                        listener.onDataEntered(Pinview.this, true);
                    }
                }
            });
            boxes[i] = box;
            addView(box, new LayoutParams(size, size));
        }
    }

    /**
     * Empty boxes add nothing, so a partly filled view yields a shorter string, e.g. "12" after
     * two digits.
     */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText().toString());
        }
        return value.toString();
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    /** Told when every box is filled. */
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }
}
