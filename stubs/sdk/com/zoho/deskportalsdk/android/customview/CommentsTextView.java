// Stand-in for the Zoho Desk portal SDK's comment text view (not served): a TextView that tells a
// listener each time it has been laid out, so the caller can look at its lines.
package com.zoho.deskportalsdk.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommentsTextView extends TextView {

    private OnLayoutListener onLayoutListener;

    public CommentsTextView(Context context) {
        super(context);
    }

    public CommentsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (onLayoutListener != null) {
            onLayoutListener.onLayouted(this);
        }
    }

    public interface OnLayoutListener {
        void onLayouted(TextView textView);
    }
}
