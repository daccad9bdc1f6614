/*
 * Reads the cached AWS settings and base URL on the caller's thread, then a new worker thread
 * builds the S3 client, uploads the file and posts every callback through mainHandler. The
 * callback gets zero or more progressing calls, then onSuccess, or onError when any step throws an
 * Exception, including unreadable settings. Each uploadFile call starts its own thread.
 */
package id.telberix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.google.gson.Gson;

import java.io.File;

import id.telberix.model.AwsBean;

/**
 * Uploads one local file to the S3 bucket named in the cached AwsBean (SharedPref.getAWSModelJSON)
 * with that bean's keys and region. The upload runs on its own thread; the callback is called on
 * the main thread with the upload's progress in percent and then with either the object's URL or
 * an error message. With a stored base URL (SharedPref.setBaseUrl) that URL is the endpoint and
 * buckets are addressed by path, so the object lands at base/bucket/key.
 */
public class S3FileUploader {
    private final Context context;
    private final String path;
    private final S3FileUploaderCallBack callBack;
    /**
     * Bound to the main looper whatever thread builds the uploader, so all callbacks arrive on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public S3FileUploader(Context context, String path, S3FileUploaderCallBack callBack) {
        this.context = context;
        this.path = path;
        this.callBack = callBack;
    }

    public void uploadFile() {
        // Both values are read before the thread starts, so SharedPref is read on the caller's
        // thread and later changes do not affect this upload.
        final String awsJson = SharedPref.getAWSModelJSON(context);
        final String endpoint = SharedPref.getBaseUrl(context).trim();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Empty or missing settings JSON gives a null bean, and the resulting
                    // NullPointerException is reported through onError.
                    AwsBean aws = new Gson().fromJson(awsJson, AwsBean.class);
                    AmazonS3Client s3 = new AmazonS3Client(
                            new BasicAWSCredentials(aws.getAccessKey(), aws.getSecretKey()),
                            Region.getRegion(aws.getRegion()));
                    if (!TextUtils.isEmpty(endpoint)) {
                        // Trailing slashes are stripped, so a stored endpoint ending in "//" is
                        // used without them.
                        s3.setEndpoint(endpoint.replaceAll("/+$", ""));
                        // Path-style access puts the bucket in the URL path, not the host name,
                        // which lets a custom endpoint serve any bucket.
                        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                    }
                    final File file = new File(path);
                    // The millisecond prefix keeps two uploads of one file name from landing on
                    // the same key, unless both start in the same millisecond.
                    String key = System.currentTimeMillis() + "_" + file.getName();
                    PutObjectRequest request = new PutObjectRequest(aws.getBucketName(), key, file);
                    request.setGeneralProgressListener(new ProgressListener() {
                        private long sent;

                        @Override
                        public void progressChanged(ProgressEvent event) {
                            // Each event carries the bytes moved since the previous one, so they
                            // are summed here.
                            sent += event.getBytesTransferred();
                            // For example, 512 bytes sent of 2048 gives 25; max(1, …) avoids a
                            // division by zero for an empty file, and min caps the value at 100.
                            final long percent = Math.min(100, sent * 100 / Math.max(1, file.length()));
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.progressing(percent);
                                }
                            });
                        }
                    });
                    // Blocks this worker thread until the upload ends or throws.
                    s3.putObject(request);
                    // Built from the client's endpoint, bucket and key, so it follows the
                    // path-style base/bucket/key form when a base URL is set.
                    final String url = s3.getUrl(aws.getBucketName(), key).toString();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(url);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns an exception without a message into the text
                            // "null".
                            callBack.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    public interface S3FileUploaderCallBack {
        void progressing(long percentage);

        void onSuccess(String url);

        void onError(String errorMessage);
    }
}
