/*
 * Sends every request as a form-encoded POST on its own new daemon thread and delivers the
 * callback on the main looper. The two public entry points differ only in the host prefix, and
 * their Context argument is not used. request encodes the params up front and opens the connection
 * with 10-second timeouts. A non-2xx status, a Gson parse error or a null parse result, and any
 * IOException each go to failed with the matching ErrorCode; otherwise the parsed object is posted
 * to onSuccess.
 */
package com.evsavex.yuelai.httpmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Every server call: POSTs the params form-encoded (UTF-8, null values as "") on a background
 * thread, parses the answer with Gson and calls back on the main thread.
 */
public class HttpManager {

    /**
     * Created lazily under the class lock in getInstance, then shared by every caller in the
     * process.
     */
    private static HttpManager instance;

    /**
     * One Gson instance is shared by all request threads, which Gson allows.
     */
    private final Gson gson = new Gson();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    // 请求 ConstantUrl.HOST 上的接口
    public <T> void getBeanFromNet(String url, Context context, Map<?, ?> params, Class<T> clazz, OnCallBack<T> callBack) {
        request(ConstantUrl.HOST + url, params, clazz, callBack);
    }

    // 请求 ConstantUrl.HOST_PRODUCT 上的接口
    public <T> void getBeanFromNet_New(String url, Context context, Map<?, ?> params, Class<T> clazz, OnCallBack<T> callBack) {
        request(ConstantUrl.HOST_PRODUCT + url, params, clazz, callBack);
    }

    private <T> void request(final String url, Map<?, ?> params, final Class<T> clazz, final OnCallBack<T> callBack) {
        // The body is built now, so later changes to the caller's map don't reach the request.
        final String body = encode(params);
        // Each call gets its own thread, so requests run in parallel and their callbacks can
        // arrive in any order.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // 10 seconds to connect and 10 seconds per read. A timeout surfaces as an
                        // IOException and is reported as IOEXCEPTION.
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                        // Any status outside 200–299 is reported as SERVICEERROR without reading
                        // the body.
                        int code = conn.getResponseCode();
                        if (code < 200 || code > 299) {
                            failed(callBack, new Exception("HTTP " + code + " from " + url), ErrorCode.SERVICEERROR);
                            return;
                        }
                        String text = read(conn.getInputStream());
                        final T data;
                        try {
                            // Gson matches JSON keys to the field names of clazz. Keys with no
                            // matching field are skipped, and missing keys leave fields at their
                            // defaults.
                            data = gson.fromJson(text, clazz);
                        } catch (JsonParseException e) {
                            failed(callBack, e, ErrorCode.JSONERROR);
                            return;
                        }
                        // fromJson returns null for an empty body, which is reported as a JSON
                        // error rather than passed on.
                        if (data == null) {
                            failed(callBack, new JsonSyntaxException("empty answer from " + url), ErrorCode.JSONERROR);
                            return;
                        }
                        // The Handler is created on the main looper because this worker thread has
                        // none, and callbacks must run where views may be touched.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(data);
                            }
                        });
                    } finally {
                        // Runs after success and after every failure inside, including the early
                        // returns.
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    failed(callBack, e, ErrorCode.IOEXCEPTION);
                }
            }
        });
        // A request in flight doesn't keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Posts onFailed to the main looper just as onSuccess is posted, so callers see both outcomes
     * on the same thread.
     */
    private <T> void failed(final OnCallBack<T> callBack, final Exception e, final int errorCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(e, errorCode);
            }
        });
    }

    private static String encode(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        try {
            // Example: {pageNo=1, q=null} gives "pageNo=1&q=". Entries follow the map's iteration
            // order, which for a HashMap is unspecified, and URLEncoder turns a space into "+".
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                // The separator goes before every entry except the first, so there is no trailing
                // "&".
                if (sb.length() > 0) {
                    sb.append('&');
                }
                Object value = entry.getValue();
                sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (IOException e) {
            // UTF-8 is always supported
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        // Copies in 8 KB chunks until end of stream and decodes the whole body as UTF-8 only at
        // the end, so multi-byte characters split across chunks still decode correctly.
        while ((n = in.read(b)) != -1) {
            buffer.write(b, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
