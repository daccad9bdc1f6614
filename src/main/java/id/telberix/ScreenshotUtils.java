/*
 * Captures a view's current drawing as a Bitmap and saves bitmaps as JPEG files. The default
 * target is a "Demo" folder under the app's external pictures directory, which is created on
 * demand. Callers usually take a screenshot, get the directory, then pass both to store.
 */
package id.telberix;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotUtils {
    public static Bitmap getScreenShot(View view, int color) {
        view.setDrawingCacheEnabled(true);
        // The view keeps this background color after the method returns.
        view.setBackgroundColor(color);
        // createBitmap copies the drawing cache, so the result stays valid after the cache is
        // turned off on the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static File getMainDirectoryName(Context context) {
        //Here we will use getExternalFilesDir and inside that we will make our Demo folder
        File mainDir = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Demo");
        //If File is not present create directory

        if (!mainDir.exists()) {
            // mkdir creates only the last folder level; success is logged, and a failure is
            // silent.
            if (mainDir.mkdir())
                Log.e("Create Directory", "Main Directory Created : " + mainDir);
        }
        return mainDir;
    }

    /**
     * Creates any missing folders, then writes the bitmap as JPEG at quality 85. Any exception is
     * printed and the File is still returned, so it may not exist or may be incomplete.
     */
    public static File store(Bitmap bm, String fileName, File saveFilePath) {
        File dir = new File(saveFilePath.getAbsolutePath());
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(saveFilePath.getAbsolutePath(), fileName);
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
