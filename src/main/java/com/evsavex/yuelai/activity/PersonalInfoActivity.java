/*
 * Loads the signed-in user's profile from userInfo.jspx when the screen opens and fills the
 * avatar, nickname, gender and birthday views. The user edits these through a date picker, a
 * two-item wheel, and a camera or gallery chooser. Picking a photo only previews it and records a
 * pending upload in imageUploadBean; nothing is sent until confirm. Confirm either uploads the
 * photo to object storage and then calls submitInfo on the UI thread, or calls submitInfo
 * directly, with isloading blocking a second confirm while a request is in flight. A successful
 * update posts an event for the profile fragment and closes the screen, and logging out clears the
 * stored user id.
 */
package com.evsavex.yuelai.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ImageUploadBean;
import com.evsavex.yuelai.bean.TypeBean;
import com.evsavex.yuelai.eventbusbean.ToMainActivityBean;
import com.evsavex.yuelai.eventbusbean.ToMineFragmentBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.PersonalInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.MyApplication;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.BottomWindowUtil;
import com.evsavex.yuelai.utils.CircleTransform;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for viewing and editing the signed-in user's avatar, nickname, gender and birthday. A new
 * avatar is held in imageUploadBean until confirm, and its remote URL is built locally; the
 * profile update is sent once the upload has succeeded.
 */
