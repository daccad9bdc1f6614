package id.telberix.loopjService;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.Utils;

/**
 * Sends one request through loopj's AsyncHttpClient and hands the answer to the callback on the
 * main thread, together with the request tag given to callAPIJson.
 * <p>
 * The body is read as a ResponseClass whose packet is parsed into the class given to the
 * constructor. A body that is not in that shape (the PHP endpoints answer {code, message, data})
 * or whose packet does not fit that class still reaches onSuccess, with the packet left null;
 * getCompletePacket always holds the raw body. HTTP errors and network errors reach onFailure.
 * The pending request holds this manager, so callers need not keep a reference to it.
 */
public class NetworkManager<T> {
    private static final AsyncHttpClient client = new AsyncHttpClient();
    private static final Gson gson = new Gson();

    private final Class<?> responseType;
    private final OnCallback callback;

    public NetworkManager(Class<?> responseType, OnCallback<?> callback) {
        this.responseType = responseType;
        this.callback = callback;
    }

    /**
     * Constants.VAL_GET sends a GET and ignores body. Constants.VAL_POST sends body as
     * application/json ("" or null sends an empty body). Constants.VAL_POST_URL_ENCODED takes body
     * as a JSON object and sends its top-level keys as application/x-www-form-urlencoded fields.
     * The URL is trimmed and passed through AppUrls.resolveUrl. With showProgress, the app-wide
     * progress dialog shows progressMessage until the answer arrives.
     */
    public void callAPIJson(Context context, String method, String url, String body, String progressMessage,
                            boolean showProgress, int requestTag) throws UnsupportedEncodingException {
        url = AppUrls.resolveUrl(context, url.trim());
        if (showProgress) {
            Utils.progressDialog(context, progressMessage);
        }
        ResponseHandler handler = new ResponseHandler(showProgress, requestTag);
        if (Constants.VAL_GET.equals(method)) {
            client.get(context, url, handler);
        } else if (Constants.VAL_POST_URL_ENCODED.equals(method)) {
            client.post(context, url, new UrlEncodedFormEntity(formFields(body), "UTF-8"), null, handler);
        } else {
            client.post(context, url, new StringEntity(body == null ? "" : body, "application/json", "UTF-8"),
                    null, handler);
        }
    }

    private static List<NameValuePair> formFields(String body) {
        List<NameValuePair> fields = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(TextUtils.isEmpty(body) ? "{}" : body);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fields.add(new BasicNameValuePair(key, json.optString(key)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("A form body must be a JSON object: " + body, e);
        }
        return fields;
    }

    private ResponseClass<Object> parse(String body) {
        ResponseClass<Object> response = null;
        JsonElement packet = null;
        if (body != null) {
            try {
                JsonElement tree = JsonParser.parseString(body);
                if (tree.isJsonObject()) {
                    packet = tree.getAsJsonObject().remove("responsePacket");
                    response = gson.fromJson(tree, ResponseClass.class);
                }
            } catch (JsonParseException e) {
                // Not JSON at all: only the complete packet is handed on.
            }
        }
        if (response == null) {
            response = new ResponseClass<>();
        }
        if (packet != null) {
            try {
                response.setResponsePacket(gson.fromJson(packet, responseType));
            } catch (JsonParseException e) {
                // The packet does not fit responseType: it stays null.
            }
        }
        response.setCompletePacket(body);
        return response;
    }

    private static String errorMessage(int statusCode, Throwable error) {
        if (statusCode != 0) {
            return "Server error " + statusCode;
        }
        String reason = error == null ? null : error.getMessage();
        return "Network error: " + (reason == null ? String.valueOf(error) : reason);
    }

    private class ResponseHandler extends AsyncHttpResponseHandler {
        private final boolean showProgress;
        private final int requestTag;

        ResponseHandler(boolean showProgress, int requestTag) {
            super(Looper.getMainLooper());
            this.showProgress = showProgress;
            this.requestTag = requestTag;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (showProgress) {
                Utils.dismissProgressDialog();
            }
            callback.onSuccess(false, parse(TextHttpResponseHandler.getResponseString(responseBody, getCharset())),
                    requestTag);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (showProgress) {
                Utils.dismissProgressDialog();
            }
            callback.onFailure(false, errorMessage(statusCode, error), requestTag);
        }
    }

    /**
     * fromCache is always false: answers are never cached. requestTag is the tag given to
     * callAPIJson.
     */
    public interface OnCallback<T> {
        void onSuccess(boolean fromCache, ResponseClass<T> response, int requestTag);

        void onFailure(boolean fromCache, String errorMessage, int requestTag);
    }
}
