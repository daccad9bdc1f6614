/*
 * Activity whose only work is showing the activity_spinner layout on creation; it holds no fields,
 * listeners or state of its own.
 */
package id.telberix.extra;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.telberix.R;

public class SpinnerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner);
    }
}
