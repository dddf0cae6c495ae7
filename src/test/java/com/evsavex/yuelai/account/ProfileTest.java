/*
 * Edits a member's profile end to end: nickname, gender from a wheel, birthday from a date dialog,
 * and a head picture picked through the gallery screen. The results are checked on the server and
 * again when the profile is reopened. The test then checks that the change-password entry opens
 * the recovery screen under its other title, and that logging out clears the session and returns
 * the main screen to its first tab. openProfile is shared with the address test to reach the
 * profile from the mine tab.
 */
package com.evsavex.yuelai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ForgetPasswordActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.PersonalInfoActivity;
import com.evsavex.yuelai.fragment.MineFragment;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.view.NoScrollViewPager;
import com.google.gson.JsonObject;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTest {

    /** The mine tab's settings icon opens the profile. */
    static PersonalInfoActivity openProfile(MainActivity main) {
        click(main, R.id.five);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(4);
        click(mine.getView().findViewById(R.id.iv_setting));
        // The profile is reached from the main activity, so its started intent is read from main.
        return Robolectric.buildActivity(PersonalInfoActivity.class, nextStarted(main)).setup().get();
    }

    /** The bytes at the URL, or null. */
    private static byte[] get(String url) {
        // Any IO error gives null, so a waitFor that compares bytes keeps polling until the upload
        // can be fetched.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Test
    public void theProfileIsEditedWithAGalleryPictureShownAgainAndTheMemberLogsOut() throws IOException {
        int id = logIn("13200000031");
        // Gender "1" is set on the server so that the screen's first label can be checked before
        // it is changed.
        call("updateUserInfo.jspx", "id", "" + id, "realName", "旧名", "gender", "1");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "head.png");
        // A 10x7 picture, wider than it is tall, so that the round crop checked later can be told
        // apart by its width.
        Bitmap red = Bitmap.createBitmap(10, 7, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalInfoActivity p = openProfile(main);
        waitFor(() -> "旧名".equals(text(p, R.id.et_nickname)));
        assertEquals("男", text(p, R.id.tv_sex));
        type(p, R.id.et_nickname, "新名");
        click(p, R.id.rl_sex);
        View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) find(wheel, NumberPicker.class, null)).setValue(1);
        click(find(wheel, null, "确定"));
        click(p, R.id.rl_birthday);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(picker, DatePicker.class, null)).updateDate(1995, 4, 6);
        click(find(picker, null, "确定"));
        assertEquals("1995-05-06", text(p, R.id.tv_birthday));

        // the head picture comes from the gallery
        click(p, R.id.rl1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery));
        Intent pick = nextStarted(p);
        // The gallery screen is built from the intent the profile started, and its first list item
        // is then selected.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        shadowOf((ListView) find(gallery.getWindow().getDecorView(), ListView.class, null)).performItemClick(0);
        click(find(gallery.getWindow().getDecorView(), null, "确定(1/1)"));
        // Robolectric does not pass an activity result back on its own, so the gallery's result
        // code and intent are handed to the profile by hand.
        shadowOf(p).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        click(p, R.id.rl_confirm);
        waitFor(p::isFinishing);

        // the picture is in the store under the URL saved on the member
        JsonObject info = call("userInfo.jspx", "member.id", "" + id);
        assertEquals("新名", info.get("realName").getAsString());
        assertEquals("2", info.get("gender").getAsString());
        assertEquals("1995-05-06", info.get("birthday").getAsString());
        byte[] picked = Files.readAllBytes(png.toPath());
        // The stored picture must match the file byte for byte. The wait covers an upload that may
        // finish after the profile closes.
        waitFor(() -> Arrays.equals(picked, get(info.get("userImage").getAsString())));

        // the next visit shows it all again, the picture too: 10x7, made round at 7x7
        PersonalInfoActivity again = openProfile(main);
        waitFor(() -> "新名".equals(text(again, R.id.et_nickname)));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1995-05-06", text(again, R.id.tv_birthday));
        ImageView head = (ImageView) again.findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 7);

        // the change-password entry opens the retrieve screen under its other title
        click(again, R.id.rl_changepw);
        Intent change = nextStarted(again);
        // The same recovery screen is opened here, and its title must be the change-password one.
        assertEquals("修改密码", text(Robolectric.buildActivity(ForgetPasswordActivity.class, change).setup().get(), R.id.tittle));

        click(again, R.id.rl_exit);
        assertTrue(again.isFinishing());
        assertTrue(SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0);
        // Logging out finishes the profile, sets USER_ID below zero and moves the main screen back
        // to tab 0.
        assertEquals(0, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