public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.top)
    View top;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    /**
     * Built once in initTimePicker during initData and reused for every birthday tap, so it must
     * exist before rl_birthday can be clicked.
     */
    private TimePickerView pvTime;
    /**
     * Holds the gender id as sent to the server: "1" for male and "2" for female, or whatever raw
     * value userInfo.jspx returned.
     */
    private String sextype;
    private Dialog dialog;
    /**
     * Reassigned each time showPicDialog inflates a new chooser dialog; they only point at the
     * buttons of the most recent dialog.
     */
    private Button btn_photo, btn_cancle, bt_gallery;
    public static final int BIG_CAPTURE = 1;
    /**
     * Local file path of the chosen or captured photo; the camera writes to it before
     * onActivityResult reads it, so it is kept across activity recreation.
     */
    private String currentImagePath;
    private WorkThread sendThread;
    private final MyHandler handler = new MyHandler(this);
    /**
     * Request code for the gallery; it is 0 while BIG_CAPTURE is 1, so onActivityResult can tell
     * the two results apart.
     */
    private int REQUEST_CODE_TAG = 0;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 20;
    /**
     * Birthday as a yyyy-MM-dd string when picked here, otherwise the server's value; it is sent
     * only when non-empty.
     */
    private String birthday;
    /**
     * Non-null means a new avatar was picked and not yet submitted; each new pick replaces the
     * previous one.
     */
    private ImageUploadBean imageUploadBean;
    /**
     * Set while an upload or update is running, so that rl_confirm ignores taps; reset in every
     * failure and success callback.
     */
    boolean isloading=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinfo;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("个人资料");
    }

    @Override
    protected void initData() {
        initTimePicker();
        getPersonalInfo();
    }

    /**
     * Requests the profile for the stored user id; the id is sent as a string, so a logged-out
     * value of -1 becomes "-1".
     */
    private void getPersonalInfo() {
        Map map = new HashMap();
        map.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("userInfo.jspx", context, map, PersonalInfoResponse.class, new OnCallBack<PersonalInfoResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Returns before touching any view when context is null, so a late callback does
                // nothing.
                if (context == null) {
                    return;
                }
                dismissLoading();
                // Only IO/JSON errors and service errors show a toast; any other code just hides
                // the loading indicator.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }

            }

            @Override
            public void onSuccess(PersonalInfoResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    // The avatar is loaded with NO_CACHE so that a freshly changed picture is
                    // fetched again rather than served from memory, with the placeholder shown on
                    // error.
                    if (!TextUtils.isEmpty(response.getUserImage())) {
                        Picasso.with(context).load(response.getUserImage())
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .transform(new CircleTransform(context))
                                .error(R.mipmap.userhead_temp)
                                .into(iv_head);
                    }
                    et_nickname.setText(response.getRealName());
                    sextype = response.getGender();
                    birthday = response.getBirthday();
                    // Only "1" displays 男; any other value, including null, displays 女, while
                    // sextype keeps the raw value.
                    if ("1".equals(response.getGender())) {
                        tv_sex.setText("男");
                    } else {
                        tv_sex.setText("女");
                    }
                    tv_birthday.setText(response.getBirthday());
                }
            }
        });
    }

    private void initTimePicker() {
        //时间选择器，只显示年月日
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday = getTime(date);
                tv_birthday.setText(birthday);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // Reworks the picker dialog into a full-width bottom sheet: the container spans the screen
        // with zero side margins, and the window slides in from the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Formats as yyyy-MM-dd, for example 5 March of a year gives "...-03-05"; a new formatter is
     * created per call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.back, R.id.rl_confirm, R.id.rl1, R.id.rl_address, R.id.rl_birthday, R.id.rl_sex, R.id.rl_exit, R.id.rl_changepw})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Opens the password screen with flag "forget", reusing the forgotten-password flow
            // for a password change.
            case R.id.rl_changepw:
                    Intent intent = new Intent(this, ForgetPasswordActivity.class);
                    intent.putExtra("flag", "forget");
                    startActivity(intent);
                break;
            case R.id.rl_exit:
                // Logging out stores -1 as the user id, and the "tofirstpage" event tells the main
                // activity to switch pages before this screen closes.
                SystemParams.getInstance().setInt(ConstantKey.USER_ID, -1);
                ToMainActivityBean bean = new ToMainActivityBean();
                bean.setMsg("tofirstpage");
                EventBus.getDefault().post(bean);
                this.finish();
                break;

            case R.id.rl_address:
                startActivity(new Intent(context, AddressListActivity.class));
                break;
            case R.id.rl_confirm:
                // Drops repeated taps while an upload or update is running, so the profile is not
                // submitted twice.
                if(isloading){
                    return;
                }
                showLoading();
                // With a new avatar, submitInfo runs after the upload succeeds; the avatar URL it
                // sends comes from imageUploadBean, not from the upload result.
                if (imageUploadBean != null) {
                    isloading = true;
                    loadpic2Oss(imageUploadBean);
                } else {
                    submitInfo();
                }
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.rl_birthday:
                pvTime.show();
                break;
            case R.id.rl_sex:
                // Builds the two-entry list fresh on each tap; list position 0 is id "1" and
                // position 1 is id "2".
                final ArrayList<TypeBean> mList_occupation = new ArrayList<>();
                TypeBean bean_occupation = new TypeBean();
                bean_occupation.setName("男");
                bean_occupation.setId("1");
                mList_occupation.add(bean_occupation);
                TypeBean bean_occupation2 = new TypeBean();
                bean_occupation2.setName("女");
                bean_occupation2.setId("2");
                mList_occupation.add(bean_occupation2);
                // Passes the list position of the current gender, 1 for id "2" and 0 otherwise, so
                // the wheel opens on the existing choice.
                if ("2".equals(sextype)) {
                    BottomWindowUtil.alertBottomWheelOption_Dropdown(this, mList_occupation,
                            new BottomWindowUtil.OnWheelViewClick() {

                                @Override
                                public void onClick(View view, int postion) {
                                    // The chosen entry updates both the label and sextype, which
                                    // submitInfo sends later.
                                    tv_sex.setText(mList_occupation.get(postion).getName());
                                    sextype = mList_occupation.get(postion).getId();

                                }
                            }, 1, top);
                } else {
                    BottomWindowUtil.alertBottomWheelOption_Dropdown(this, mList_occupation,
                            new BottomWindowUtil.OnWheelViewClick() {

                                @Override
                                public void onClick(View view, int postion) {
                                    tv_sex.setText(mList_occupation.get(postion).getName());
                                    sextype = mList_occupation.get(postion).getId();

                                }
                            }, 0, top);
                }
                break;
            case R.id.rl1:
                showPicDialog(1);
                break;
        }
    }

    /**
     * 拍照和相册选择
     */
    private void showPicDialog(int filenum) {
        // Builds a bottom chooser with camera, gallery and cancel buttons; filenum is passed
        // through to the gallery.
        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the full display height pushes the dialog to the bottom edge of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 宽度铺满屏幕
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The buttons are looked up only after show(), because the content view must be attached
        // to the window first.
        btn_photo = (Button) window.findViewById(R.id.bt_photo);
        btn_cancle = (Button) window.findViewById(R.id.bt_cancle);
        bt_gallery = (Button) window.findViewById(R.id.bt_gallery);

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String state = Environment.getExternalStorageState(); //拿到sdcard是否可用的状态码
                // The camera needs mounted external storage for its output file; without it a
                // toast is shown and no photo is taken.
                if (state.equals(Environment.MEDIA_MOUNTED)) {   //如果可用
                    // From API 23 both storage and camera permissions must be granted at runtime;
                    // otherwise they are requested and onRequestPermissionsResult continues the
                    // flow.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePicture();
                        } else {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);

                        }
                    } else {
                        takePicture();
                    }
                } else {
                    Toast.makeText(context, "sdcard不可用", Toast.LENGTH_SHORT).show();
                }
                // The chooser is dismissed in every branch, including when permission is still
                // being requested.
                dialog.dismiss();
            }
        });

        bt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery result comes back to onActivityResult under REQUEST_CODE_TAG.
                GalleryActivity.openActivity((Activity) context, false, filenum, REQUEST_CODE_TAG);
                dialog.dismiss();
            }
        });


        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 相机拍照方法
     */
    private void takePicture() {
        // The output path is stored before the camera starts, because the capture result intent is
        // not used to find the file; onActivityResult reads currentImagePath instead.
        String path = PubFunction.getFileName();
        currentImagePath = path;
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, PubFunction.getUriForFile(context, new File(path)));
        startActivityForResult(intentFromCapture, BIG_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera path if the activity is destroyed while the camera app is in
        // front.
        outState.putString("currentImagePath", currentImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path so that the capture result can still be located after recreation.
        currentImagePath = savedInstanceState.getString("currentImagePath");
    }

    /**
     * 相机拍照申请权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every requested permission must be granted before the picture is taken.
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // An empty grant array counts as refused, which happens when the request is cancelled.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                takePicture();
            } else {
                Toast.makeText(this, "获取权限失败，请到系统设置中开启相机读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Camera result: the photo is at currentImagePath, set in takePicture or restored from
        // saved state.
        if ((resultCode == RESULT_OK) && (requestCode == BIG_CAPTURE)) {
            String state = Environment.getExternalStorageState(); //拿到sdcard是否可用的状态码
            if (state.equals(Environment.MEDIA_MOUNTED)) {   //如果可用
                imageUploadBean = new ImageUploadBean();
                // Each pick gets a fresh object key under persistence/app_img/, and the public URL
                // is built from that key now, before any upload, so submitInfo can send it later.
                String filename = getImageObjectKey();
                String aliname = "persistence/app_img/" + filename;
                imageUploadBean.setImagepath(currentImagePath);
                imageUploadBean.setAliname(aliname);
                imageUploadBean.setSource("camera");
                imageUploadBean.setAlipath("http://media-store.oss.example/" + aliname);
                File file = new File(currentImagePath);
                // The preview shows the local file as a circle; the server is not changed until
                // confirm.
                Picasso.with(context).load(file).transform(new CircleTransform(context)).into(iv_head);
            }
        }
        //相册
        if (requestCode == REQUEST_CODE_TAG) {
            if (resultCode == RESULT_OK) {
                // Only the first returned path is used; a null or empty list leaves any earlier
                // pick unchanged.
                List<String> fileNameList = (List<String>) intent.getSerializableExtra("PHOTOS");
                if (fileNameList != null && fileNameList.size() > 0) {
                    currentImagePath = fileNameList.get(0);
                    imageUploadBean = new ImageUploadBean();
                    String filename = getImageObjectKey();
                    String aliname = "persistence/app_img/" + filename;
                    imageUploadBean.setImagepath(currentImagePath);
                    imageUploadBean.setAliname(aliname);
                    imageUploadBean.setSource("gallery");
                    imageUploadBean.setAlipath("http://media-store.oss.example/" + aliname);
                    File file = new File(currentImagePath);
                    Picasso.with(context).load(file).transform(new CircleTransform(context)).into(iv_head);
                }
            }
        }
    }

    /**
     * Builds a key from a six-digit random number and the time. (random*9+1)*100000 lies in
     * [100000, 1000000), so the int has 6 digits; the pattern yyyyMMddssSSS adds 13 characters
     * (date, seconds, milliseconds, with no hour or minute), then ".jpg" makes 23 characters in
     * all.
     */
    private String getImageObjectKey() {
        StringBuilder ans = new StringBuilder();
        int ret = (int) ((Math.random() * 9 + 1) * 100000);
        ans.append(ret);
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddssSSS");
        ans.append(dateFormat.format(date));
        ans.append(".jpg");
        return ans.toString();
    }

    public class WorkThread extends Thread {
        private Handler handler;

        public WorkThread(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            super.run();
            Message message = Message.obtain();
            HashMap map = new HashMap();
            if (!TextUtils.isEmpty(currentImagePath)) {
                File file = new File(currentImagePath);
                if (file.exists()) {
                    try {
                        Bitmap bitmap = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        FileInputStream fs = new FileInputStream(file);
                        options.inInputShareable = true;
                        options.inPurgeable = true;
                        bitmap = BitmapFactory.decodeStream(fs, null, options);
                        String icon = Base64.encodeToString(getBitmapByte(bitmap), Base64.DEFAULT);
                        map.put("avatar", icon);
                        fs.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            message.obj = map;
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 消息的处理
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                HashMap map = (HashMap) msg.obj;
            }
        }
    }

    /**
     * Marks the request as running, then sends the user id plus only the fields that are
     * non-empty, so blank inputs leave the server values untouched.
     */
    private void submitInfo() {
        isloading=true;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        // The nickname is trimmed, so input made only of spaces is not sent.
        final String username = et_nickname.getText().toString().trim();
        if (!TextUtils.isEmpty(username))
            map.put("realName", username);
        if (!TextUtils.isEmpty(sextype))
            map.put("gender", sextype);
        if (!TextUtils.isEmpty(birthday))
            map.put("birthday", birthday);
        if (imageUploadBean != null)
            map.put("avatar", imageUploadBean.getAlipath());
        HttpManager.getInstance().getBeanFromNet("updateUserInfo.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // isloading is reset before the context check so that confirm works again even if
                // the screen is gone.
                isloading=false;
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }

            }

            @Override
            public void onSuccess(BaseResponse response) {
                isloading=false;
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    Toast("修改成功");
                    // On success the profile fragment is notified to refresh, and this screen
                    // closes.
                    EventBus.getDefault().post(new ToMineFragmentBean());
                    finish();
                } else {
                    // A server-side rejection shows the server's message and keeps the screen open
                    // for another try.
                    Toast(response.getMsg());
                }
            }
        });
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 in memory and returns the bytes.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Uploads the picked file to the bucket under the key stored in the bean, asynchronously
     * through the shared client in MyApplication.
     */
    private void loadpic2Oss(ImageUploadBean imageUploadBean) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("media-store", imageUploadBean.getAliname(), imageUploadBean.getImagepath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the UI shows a plain loading indicator.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // This callback does not run on the main thread; the profile update is posted
                // there.
                dismissLoading();
                String URL = "http://media-store.oss.example" + request.getObjectKey();
                Log.i("test", "哈哈：" + URL);
                // submitInfo runs on the UI thread because it reads views and starts a new
                // request; isloading stays true until that request finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitInfo();
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // On failure the state reset and toast run on the UI thread; imageUploadBean is
                // kept, so a later confirm retries the same upload.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isloading = false;
                        dismissLoading();
                        Toast("头像上传失败");
                    }
                });
            }
        });
    }
}
