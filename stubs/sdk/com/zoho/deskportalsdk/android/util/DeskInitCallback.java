// Stand-in for the Zoho Desk portal SDK's init callback (not served): stores the portal
// configuration a config request answers with, then tells the screen on the UI thread.
package com.zoho.deskportalsdk.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeskInitCallback implements Callback<DeskConfigResponse> {

    private final Context context;

    public DeskInitCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onResponse(Call<DeskConfigResponse> call, Response<DeskConfigResponse> response) {
        if (response.body() != null) {
            DeskFileHandler.getInstance(context).setDeskKey(response.body());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onInitSuccess();
                }
            });
        } else {
            DeskBaseRepository.getInstance(context).checkAndLogInitAPIErrorMessage(response.errorBody());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onInitFailure();
                }
            });
        }
    }

    @Override
    public void onFailure(Call<DeskConfigResponse> call, Throwable t) {
        DeskBaseRepository.getInstance(context).clearDataOnInitError();
        DeskUtil.checkAndLogMessage(t.getMessage());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onInitFailure();
            }
        });
    }

    public void onInitSuccess() {
    }

    public void onInitFailure() {
    }

    private static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
