/*
 * Stand-in for the device's other apps, which answer the intents the app sends out and Robolectric has no part for:
 * the camera app (ACTION_IMAGE_CAPTURE: writes a small plain JPEG to the EXTRA_OUTPUT uri through the content
 * resolver, or returns a "data" thumbnail when none is given), the gallery and file app (ACTION_PICK,
 * ACTION_GET_CONTENT, ACTION_OPEN_DOCUMENT: a new plain picture in the public Pictures folder, returned as its media
 * store uri), each also when wrapped in an ACTION_CHOOSER, and the device's media store (MediaStore's provider, which
 * the camera, the gallery and the help-desk screens' camera rows share). Intents no app here handles (dial, share,
 * market, maps, mail) are printed: action, categories, data, type and extras. Used by the start (DeviceConsole) and
 * the tests.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DeviceApps {

    private DeviceApps() {
    }

    /** Puts the camera hardware and the media store on the device (DeviceHost.boot calls this). */
    static void boot(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    /** Answers the intent the activity started last, as the device's app for it would (for the tests). */
    public static void answerNext(Activity caller) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller.getApplication()).getNextStartedActivity();
        answer(caller, next.intent, next.requestCode, System.out);
    }

    /**
     * Answers an intent that no activity of the app handles: the camera or the file app returns its result to the
     * caller's onActivityResult under the request code (none when it is negative); any other intent is printed.
     */
    public static void answer(Activity caller, Intent intent, int requestCode, PrintStream console) {
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : intent;
        String action = String.valueOf(asked.getAction());
        int resultCode = Activity.RESULT_OK;
        Intent result;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
            if (output != null) {
                writePicture(output);
                result = null;
            } else {
                result = new Intent().putExtra("data", picture());
            }
            console.println("(the camera app took a photo" + (output != null ? " to " + output : "") + ")");
        } else if (Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)
                .contains(action)) {
            if (asked.getType() == null || ClipDescription.compareMimeTypes("image/jpeg", asked.getType())) {
                Uri picked = RuntimeEnvironment.getApplication().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                writePicture(picked);
                result = new Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                console.println("(the file app picked " + picked + ")");
            } else {
                resultCode = Activity.RESULT_CANCELED;
                result = null;
                console.println("(the file app has no " + asked.getType() + " file)");
            }
        } else {
            print(asked, console);
            return;
        }
        if (caller != null && requestCode >= 0) {
            shadowOf(caller).callOnActivityResult(requestCode, resultCode, result);
        }
    }

    /** A small plain picture, as a camera would take of a blank wall. */
    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF6D8A96);
        return picture;
    }

    private static void writePicture(Uri uri) {
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void print(Intent intent, PrintStream console) {
        console.println("(no app on this device handles " + intent.getAction()
                + (intent.getCategories() != null ? " " + intent.getCategories() : "")
                + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.getType() != null ? " " + intent.getType() : "") + ")");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                console.println("  " + key + ": "
                        + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
            }
        }
    }

    /**
     * The device's media store: one row per picture in the public Pictures folder (_id, _data, _display_name,
     * _size, mime_type); an insert adds an empty picture's row, which its writer then opens by uri.
     */
    public static final class MediaStoreProvider extends ContentProvider {

        private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};

        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            long id = rows.size() + 1;
            if (!row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
                row.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + "_" + id + ".jpg");
            }
            if (!row.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
                row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            }
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            folder.mkdirs();
            row.put(MediaStore.MediaColumns._ID, id);
            row.put(MediaStore.MediaColumns.DATA,
                    new File(folder, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getAbsolutePath());
            synchronized (rows) {
                rows.add(row);
            }
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : COLUMNS;
            MatrixCursor cursor = new MatrixCursor(columns);
            ContentValues row = row(uri);
            if (row != null) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = MediaStore.MediaColumns.SIZE.equals(columns[i])
                            ? new File(row.getAsString(MediaStore.MediaColumns.DATA)).length() : row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            ContentValues row = row(uri);
            return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            ContentValues row = row(uri);
            if (row == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        private ContentValues row(Uri uri) {
            String id = uri.getLastPathSegment();
            synchronized (rows) {
                for (ContentValues row : rows) {
                    if (row.getAsString(MediaStore.MediaColumns._ID).equals(id)) {
                        return row;
                    }
                }
            }
            return null;
        }
    }
}
