/*
 * Fetches records for the logged-in driver without showing them: onCreate takes the driver id from
 * the launching intent and starts PostDataAsyncTask, whose doInBackground calls postText off the
 * main thread. postText posts the id as a form field, logs the trimmed response body and always
 * shuts the client's connection manager down. The id passes between the two through the username
 * field, so it must be set before the task starts.
 */
package id.telberix.activity;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import id.telberix.R;
import id.telberix.loopjService.AppUrls;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Payments extends Activity {

    String username = null;
    String password = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payments);

        WebView webView = (WebView) findViewById(R.id.webView);
        Bundle b = getIntent().getExtras();
        // getExtras() is null when the intent carries no extras, so this line needs the launcher
        // to supply "loggedInDriverId"; the value lands in the field that postText later sends.
        username = b.getString("loggedInDriverId");
        Log.v("qwewqe", username);
        // The request runs in an AsyncTask because Android does not allow network calls on the
        // main thread.
        new PostDataAsyncTask().execute();



    }

    /**
     * Blocking call; run it only from a background thread, as PostDataAsyncTask does.
     */
    private void postText() {

        HttpClient httpClient = new DefaultHttpClient();
        try {

            // The address goes through AppUrls.resolveUrl before use, so the URL actually posted
            // to is whatever that call returns.
            String postURL = AppUrls.resolveUrl(this, "https://webapp.partner-portal.example/xtendit/getrecords.php");
            Log.v(TAG, "postURL: " + postURL);
            HttpPost post = new HttpPost(postURL);

            List<NameValuePair> params = new ArrayList<NameValuePair>(2);
            Log.v(TAG, "username: " + username);
            // The driver id goes out under the form key "mobile"; a null username still adds the
            // pair.
            params.add(new BasicNameValuePair("mobile", username));

            post.setEntity(new UrlEncodedFormEntity(params));

            HttpResponse response = httpClient.execute(post);
            // writing response to log

            HttpEntity entity = response.getEntity();

            if(entity != null)
            {
                // EntityUtils.toString reads the entity's stream, so the body can be read only
                // once; it is only logged and never returned.
                Log.v(TAG, "Responseaaaa: " + EntityUtils.toString(entity).trim());
            }

        }
        catch (UnsupportedEncodingException uee) {
            // This catch must come before IOException, its superclass, or the code would not
            // compile.
            uee.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
            e.printStackTrace();
        }
        finally {
            // Runs on success and on failure, freeing the client's connections after every
            // request.
            httpClient.getConnectionManager().shutdown();
        }


    }


    public class PostDataAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // postText already handles I/O errors; these catches take the unchecked exceptions
                // it lets through, so the task never ends with an exception.
                postText();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The task produces no result, so onPostExecute always receives null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }
    }



}
