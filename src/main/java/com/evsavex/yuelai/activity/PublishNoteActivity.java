/*
 * Lets the user write a post and attach photos from the camera or a gallery picker. The photos
 * appear in a grid whose placeholder cell opens the source dialog. Publishing uploads every
 * picture asynchronously to the OSS bucket and counts completions on the UI thread. Only when all
 * uploads succeed does it submit the text and the comma-joined picture addresses to postAdd.jspx.
 * Any upload or submit failure clears isloading so the user can publish again. On success it posts
 * a ToMyNoteActivityBean event and closes the screen.
 */
package com.evsavex.yuelai.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.PublishNotePicAdapter;
import com.evsavex.yuelai.bean.ImageUploadBean;
import com.evsavex.yuelai.eventbusbean.ToMyNoteActivityBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.MyApplication;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollGridView;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布帖子：文字加最多 9 张图片。图片先全部传到 OSS，全部成功后再把地址随帖子提交到 postAdd.jspx。
 */
public class PublishNoteActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.morfunc)
    TextView morfunc;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.gridview)
    ScrollGridView gridView;

    /**
     * The same bucket is used for the upload requests and for building each picture's public
     * address, so the two always agree.
     */
    private static final String BUCKET = "media-store";
    /**
     * Request codes: BIG_CAPTURE for the camera, REQUEST_CODE_TAG for the gallery picker, and a
     * separate code for the permission request. onActivityResult and onRequestPermissionsResult
     * branch on them.
     */
    private static final int BIG_CAPTURE = 1;
    private static final int REQUEST_CODE_TAG = 0;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 20;

    private PublishNotePicAdapter madapter;
    private Dialog dialog;
    /**
     * The file path handed to the camera. It is kept because the camera writes to that file and
     * the result intent carries no path back.
     */
    private String currentImagePath;
    /**
     * 发布进行中（上传或提交）时为 true，防止重复提交
     */
    private boolean isloading = false;
    /**
     * Counts successful uploads in the current publish. It is reset at the start of each publish
     * and changed only on the UI thread.
     */
    private int uploadedCount;
    /**
     * Set by the first upload failure. It suppresses later failure toasts and stops a late success
     * from submitting.
     */
    private boolean uploadFailed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publishnote;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("发布帖子");
        morfunc.setVisibility(View.VISIBLE);
        morfunc.setText("发布");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 数量包含最后的相机占位，10 即已有 9 张
                if (madapter.getCount() >= 10) {
                    Toast("最多上传9张图片");
                    return;
                }
                // Only the placeholder cell opens the dialog; tapping an existing picture does
                // nothing here.
                if (((ImageUploadBean) madapter.getItem(position)).isEmpty()) {
                    // The argument is how many more pictures may be picked: with 3 pictures the
                    // count is 4, so 10 - 4 = 6 more.
                    showPicDialog(10 - madapter.getCount());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The grid starts with just the empty placeholder bean, which is what the item-click
        // handler looks for.
        List<ImageUploadBean> pList = new ArrayList<>();
        ImageUploadBean mpic = new ImageUploadBean();
        mpic.setEmpty(true);
        pList.add(mpic);
        madapter = new PublishNotePicAdapter(this, pList);
        gridView.setAdapter(madapter);
    }

    @OnClick({R.id.back, R.id.morfunc})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.morfunc:
                publish();
                break;
        }
    }

    private void publish() {
        // Checked before validation, so a second tap during a running publish shows no toast and
        // starts nothing.
        if (isloading) {
            return;
        }
        // Content is trimmed, so text made only of spaces counts as empty, and the trimmed text is
        // what submitNote sends.
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            Toast("请输入帖子内容");
            return;
        }
        final List<ImageUploadBean> pics = madapter.getAllPics();
        isloading = true;
        showLoading();
        // With no pictures there is nothing to upload, so the post is submitted at once without an
        // imageList parameter.
        if (pics.size() == 0) {
            submitNote(pics);
            return;
        }
        // The counters are reset here rather than in the callbacks, so each publish attempt starts
        // from zero even after a failed one.
        uploadedCount = 0;
        uploadFailed = false;
        for (ImageUploadBean pic : pics) {
            // Each picture is stored under its precomputed aliname, which is the same key its
            // alipath points at.
            PutObjectRequest put = new PutObjectRequest(BUCKET, pic.getAliname(), pic.getImagepath());
            MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // OSS callbacks arrive off the main thread. Moving the count onto the UI
                    // thread keeps two callbacks from changing uploadedCount and uploadFailed at
                    // once. With 3 pictures, the third success brings the count to 3 and triggers
                    // submitNote, unless a failure came first.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadedCount++;
                            if (!uploadFailed && uploadedCount == pics.size()) {
                                submitNote(pics);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first failure reports and resets state. Later failures, or
                            // any failure arriving while context is null, do nothing. Successes
                            // still count afterwards but cannot submit, because uploadFailed stays
                            // true.
                            if (uploadFailed || context == null) {
                                return;
                            }
                            uploadFailed = true;
                            isloading = false;
                            dismissLoading();
                            Toast("图片上传失败");
                        }
                    });
                }
            });
        }
    }

    private void submitNote(List<ImageUploadBean> pics) {
        // submitNote is also reached from an upload callback, so it checks context for null again
        // before building the request.
        if (context == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The user id is read as an int and turned into its decimal string.
        params.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        params.put("postContent", et_content.getText().toString().trim());
        if (pics.size() > 0) {
            // Addresses are joined with commas in the order of pics; three pictures give "a,b,c"
            // with no trailing comma.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pics.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(pics.get(i).getAlipath());
            }
            params.put("imageList", sb.toString());
        }
        HttpManager.getInstance().getBeanFromNet("postAdd.jspx", context, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // isloading is cleared before the context check, so the flag is reset even when
                // the views are not updated.
                isloading = false;
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Cleared on every response, success or not, so a rejected post can be published
                // again.
                isloading = false;
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    Toast("发布成功");
                    // The event is posted before finish, so subscribers learn of the new post even
                    // though this screen closes.
                    EventBus.getDefault().post(new ToMyNoteActivityBean());
                    finish();
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    /**
     * 拍照 / 相册 / 取消 的底部弹窗，num 为还能选的张数
     */
    private void showPicDialog(final int num) {
        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsetting y by the display height pushes the dialog to the bottom edge, because the
        // window is kept within the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        view.findViewById(R.id.bt_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture is offered only when external storage is mounted; otherwise a toast
                // explains why.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // On API 23 and above, both storage and camera permissions must be granted at
                    // runtime. If either is missing, both are requested, and takePicture runs
                    // later from onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= 23
                            && (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(PublishNoteActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
                    } else {
                        takePicture();
                    }
                } else {
                    Toast("sdcard不可用");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num caps how many pictures the gallery picker allows, and its result comes back
                // under REQUEST_CODE_TAG.
                GalleryActivity.openActivity(PublishNoteActivity.this, false, num, REQUEST_CODE_TAG);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void takePicture() {
        currentImagePath = PubFunction.getFileName();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PubFunction.getUriForFile(context, new File(currentImagePath)));
        startActivityForResult(cameraIntent, BIG_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // Results follow the order of the request array, storage first and then camera. Both
            // must be granted, and the length check guards against an empty result when the prompt
            // is cancelled.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                Toast("获取权限失败，请到系统设置中开启相机读写权限");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == BIG_CAPTURE) {
            madapter.addSingle(newPic(currentImagePath, "camera"));
        } else if (requestCode == REQUEST_CODE_TAG) {
            // The gallery returns its chosen file paths as a serializable list under "PHOTOS"; an
            // empty or missing list adds nothing.
            List<String> photos = (List<String>) data.getSerializableExtra("PHOTOS");
            if (photos != null && photos.size() > 0) {
                List<ImageUploadBean> list = new ArrayList<>();
                for (String path : photos) {
                    list.add(newPic(path, "gallery"));
                }
                madapter.addMulti(list);
            }
        }
    }

    /**
     * 生成本地图片对应的 OSS key，访问地址与个人资料头像同样写成 http://桶名.域名/key
     */
    private ImageUploadBean newPic(String path, String source) {
        // The key is a random number from 100000 to 999999 (a value in [1,10) times 100000,
        // truncated), then a yyyyMMddHHmmssSSS timestamp, then .jpg. Two pictures made in the same
        // millisecond therefore differ only in the random part.
        String aliname = "persistence/app_img/" + (int) ((Math.random() * 9 + 1) * 100000)
                + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg";
        ImageUploadBean bean = new ImageUploadBean();
        bean.setImagepath(path);
        bean.setAliname(aliname);
        bean.setSource(source);
        bean.setAlipath("http://" + BUCKET + ".oss.example/" + aliname);
        return bean;
    }
}
