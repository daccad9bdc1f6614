/*
 * Driver support screen that shows a support email and phone number as link-styled text and reacts
 * to taps on each. Tapping the email opens a chooser for a mailto intent. Tapping the phone checks
 * for a phone radio, then the CALL_PHONE permission, and opens the dialer either at once or after
 * the user grants the permission in onRequestPermissionsResult. onResume sets the title on the
 * host Dashboard.
 */
package id.telberix.fragment;

import static android.Manifest.permission.CALL_PHONE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import id.telberix.R;
import id.telberix.activity.Dashboard;
import id.telberix.util.Utils;

public class HelpFrag extends Fragment {
    private View view;
    private Context mContext;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; both
     * places must use this same value.
     */
    private final int REQUESTPERMISSIONCODE = 100;
    TextView txtHelpEmail, txtHelpPhone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, view);
        // These two views are looked up by hand, not through ButterKnife annotations.
        txtHelpEmail = view.findViewById(R.id.txtHelpEmail);
        txtHelpPhone = view.findViewById(R.id.txtHelpPhone);
        mContext = getActivity();

        initialize();

        return view;
    }

    private void initialize() {
        // API 24 and up use the fromHtml overload with an explicit mode; older versions only have
        // the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtHelpEmail.setText(Html.fromHtml("<a style='text-decoration:underline' href='hello@partner-support.example'> hello@partner-support.example</a>", Html.FROM_HTML_MODE_LEGACY));

            txtHelpPhone.setText(Html.fromHtml("<a style='text-decoration:underline' href='(021) 55501234'> (021) 55501234</a>", Html.FROM_HTML_MODE_LEGACY));

        } else {
            txtHelpEmail.setText(Html.fromHtml("<a style='text-decoration:underline' href='hello@partner-support.example'> hello@partner-support.example</a>"));

            txtHelpPhone.setText(Html.fromHtml("<a style='text-decoration:underline' href='(021) 55501234'> (021) 55501234</a>"));

        }
        txtHelpEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mailto data carries the recipient; setting a type here would clear it
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:hello@partner-support.example"));
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        });

        txtHelpPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                // PHONE_TYPE_NONE means the device has no phone radio, so no permission is asked
                // for.
                if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    Utils.showCenterToast(mContext, "No calling functionality");

                } else {
                    checkPermission();
                }
            }
        });
    }


    /**
     * Returns whether CALL_PHONE was already granted when called; if it was not, the dial happens
     * later from onRequestPermissionsResult, and only if the user grants it. Below API 23
     * permissions are granted at install, so it dials directly and returns true.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int CAMERA = ContextCompat.checkSelfPermission(mContext, CALL_PHONE);
            if (CAMERA != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
            } else {
                callAction();
            }
            return CAMERA == PackageManager.PERMISSION_GRANTED;
        } else {
            callAction();
            return true;
        }

    }

    private void requestPermission() {
        // The fragment's own requestPermissions delivers the answer to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(new String[]{CALL_PHONE}, REQUESTPERMISSIONCODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUESTPERMISSIONCODE:
                // An empty result array, as when the request is interrupted, does nothing; only
                // the first entry is read since just one permission was asked for.
                if (grantResults.length > 0) {
                    boolean CallPhone = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (CallPhone) {
                        callAction();
                    } else {
                        Toast.makeText(mContext, "Permission Denied", Toast.LENGTH_LONG).show();

                    }
                }
                break;
        }
    }

    private void callAction() {
        // ACTION_DIAL opens the dialer with the support number filled in; the user still places
        // the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + "02155501234"));
        startActivity(callIntent);
    }

    /**
     * Needs the host to be Dashboard, as the cast shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((Dashboard) getActivity()).title.setText(mContext.getResources().getString(R.string.Driver_Support));

    }
}
