// Stand-in for the Zoho Desk portal SDK's labelled spinner (not served): a label above a drop-down
// list and a divider line under it, which turns the error colour while the choice is invalid.
package com.zoho.deskportalsdk.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zoho.deskportalsdk.R;

import java.util.ArrayList;
import java.util.List;

public class DeskLabelTextSpinner extends LinearLayout {

    private TextView label;
    private Spinner spinner;
    private View divider;
    private OnItemChosenListener onItemChosenListener;

    public DeskLabelTextSpinner(Context context) {
        super(context);
        init(context);
    }

    public DeskLabelTextSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner = new Spinner(context);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, DeskUtil.dpToPx(context, 1)));
        setErrorEnabled(false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onItemChosenListener != null) {
                    onItemChosenListener.onItemChosen(DeskLabelTextSpinner.this, parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (onItemChosenListener != null) {
                    onItemChosenListener.onNothingChosen(DeskLabelTextSpinner.this, parent);
                }
            }
        });
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setItemsArray(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.desk_spinner_dropdown_item,
                new ArrayList<>(items));
        adapter.setDropDownViewResource(R.layout.desk_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setOnItemChosenListener(OnItemChosenListener listener) {
        this.onItemChosenListener = listener;
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    /** The divider shows the error colour while enabled, the theme's control colour otherwise. */
    public void setErrorEnabled(boolean enabled) {
        setDividerColor(enabled
                ? DeskUtil.getThemeColor(getContext(), R.attr.colorError, R.color.desk_widget_labelled_spinner_error)
                : DeskUtil.getThemeColor(getContext(), R.attr.colorControlNormal, R.color.desk_light_theme_colorControlNormal));
    }

    public interface OnItemChosenListener {
        void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id);

        void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView);
    }
}
