// Stand-in for the Zoho Desk portal SDK's "powered by" bar helper (not served): hides the bar while
// the soft keyboard covers the lower part of the screen.
package com.zoho.deskportalsdk.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class PoweredbyHide {

    public void setListenerToRootView(Activity activity, final LinearLayout poweredBy) {
        final View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                // The keyboard is taken to be up when it hides more than a quarter of the screen.
                boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
                poweredBy.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
            }
        });
    }
}
