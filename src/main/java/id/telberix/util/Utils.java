package id.telberix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import id.telberix.R;
import id.telberix.activity.LoginActi;

/**
 * Static helpers shared by the screens: the saved-data store, toasts and alerts, the single
 * progress dialog, input checks, screen navigation, JSON and image loading.
 */
public class Utils {
    /** True while the retry alert is on screen; callers reset it when they close that alert. */
    public static boolean isShown = false;

    private static final String SAVED_DATA = "SavedData";
    private static ProgressDialog progressDialog;
    private static AlertDialog retryDialog;

    // ---- saved data ----

    public static void saveData(Context context, String key, String value) {
        savedData(context).edit().putString(key, value).commit();
    }

    /** Returns "" when nothing is saved under the key. */
    public static String getSavedData(Context context, String key) {
        return savedData(context).getString(key, "");
    }

    private static SharedPreferences savedData(Context context) {
        return context.getSharedPreferences(SAVED_DATA, Context.MODE_PRIVATE);
    }

    /** Ends the session: clears the preferences and saved data and opens login on a new task. */
    public static void logout(Activity activity) {
        // the server setting is not part of the session: it stays for the next login
        String baseUrl = SharedPref.getBaseUrl(activity);
        SharedPref.clearSharedPreference();
        SharedPref.setBaseUrl(activity, baseUrl);
        savedData(activity).edit().clear().commit();
        Intent intent = new Intent(activity, LoginActi.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Asks the camera for a photo saved as Pictures/<folder>/IMG_<time>.jpg (shared through the app's
     * FileProvider); the result comes back to the activity under requestCode. Returns the photo's path.
     */
    public static String openCamera(Activity activity, String folder, int requestCode) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "id.telberix.provider", file));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, "No activity found to open this attachment.", Toast.LENGTH_LONG).show();
        }
        return file.getAbsolutePath();
    }

    // ---- messages ----

    public static void showCenterToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void SingleButtonAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.Ok, null)
                .show();
    }

    /**
     * Shows the alert unless one is already shown (isShown). An empty button text leaves that
     * button out. The negative button closes the alert; the positive one runs the listener, which
     * then closes it, or closes it when there is no listener.
     */
    public static AlertDialog retryAlertDialog(Context context, String title, String message,
                                               String negativeText, String positiveText,
                                               final View.OnClickListener positiveListener) {
        if (isShown && retryDialog != null) {
            return retryDialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShown = false;
            }
        };
        if (!isEmptyString(negativeText)) {
            builder.setNegativeButton(negativeText, close);
        }
        if (!isEmptyString(positiveText)) {
            builder.setPositiveButton(positiveText, close);
        }
        retryDialog = builder.create();
        retryDialog.show();
        isShown = true;
        if (positiveListener != null && !isEmptyString(positiveText)) {
            retryDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        }
        return retryDialog;
    }

    public static void dismissRetryAlert() {
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
    }

    /** Shows the one app-wide modal progress dialog, replacing any that is still shown. */
    public static void progressDialog(Context context, String message) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    // ---- checks and conversions ----

    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean containsDigit(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 8 to 15 digits, with an optional leading "+"; a toast names the field when it fails. */
    public static boolean isValidMobileNumber(Context context, String mobile, String fieldName) {
        if (isEmptyString(mobile)) {
            showCenterToast(context, "Please enter " + fieldName);
            return false;
        }
        if (!mobile.matches("\\+?[0-9]{8,15}")) {
            showCenterToast(context, "Please enter a valid " + fieldName);
            return false;
        }
        return true;
    }

    public static boolean isValidOldPassword(Context context, String password) {
        if (isEmptyString(password)) {
            showCenterToast(context, "Please enter the old password");
            return false;
        }
        return true;
    }

    public static boolean isValidPassword(Context context, String password) {
        if (isEmptyString(password)) {
            showCenterToast(context, "Please enter the new password");
            return false;
        }
        return true;
    }

    public static boolean isPasswordMatch(Context context, String password, String confirmPassword) {
        if (!TextUtils.equals(password, confirmPassword)) {
            showCenterToast(context, "Password and confirm password do not match");
            return false;
        }
        return true;
    }

    /** Keeps only the digits, so "Rp 50.000" becomes "50000". */
    public static String replaceStringToInt(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** Drops the thousands dots, so "150.000" becomes "150000". */
    public static String replaceDotToString(String text) {
        return text.replace(".", "");
    }

    public static String getDate(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    public static <T> T getJsonToClassObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    // ---- screens ----

    public static void startActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithFinish(Context context, Class<?> target) {
        startActivity(context, target);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Puts the fragment in the activity's container_body, on the back stack. */
    public static void replaceFrg(FragmentActivity activity, Fragment fragment, boolean isClearBackStack, int animation) {
        replaceFrg(activity, fragment, isClearBackStack, false, animation);
    }

    /**
     * As replaceFrg; with isOverlay the fragment is added over the current one instead of
     * replacing it. The last argument is unused: every caller passes 0.
     */
    public static void replaceFrg(FragmentActivity activity, Fragment fragment, boolean isClearBackStack,
                                  boolean isOverlay, int animation) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (isClearBackStack) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (isOverlay) {
            transaction.add(R.id.container_body, fragment);
        } else {
            transaction.replace(R.id.container_body, fragment);
        }
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Stores the screen width in pixels (SharedPref.setScreenW). */
    public static void setDeviceSreenH(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        SharedPref.setScreenW(activity, metrics.widthPixels);
    }

    // ---- images ----

    public static void setImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows the progress bar until the image has loaded or failed. */
    public static void setImage(Context context, ImageView imageView, final ProgressBar progressBar, String url) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /** As setImage, bound to the application so a load can outlive the fragment's activity. */
    public static void setImageFragment(Context context, ImageView imageView, ProgressBar progressBar, String url) {
        setImage(context.getApplicationContext(), imageView, progressBar, url);
    }

    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
