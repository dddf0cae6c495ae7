// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), not served here: runs the version check.
// It sends the parameters (form-encoded for POST, as a query for GET) to the request URL on a background
// thread, hands the answer's body to the listener on the main thread, and shows the UIData the listener
// returns (if any) as an update dialog whose button opens the download URL.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class DownloadBuilder {
    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    // The download is handed to another app (ACTION_VIEW), so there is no notification and no
    // downloaded file of our own for these two settings to act on.
    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public void excuteMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = fetch();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            UIData uiData = listener.onRequestVersionSuccess(body);
                            if (uiData != null) {
                                showDialog(context, uiData.getVersionBundle());
                            }
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRequestVersionFailure(e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    private String fetch() throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : request.requestParams.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
        }
        boolean post = request.requestMethod == HttpRequestMethod.POST;
        String url = request.requestUrl;
        if (!post && query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static void showDialog(final Context context, Bundle data) {
        // The dialog is dropped without notice when the Activity is finishing. It is a plain
        // AlertDialog with fixed button texts, not the library's own dialog, which callers can
        // customize.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final String url = data.getString(UIData.DOWNLOAD_URL);
        new AlertDialog.Builder(context)
                .setTitle(data.getString(UIData.TITLE))
                .setMessage(data.getString(UIData.CONTENT))
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
