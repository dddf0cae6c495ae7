package com.evsavex.yuelai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Starts the stand-in server once for the test JVM, at the address the pom gives the app (yuelai.host). */
public abstract class AppTest {

    protected static final StandInServer server =
            StandInServer.start(URI.create(System.getProperty("yuelai.host")).getPort());

    /**
     * Runs the main looper until done holds: the app's requests answer on background threads. The
     * looper's clock moves on 25 ms a round, so delayed tasks run too.
     */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Asks the stand-in server directly (as another client would), e.g. to read what it now holds. */
    protected static JsonObject call(String endpoint, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(params[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(server.url() + endpoint).openConnection();
            conn.setDoOutput(true);
            conn.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = conn.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers the phone (once) with password "123456", and logs it in as LoginActivity does. */
    protected static int logIn(String phone) {
        call("sendSms.jspx", "mobile", phone, "type", "register");
        String sms = server.lastSms(phone);
        if (sms != null) {
            call("appRegister.jspx", "mobile", phone, "verifyCode", sms.replaceAll(".*?(\\d{6})\\D*$", "$1"),
                    "password", "123456", "confirmPassword", "123456");
        }
        JsonObject login = call("appLogin.jspx", "username", phone, "password", "123456");
        SystemParams.getInstance().setInt(ConstantKey.USER_ID, login.get("memberId").getAsInt());
        SystemParams.getInstance().setString(ConstantKey.USER_PHONE, login.get("userName").getAsString());
        SystemParams.getInstance().setString(ConstantKey.MEMBER_CODE, login.get("memberCode").getAsString());
        SystemParams.getInstance().setString(ConstantKey.VIPSTATUS, login.get("authentication").getAsString());
        SystemParams.getInstance().setString(ConstantKey.EXTENDCODE, login.get("extend_code").getAsString());
        return login.get("memberId").getAsInt();
    }

    /** Waits for the next screen that the activity starts. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every text shown under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /**
     * Orders one unit of the product now (type "0" cash, "1" points, "2" trial), delivered to a new
     * address of the member, as OrderToPayActivity does; returns the order id.
     */
    protected static String placeOrder(int memberId, String type, String productId, String fashionId) {
        String member = String.valueOf(memberId);
        String address = call("addAddress.jspx", "memberId", member, "username", "收货人", "mobile", "13900000000",
                "province", "浙江省", "city", "杭州市", "country", "西湖区", "detailaddress", "文三路1号").get("id").getAsString();
        return call("orderBuyNow.jspx", "memberId", member, "type", type, "pruductId", productId, "fashionId", fashionId,
                "count", "1", "deliveryMethodSelector", "2", "storeId", "1", "deliveryInfo", address).get("id").getAsString();
    }

    /**
     * Runs what a test left on the main thread: butterknife's click listeners take no click (in any
     * later test of the JVM) until a task they post after a click has run.
     */
    @org.junit.After
    public void idleMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging the view's content up, as to see (and load) more of a list. */
    protected static void dragUp(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.8f;
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 5 ? android.view.MotionEvent.ACTION_UP
                    : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 20, action, x, y - Math.min(i, 4) * view.getHeight() * 0.15f, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
