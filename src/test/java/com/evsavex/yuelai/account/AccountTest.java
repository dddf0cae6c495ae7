package com.evsavex.yuelai.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;

/** Typing and clicking on a screen; a click first idles the looper, as butterknife drops a click that comes too soon after another. */
abstract class AccountTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** A registered member (password "123456") who is not logged in on this device. */
    static int registered(String phone) {
        int id = logIn(phone);
        SystemParams.getInstance().setInt(ConstantKey.USER_ID, -1);
        return id;
    }

    /** The six-digit code of the last SMS to the phone. */
    static String code(String phone) {
        return server.lastSms(phone).replaceAll(".*?(\\d{6})\\D*$", "$1");
    }

    /** The first view under root that is of the class, or shows the text. */
    static View find(View root, Class<?> type, String text) {
        if ((type != null && type.isInstance(root))
                || (text != null && root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
