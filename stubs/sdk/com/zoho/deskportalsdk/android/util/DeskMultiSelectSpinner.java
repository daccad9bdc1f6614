// Stand-in for the Zoho Desk portal SDK's multi-select field (not served): a text field that opens
// a list of check boxes on tap and shows the chosen values, joined by ", ", as its text.
package com.zoho.deskportalsdk.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

public class DeskMultiSelectSpinner extends AppCompatTextView {

    private final String title;
    private ArrayAdapter<String> adapter;
    private boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;

    public DeskMultiSelectSpinner(Context context, AttributeSet attrs, String title) {
        super(context, attrs);
        this.title = title;
        setHint(title);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoices();
            }
        });
    }

    public void setAdapter(ArrayAdapter<String> adapter, boolean allSelected, MultiSpinnerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        selected = new boolean[adapter.getCount()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = allSelected;
        }
        showSelection();
    }

    public ArrayAdapter getAdapter() {
        return adapter;
    }

    public void setSelected(boolean[] selection) {
        for (int i = 0; i < selected.length && i < selection.length; i++) {
            selected[i] = selection[i];
        }
        showSelection();
    }

    private void showChoices() {
        if (adapter == null || !isEnabled()) {
            return;
        }
        CharSequence[] items = new CharSequence[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = adapter.getItem(i);
        }
        final boolean[] choice = selected.clone();
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(items, choice, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        choice[which] = isChecked;
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = choice;
                        showSelection();
                        if (listener != null) {
                            listener.onItemsSelected(selected);
                        }
                    }
                })
                .show();
    }

    private void showSelection() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(adapter.getItem(i));
            }
        }
        setText(text.toString());
    }

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }
}
