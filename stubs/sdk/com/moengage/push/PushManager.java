// Stand-in for MoEngage's push manager (not served): keeps the listeners the app sets; no push
// service is reached, so none is called.
package com.moengage.push;

import com.moengage.pushbase.push.PushMessageListener;

public class PushManager {

    private static PushManager instance;

    private PushMessageListener messageListener;
    private OnTokenReceivedListener tokenObserver;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void setMessageListener(PushMessageListener listener) {
        this.messageListener = listener;
    }

    public void setTokenObserver(OnTokenReceivedListener observer) {
        this.tokenObserver = observer;
    }

    public interface OnTokenReceivedListener {

        void onTokenReceived(String token);
    }
}
