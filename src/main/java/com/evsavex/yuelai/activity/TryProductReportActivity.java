/*
 * Collects a trial report for one ordered product and sends it to the server: four required text
 * fields, eight optional five-star ratings, a written account of at least 100 characters and at
 * least three pictures. initData loads the product's picture and name through haveConsult.jspx and
 * seeds the picture grid with one empty placeholder. Tapping that placeholder opens a dialog
 * leading to the camera or a gallery picker, and each returned picture gets its OSS object key and
 * public URL at once. On submit, each picture from the adapter's getAllPics is uploaded
 * asynchronously while submitInfo validates the form; pendingUploads, uploadFailed and uploadPics
 * let the last finished upload trigger the saveConsult.jspx request, and isloading blocks a second
 * submit meanwhile.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.PublishNotePicAdapter;
import com.evsavex.yuelai.bean.ImageUploadBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.TryProductInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.MyApplication;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollGridView;
import com.squareup.picasso.Picasso;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotated fields below are bound by ButterKnife to views of activity_tryproductreport;
 * context, Toast, ToastShort, showLoading and dismissLoading are inherited from BaseActivity.
 */
public class TryProductReportActivity extends BaseActivity {

    @BindView(R.id.tittle) TextView tittle;
    @BindView(R.id.iv_product) ImageView iv_product;
    @BindView(R.id.tv_product) TextView tv_product;
    /**
     * These four inputs are read in submitInfo, are all required, and are sent as foodSex,
     * foodAge, useAge and useSkin, in that order.
     */
    @BindView(R.id.et_sex1) EditText et_sex1;
    @BindView(R.id.et_age1) EditText et_age1;
    @BindView(R.id.et_age2) EditText et_age2;
    @BindView(R.id.et_skin) EditText et_skin;
    /**
     * Each rating is a group of five ImageViews. A group's click listeners select stars 1 to k and
     * clear the rest, so the selected state is the visible score, while the matching str_ field
     * holds the same score as text.
     */
    @BindView(R.id.iv_sexiang_star1) ImageView iv_sexiang_star1;
    @BindView(R.id.iv_sexiang_star2) ImageView iv_sexiang_star2;
    @BindView(R.id.iv_sexiang_star3) ImageView iv_sexiang_star3;
    @BindView(R.id.iv_sexiang_star4) ImageView iv_sexiang_star4;
    @BindView(R.id.iv_sexiang_star5) ImageView iv_sexiang_star5;
    @BindView(R.id.iv_zhidi_star1) ImageView iv_zhidi_star1;
    @BindView(R.id.iv_zhidi_star2) ImageView iv_zhidi_star2;
    @BindView(R.id.iv_zhidi_star3) ImageView iv_zhidi_star3;
    @BindView(R.id.iv_zhidi_star4) ImageView iv_zhidi_star4;
    @BindView(R.id.iv_zhidi_star5) ImageView iv_zhidi_star5;
    @BindView(R.id.iv_fugan_star1) ImageView iv_fugan_star1;
    @BindView(R.id.iv_fugan_star2) ImageView iv_fugan_star2;
    @BindView(R.id.iv_fugan_star3) ImageView iv_fugan_star3;
    @BindView(R.id.iv_fugan_star4) ImageView iv_fugan_star4;
    @BindView(R.id.iv_fugan_star5) ImageView iv_fugan_star5;
    @BindView(R.id.iv_gongxiao1_star1) ImageView iv_gongxiao1_star1;
    @BindView(R.id.iv_gongxiao1_star2) ImageView iv_gongxiao1_star2;
    @BindView(R.id.iv_gongxiao1_star3) ImageView iv_gongxiao1_star3;
    @BindView(R.id.iv_gongxiao1_star4) ImageView iv_gongxiao1_star4;
    @BindView(R.id.iv_gongxiao1_star5) ImageView iv_gongxiao1_star5;
    /**
     * Free-text account of the trial; submitInfo trims it and rejects it when it is empty or
     * shorter than 100 characters.
     */
    @BindView(R.id.et_content) EditText et_content;
    @BindView(R.id.iv_seze_star1) ImageView iv_seze_star1;
    @BindView(R.id.iv_seze_star2) ImageView iv_seze_star2;
    @BindView(R.id.iv_seze_star3) ImageView iv_seze_star3;
    @BindView(R.id.iv_seze_star4) ImageView iv_seze_star4;
    @BindView(R.id.iv_seze_star5) ImageView iv_seze_star5;
    @BindView(R.id.iv_qiwei_star1) ImageView iv_qiwei_star1;
    @BindView(R.id.iv_qiwei_star2) ImageView iv_qiwei_star2;
    @BindView(R.id.iv_qiwei_star3) ImageView iv_qiwei_star3;
    @BindView(R.id.iv_qiwei_star4) ImageView iv_qiwei_star4;
    @BindView(R.id.iv_qiwei_star5) ImageView iv_qiwei_star5;
    @BindView(R.id.iv_kougan_star1) ImageView iv_kougan_star1;
    @BindView(R.id.iv_kougan_star2) ImageView iv_kougan_star2;
    @BindView(R.id.iv_kougan_star3) ImageView iv_kougan_star3;
    @BindView(R.id.iv_kougan_star4) ImageView iv_kougan_star4;
    @BindView(R.id.iv_kougan_star5) ImageView iv_kougan_star5;
    @BindView(R.id.iv_gongxiao_star1) ImageView iv_gongxiao_star1;
    @BindView(R.id.iv_gongxiao_star2) ImageView iv_gongxiao_star2;
    @BindView(R.id.iv_gongxiao_star3) ImageView iv_gongxiao_star3;
    @BindView(R.id.iv_gongxiao_star4) ImageView iv_gongxiao_star4;
    @BindView(R.id.iv_gongxiao_star5) ImageView iv_gongxiao_star5;

    /**
     * Picture grid; its adapter is created in initData, and the click listener set in initView
     * reads the adapter from the AdapterView rather than from madapter.
     */
    @BindView(R.id.gridview) ScrollGridView gridView;
    /**
     * Created in initData around a list that starts with one empty placeholder bean; camera and
     * gallery results are added to it, and OnClick reads the pictures back through getAllPics.
     */
    private PublishNotePicAdapter madapter;

    /**
     * Each rating string stays empty until a star of its group is clicked, then holds "1" to "5".
     * Empty ones are left out of the request; the others map to foodColor, foodSmell, foodTextrue,
     * foodEffet, useColor, useTextrue, useFeel and useEffet.
     */
    private String str_sezhe="";
    private String str_qiwei="";
    private String str_kougan="";
    private String str_gongxiao="";
    private String str_sexiang="";
    private String str_zhidi="";
    private String str_fugan="";
    private String str_gongxiao1="";

    private String sextype;
    /**
     * Request code for the camera; it differs from REQUEST_CODE_TAG (0), so onActivityResult can
     * send each result to the right branch.
     */
    public static final int BIG_CAPTURE = 1; //拍照获得原图
    /**
     * Rebuilt on every showPicDialog call; the three buttons are looked up from the window of the
     * dialog just shown.
     */
    private Dialog dialog;
    private Button btn_photo;
    private Button btn_cancle;
    private Button bt_gallery;
    /**
     * Set by takePicture before the camera starts and read back in onActivityResult. The camera
     * writes to the EXTRA_OUTPUT file instead of returning a path, so the path has to be kept
     * here.
     */
    private String currentImagePath;
    /**
     * Request code for the gallery picker, passed to GalleryActivity.openActivity and matched in
     * onActivityResult.
     */
    private int REQUEST_CODE_TAG = 0;

    /**
     * Used both when requesting storage and camera permissions and when matching the answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 20; // 拍照权限照申请

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tryproductreport;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("试用报告");

        // Only a tap on an empty placeholder opens the picture dialog; taps on pictures already in
        // the grid do nothing here.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PublishNotePicAdapter mAdapter = (PublishNotePicAdapter)parent.getAdapter();
                // Taps are refused once the adapter reports 10 or more items. The same 10 is used
                // for the slot count below, so the two limits move together.
                if (mAdapter.getCount() >= 10){
                    Toast("最多上传9张图片");
                    return;
                }
                ImageUploadBean postion_data = (ImageUploadBean)parent.getAdapter().getItem(position);
                if (postion_data.isEmpty()){
                    // Passes the number of slots still free, for example 10 - 4 = 6 when the
                    // adapter reports 4 items; the gallery button forwards this number to the
                    // picker.
                    showPicDialog(10-mAdapter.getCount());
                }
            }
        });
        // Each call wires the five stars of one rating group; the groups are independent and share
        // no state.
        initSezhe(); //色泽
        initQiwei(); // 气味
        initKougan(); // 口感
        initGongxiao(); // 功效
        initShexiang();//色相
        initZhidi();// 质地
        initFugan();// 肤感
        initGongxiao1();// 功效
    }

    /**
     * 色泽
     */
    private void initSezhe(){
        // Clicking star k selects stars 1 through k, clears the rest and stores k. Clicking star 3
        // after star 5, for instance, clears stars 4 and 5 and sets str_sezhe to "3". No click
        // clears a whole group, so once rated the value always stays between "1" and "5".
        iv_seze_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_seze_star1.setSelected(true);
                iv_seze_star2.setSelected(false);
                iv_seze_star3.setSelected(false);
                iv_seze_star4.setSelected(false);
                iv_seze_star5.setSelected(false);
                str_sezhe="1";
            }
        });
        iv_seze_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_seze_star1.setSelected(true);
                iv_seze_star2.setSelected(true);
                iv_seze_star3.setSelected(false);
                iv_seze_star4.setSelected(false);
                iv_seze_star5.setSelected(false);
                str_sezhe="2";
            }
        });
        iv_seze_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_seze_star1.setSelected(true);
                iv_seze_star2.setSelected(true);
                iv_seze_star3.setSelected(true);
                iv_seze_star4.setSelected(false);
                iv_seze_star5.setSelected(false);
                str_sezhe="3";
            }
        });
        iv_seze_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_seze_star1.setSelected(true);
                iv_seze_star2.setSelected(true);
                iv_seze_star3.setSelected(true);
                iv_seze_star4.setSelected(true);
                iv_seze_star5.setSelected(false);
                str_sezhe="4";
            }
        });
        iv_seze_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_seze_star1.setSelected(true);
                iv_seze_star2.setSelected(true);
                iv_seze_star3.setSelected(true);
                iv_seze_star4.setSelected(true);
                iv_seze_star5.setSelected(true);
                str_sezhe="5";
            }
        });
    }

    /**
     * 气味
     */
    private void initQiwei(){
        // Same pattern as initSezhe, writing str_qiwei, which submitInfo sends as foodSmell.
        iv_qiwei_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_qiwei_star1.setSelected(true);
                iv_qiwei_star2.setSelected(false);
                iv_qiwei_star3.setSelected(false);
                iv_qiwei_star4.setSelected(false);
                iv_qiwei_star5.setSelected(false);
                str_qiwei="1";
            }
        });
        iv_qiwei_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_qiwei_star1.setSelected(true);
                iv_qiwei_star2.setSelected(true);
                iv_qiwei_star3.setSelected(false);
                iv_qiwei_star4.setSelected(false);
                iv_qiwei_star5.setSelected(false);
                str_qiwei="2";
            }
        });
        iv_qiwei_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_qiwei_star1.setSelected(true);
                iv_qiwei_star2.setSelected(true);
                iv_qiwei_star3.setSelected(true);
                iv_qiwei_star4.setSelected(false);
                iv_qiwei_star5.setSelected(false);
                str_qiwei="3";
            }
        });
        iv_qiwei_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_qiwei_star1.setSelected(true);
                iv_qiwei_star2.setSelected(true);
                iv_qiwei_star3.setSelected(true);
                iv_qiwei_star4.setSelected(true);
                iv_qiwei_star5.setSelected(false);
                str_qiwei="4";
            }
        });
        iv_qiwei_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_qiwei_star1.setSelected(true);
                iv_qiwei_star2.setSelected(true);
                iv_qiwei_star3.setSelected(true);
                iv_qiwei_star4.setSelected(true);
                iv_qiwei_star5.setSelected(true);
                str_qiwei="5";
            }
        });
    }
    /**
     * 口感
     */
    private void initKougan(){
        // Same pattern, writing str_kougan, which is sent as foodTextrue.
        iv_kougan_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_kougan_star1.setSelected(true);
                iv_kougan_star2.setSelected(false);
                iv_kougan_star3.setSelected(false);
                iv_kougan_star4.setSelected(false);
                iv_kougan_star5.setSelected(false);
                str_kougan="1";
            }
        });
        iv_kougan_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_kougan_star1.setSelected(true);
                iv_kougan_star2.setSelected(true);
                iv_kougan_star3.setSelected(false);
                iv_kougan_star4.setSelected(false);
                iv_kougan_star5.setSelected(false);
                str_kougan="2";
            }
        });
        iv_kougan_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_kougan_star1.setSelected(true);
                iv_kougan_star2.setSelected(true);
                iv_kougan_star3.setSelected(true);
                iv_kougan_star4.setSelected(false);
                iv_kougan_star5.setSelected(false);
                str_kougan="3";
            }
        });
        iv_kougan_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_kougan_star1.setSelected(true);
                iv_kougan_star2.setSelected(true);
                iv_kougan_star3.setSelected(true);
                iv_kougan_star4.setSelected(true);
                iv_kougan_star5.setSelected(false);
                str_kougan="4";
            }
        });
        iv_kougan_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_kougan_star1.setSelected(true);
                iv_kougan_star2.setSelected(true);
                iv_kougan_star3.setSelected(true);
                iv_kougan_star4.setSelected(true);
                iv_kougan_star5.setSelected(true);
                str_kougan="5";
            }
        });
    }

    /**
     * 功效
     */
    private void initGongxiao(){
        // Same pattern, writing str_gongxiao, which is sent as foodEffet; initGongxiao1 below is a
        // separate group that writes str_gongxiao1.
        iv_gongxiao_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao_star1.setSelected(true);
                iv_gongxiao_star2.setSelected(false);
                iv_gongxiao_star3.setSelected(false);
                iv_gongxiao_star4.setSelected(false);
                iv_gongxiao_star5.setSelected(false);
                str_gongxiao="1";
            }
        });
        iv_gongxiao_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao_star1.setSelected(true);
                iv_gongxiao_star2.setSelected(true);
                iv_gongxiao_star3.setSelected(false);
                iv_gongxiao_star4.setSelected(false);
                iv_gongxiao_star5.setSelected(false);
                str_gongxiao="2";
            }
        });
        iv_gongxiao_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao_star1.setSelected(true);
                iv_gongxiao_star2.setSelected(true);
                iv_gongxiao_star3.setSelected(true);
                iv_gongxiao_star4.setSelected(false);
                iv_gongxiao_star5.setSelected(false);
                str_gongxiao="3";
            }
        });
        iv_gongxiao_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao_star1.setSelected(true);
                iv_gongxiao_star2.setSelected(true);
                iv_gongxiao_star3.setSelected(true);
                iv_gongxiao_star4.setSelected(true);
                iv_gongxiao_star5.setSelected(false);
                str_gongxiao="4";
            }
        });

        iv_gongxiao_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao_star1.setSelected(true);
                iv_gongxiao_star2.setSelected(true);
                iv_gongxiao_star3.setSelected(true);
                iv_gongxiao_star4.setSelected(true);
                iv_gongxiao_star5.setSelected(true);
                str_gongxiao="5";
            }
        });
    }

    /**
     * 色相
     */
    private void initShexiang(){
        // Same pattern, writing str_sexiang, which is sent as useColor.
        iv_sexiang_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_sexiang_star1.setSelected(true);
                iv_sexiang_star2.setSelected(false);
                iv_sexiang_star3.setSelected(false);
                iv_sexiang_star4.setSelected(false);
                iv_sexiang_star5.setSelected(false);
                str_sexiang="1";
            }
        });
        iv_sexiang_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_sexiang_star1.setSelected(true);
                iv_sexiang_star2.setSelected(true);
                iv_sexiang_star3.setSelected(false);
                iv_sexiang_star4.setSelected(false);
                iv_sexiang_star5.setSelected(false);
                str_sexiang="2";
            }
        });
        iv_sexiang_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_sexiang_star1.setSelected(true);
                iv_sexiang_star2.setSelected(true);
                iv_sexiang_star3.setSelected(true);
                iv_sexiang_star4.setSelected(false);
                iv_sexiang_star5.setSelected(false);
                str_sexiang="3";
            }
        });
        iv_sexiang_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_sexiang_star1.setSelected(true);
                iv_sexiang_star2.setSelected(true);
                iv_sexiang_star3.setSelected(true);
                iv_sexiang_star4.setSelected(true);
                iv_sexiang_star5.setSelected(false);
                str_sexiang="4";
            }
        });
        iv_sexiang_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_sexiang_star1.setSelected(true);
                iv_sexiang_star2.setSelected(true);
                iv_sexiang_star3.setSelected(true);
                iv_sexiang_star4.setSelected(true);
                iv_sexiang_star5.setSelected(true);
                str_sexiang="5";
            }
        });
    }
    /**
     * 质地
     */
    private void initZhidi(){
        // Same pattern, writing str_zhidi, which is sent as useTextrue.
        iv_zhidi_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhidi_star1.setSelected(true);
                iv_zhidi_star2.setSelected(false);
                iv_zhidi_star3.setSelected(false);
                iv_zhidi_star4.setSelected(false);
                iv_zhidi_star5.setSelected(false);
                str_zhidi="1";
            }
        });
        iv_zhidi_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhidi_star1.setSelected(true);
                iv_zhidi_star2.setSelected(true);
                iv_zhidi_star3.setSelected(false);
                iv_zhidi_star4.setSelected(false);
                iv_zhidi_star5.setSelected(false);
                str_zhidi="2";
            }
        });
        iv_zhidi_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhidi_star1.setSelected(true);
                iv_zhidi_star2.setSelected(true);
                iv_zhidi_star3.setSelected(true);
                iv_zhidi_star4.setSelected(false);
                iv_zhidi_star5.setSelected(false);
                str_zhidi="3";
            }
        });
        iv_zhidi_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhidi_star1.setSelected(true);
                iv_zhidi_star2.setSelected(true);
                iv_zhidi_star3.setSelected(true);
                iv_zhidi_star4.setSelected(true);
                iv_zhidi_star5.setSelected(false);
                str_zhidi="4";
            }
        });
        iv_zhidi_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhidi_star1.setSelected(true);
                iv_zhidi_star2.setSelected(true);
                iv_zhidi_star3.setSelected(true);
                iv_zhidi_star4.setSelected(true);
                iv_zhidi_star5.setSelected(true);
                str_zhidi="5";
            }
        });
    }

    /**
     *肤感
     */
    private void initFugan(){
        // Same pattern, writing str_fugan, which is sent as useFeel.
        iv_fugan_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_fugan_star1.setSelected(true);
                iv_fugan_star2.setSelected(false);
                iv_fugan_star3.setSelected(false);
                iv_fugan_star4.setSelected(false);
                iv_fugan_star5.setSelected(false);
                str_fugan="1";
            }
        });
        iv_fugan_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_fugan_star1.setSelected(true);
                iv_fugan_star2.setSelected(true);
                iv_fugan_star3.setSelected(false);
                iv_fugan_star4.setSelected(false);
                iv_fugan_star5.setSelected(false);
                str_fugan="2";
            }
        });
        iv_fugan_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_fugan_star1.setSelected(true);
                iv_fugan_star2.setSelected(true);
                iv_fugan_star3.setSelected(true);
                iv_fugan_star4.setSelected(false);
                iv_fugan_star5.setSelected(false);
                str_fugan="3";
            }
        });
        iv_fugan_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_fugan_star1.setSelected(true);
                iv_fugan_star2.setSelected(true);
                iv_fugan_star3.setSelected(true);
                iv_fugan_star4.setSelected(true);
                iv_fugan_star5.setSelected(false);
                str_fugan="4";
            }
        });
        iv_fugan_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_fugan_star1.setSelected(true);
                iv_fugan_star2.setSelected(true);
                iv_fugan_star3.setSelected(true);
                iv_fugan_star4.setSelected(true);
                iv_fugan_star5.setSelected(true);
                str_fugan="5";
            }
        });
    }

    /**
     *功效
     */
    private void initGongxiao1(){
        // Same pattern, writing str_gongxiao1, which is sent as useEffet.
        iv_gongxiao1_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao1_star1.setSelected(true);
                iv_gongxiao1_star2.setSelected(false);
                iv_gongxiao1_star3.setSelected(false);
                iv_gongxiao1_star4.setSelected(false);
                iv_gongxiao1_star5.setSelected(false);
                str_gongxiao1="1";
            }
        });
        iv_gongxiao1_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao1_star1.setSelected(true);
                iv_gongxiao1_star2.setSelected(true);
                iv_gongxiao1_star3.setSelected(false);
                iv_gongxiao1_star4.setSelected(false);
                iv_gongxiao1_star5.setSelected(false);
                str_gongxiao1="2";
            }
        });
        iv_gongxiao1_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao1_star1.setSelected(true);
                iv_gongxiao1_star2.setSelected(true);
                iv_gongxiao1_star3.setSelected(true);
                iv_gongxiao1_star4.setSelected(false);
                iv_gongxiao1_star5.setSelected(false);
                str_gongxiao1="3";
            }
        });
        iv_gongxiao1_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao1_star1.setSelected(true);
                iv_gongxiao1_star2.setSelected(true);
                iv_gongxiao1_star3.setSelected(true);
                iv_gongxiao1_star4.setSelected(true);
                iv_gongxiao1_star5.setSelected(false);
                str_gongxiao1="4";
            }
        });
        iv_gongxiao1_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gongxiao1_star1.setSelected(true);
                iv_gongxiao1_star2.setSelected(true);
                iv_gongxiao1_star3.setSelected(true);
                iv_gongxiao1_star4.setSelected(true);
                iv_gongxiao1_star5.setSelected(true);
                str_gongxiao1="5";
            }
        });
    }



    @Override
    protected void initData() {
        // The product request runs asynchronously; the grid below is set up at once, without
        // waiting for its answer.
        getTryProductInfo(); //获取试用中的产品信息

        // The grid starts with a single bean marked empty. That placeholder is the item the grid
        // listener reacts to by opening the picture dialog.
        List<ImageUploadBean> pList = new ArrayList<>();
        ImageUploadBean mpic = new ImageUploadBean();
        mpic.setEmpty(true);
        pList.add(mpic);
        madapter = new PublishNotePicAdapter(this,pList);
        gridView.setAdapter(madapter);
    }

    @OnClick({R.id.back,R.id.rl_submit})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.rl_submit:
                // isloading is set by submitInfo and stays true while uploads or the save request
                // are running, so repeated taps are ignored until it is reset.
                if (isloading){
                    return;
                }
                List<ImageUploadBean> pics = madapter.getAllPics();
                // When getAllPics returns null, both picture checks are skipped and submitInfo
                // receives null, so no imgurl is sent.
                if (pics != null && pics.size() < 3){
                    Toast("请上传至少3张图片");
                    isloading = false;
                    return;
                }
                if (pics != null && pics.size() > 0){
                    // The count is increased rather than set, so uploads still running from an
                    // earlier tap stay counted. uploadFailed is cleared, so a failure in an
                    // earlier batch doesn't block this one.
                    pendingUploads += pics.size();
                    uploadFailed = false;
                    for (int i = 0;i<pics.size();i++){
                        ImageUploadBean rp3 = pics.get(i);
                        // Each upload runs on its own and ends in onPicUploaded, which decrements
                        // pendingUploads.
                        loadpic2Oss(rp3);
                    }
                }
                // While uploads run, submitInfo checks the fields now and sends the report once
                // every upload has succeeded. The URLs sent are the alipath values fixed when each
                // picture was added to the grid.
                submitInfo(pics);
                break;
        }
    }

    /**
     * 显示动态 照片选择器
     *
     */
    private void showPicDialog(final int num){

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.photo_choose_dialog,null);

        // A new Dialog replaces the field on every call, so the listeners below always dismiss the
        // dialog they belong to.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置显示动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);

        // The buttons are looked up after show(), from the dialog's window, which holds the view
        // inflated above.
        dialog.show();
        btn_photo = (Button) window.findViewById(R.id.bt_photo);
        btn_cancle = (Button) window.findViewById(R.id.bt_cancle);
        bt_gallery = (Button)window.findViewById(R.id.bt_gallery);
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is used only while external storage is mounted; otherwise a toast
                // appears and nothing is launched.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // From API 23, storage and camera need runtime grants. Below that, they are
                    // granted at install time, so takePicture is called directly.
                    if (Build.VERSION.SDK_INT >= 23){
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == (PackageManager.PERMISSION_GRANTED)
                                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                                == (PackageManager.PERMISSION_GRANTED)){
                            takePicture();
                        }else {
                            // The answer arrives in onRequestPermissionsResult under
                            // REQUEST_TAKE_PHOTO_PERMISSION, which calls takePicture only if both
                            // are granted.
                            ActivityCompat.requestPermissions(TryProductReportActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},REQUEST_TAKE_PHOTO_PERMISSION);
                        }
                    }else {
                        takePicture();
                    }
                }else {
                    Toast.makeText(context, "sdcard不可用", Toast.LENGTH_SHORT).show();
                }
                // Dismissed whichever branch ran, so the permission prompt or the camera is not
                // shown over the dialog.
                dialog.dismiss();
            }
        });

        bt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num is the free slot count from the grid listener. The picked paths come back to
                // onActivityResult with REQUEST_CODE_TAG in the PHOTOS extra.
                GalleryActivity.openActivity(TryProductReportActivity.this,false,num,REQUEST_CODE_TAG);
                dialog.dismiss();
            }
        });


        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Starts the system camera with a fresh file from PubFunction.getFileName as its output; the
     * path is stored first so onActivityResult can find the photo.
     */
    private void takePicture(){
        //存储
        String path = PubFunction.getFileName();
        //image file path
        currentImagePath = path;

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,PubFunction.getUriForFile(context,new File(path)));
        startActivityForResult(cameraIntent, BIG_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // takePicture runs only when both grants are present. An empty grantResults, which Android
        // delivers when the request is interrupted, fails the length check and shows the toast.
        switch (requestCode){
            case REQUEST_TAKE_PHOTO_PERMISSION:
                // Both results are checked: WRITE_EXTERNAL_STORAGE, then CAMERA, in the request
                // order.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    takePicture();
                }else {
                    Toast.makeText(TryProductReportActivity.this, "获取权限失败，请到系统设置中开启相机读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: a bean is built for the photo at currentImagePath, but only when storage
        // is still mounted.
        if (resultCode == RESULT_OK && requestCode == BIG_CAPTURE){
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                ImageUploadBean mpic = new ImageUploadBean();
                String imagekey = getImageObjectKey();
                // The same aliname is the OSS object key used later by loadpic2Oss and the tail of
                // alipath, so the URL sent with the report points where the upload writes.
                String aliname ="persistence/app_img/"+ imagekey;
                mpic.setImagepath(currentImagePath);
                mpic.setAliname(aliname);
                // The source value only tags where the picture came from; nothing shown in this
                // activity reads it.
                mpic.setSource("camera");
                mpic.setAlipath("http://example-bucket.example/"+aliname);
                madapter.addSingle(mpic);
            }
        }

        // Gallery result. Its request code 0 differs from BIG_CAPTURE, so at most one of the two
        // branches runs for a given result.
        if (requestCode == REQUEST_CODE_TAG && resultCode == Activity.RESULT_OK){
            //选择图片回来
            List<String> photos = (List<String>) data.getSerializableExtra("PHOTOS");
            if (photos != null && photos.size() > 0){
                int len = photos.size();
                List<ImageUploadBean> image_list = new ArrayList<>();
                for (int i= 0;i<len;i++){
                    String imgPath = photos.get(i);
                    ImageUploadBean mpic = new ImageUploadBean();
                    // Each picked path gets its own key from a separate getImageObjectKey call.
                    String imagekey = getImageObjectKey();
                    String aliname ="persistence/app_img/"+ imagekey;
                    mpic.setImagepath(imgPath);
                    mpic.setAliname(aliname);
                    mpic.setSource("gallery");
                    mpic.setAlipath("http://example-bucket.example/"+aliname);
                    image_list.add(mpic);
                }
                // All picked pictures are added in one call after the loop, not one by one as in
                // the camera branch.
                madapter.addMulti(image_list);
            }
        }
    }

    /**
     * 生成阿里云OSS图片key
     * @return
     */
    private String getImageObjectKey(){
        // Math.random() lies in [0,1), so r*9+1 lies in [1,10), and after multiplying by 100000
        // and truncating the result is a six-digit number from 100000 to 999999. For example, r =
        // 0.5 gives 5.5 * 100000 = 550000.
        String result_str = (int)((Math.random()*9+1)*100000)+"";
        Date date = new Date();
        // The pattern yyyyMMddssSSS gives 13 digits: year, month, day, second and millisecond.
        // Hour and minute are not part of it.
        String str = new SimpleDateFormat("yyyyMMddssSSS").format(date);
        // The key is the 6 random digits, then the 13 date digits, then ".jpg", 23 characters in
        // all; onActivityResult prefixes it with persistence/app_img/.
        result_str = result_str + str + ".jpg";
        return result_str;
    }

    /**
     * 获取试用产品信息申请
     */
    private void getTryProductInfo(){
        Map<String ,Object> params = new HashMap<>();
        // The stored integer user id is sent as text.
        params.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        // The intent extra "orderId" is sent under the lowercase key "orderid"; getStringExtra
        // yields null when the extra is absent.
        params.put("orderid",getIntent().getStringExtra("orderId"));  // 订单号

        HttpManager.getInstance().getBeanFromNet("haveConsult.jspx",this,params,TryProductInfoResponse.class,new OnCallBack<TryProductInfoResponse>() {
            @Override
            public void onFailed(Exception e, int retCode) {
                // Both callbacks return early when context is null, touching neither the loading
                // state nor any view.
                if (context == null){
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(TryProductInfoResponse response) {
                if (context == null){
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    // An empty picture URL is skipped and the layout's own image stays; a URL that
                    // fails to load shows temp_product instead.
                    if (!TextUtils.isEmpty(response.getProductPic())){
                        Picasso.with(context).load(response.getProductPic()).error(R.mipmap.temp_product).into(iv_product);
                    }
                    tv_product.setText(response.getProductName());

                }else {
                    // On a server-side failure, the response message is shown and the product
                    // fields stay unchanged.
                    ToastShort(response.getMsg());
                }
            }
        });
    }

    /**
     * True from the start of submitInfo until validation fails, the uploads fail, or the save
     * request answers.
     */
    boolean isloading = false;
    /**
     * The picture list of a submission waiting for uploads; it is non-null only between a deferred
     * submitInfo and the last upload callback.
     */
    private List<ImageUploadBean> uploadPics;
    /**
     * Number of OSS uploads started but not yet reported. OnClick adds to it and onPicUploaded
     * subtracts from it, both on the UI thread.
     */
    private int pendingUploads = 0;
    /**
     * Stays true once any upload in the current batch fails, until the next submit tap clears it.
     */
    private boolean uploadFailed = false;

    /**
     * Called from the OSS callbacks and moved onto the UI thread. For example, with three uploads
     * and a deferred submission, results true, false, true bring the count to 2, 1, 0;
     * uploadFailed is then true, so a toast is shown and nothing is sent.
     */
    private void onPicUploaded(final boolean ok){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!ok){
                    uploadFailed = true;
                }
                // It stops here while uploads remain, or when no submission is waiting because
                // submitInfo rejected the form and never stored uploadPics.
                if (--pendingUploads > 0 || uploadPics == null){
                    return;
                }
                List<ImageUploadBean> pics = uploadPics;
                // uploadPics is cleared before anything else, so a deferred report is sent at most
                // once.
                uploadPics = null;
                if (uploadFailed){
                    isloading = false;
                    dismissLoading();
                    Toast("图片上传失败，请重试");
                    return;
                }
                // pendingUploads is 0 here, so submitInfo validates the fields again, rebuilds the
                // parameters and sends the request right away.
                submitInfo(pics);
            }
        });
    }
    /**
     * 提交
     */
    private void submitInfo(List<ImageUploadBean> pics){
        // isloading is set first and reset on every early return, so a rejected form can be
        // submitted again.
        isloading = true;
        Map<String ,Object> params = new HashMap<>();
        String jieshutime = et_sex1.getText().toString();
        String zhufanghao = et_age1.getText().toString();
        String tiaopigou = et_age2.getText().toString();
        String huijianghao = et_skin.getText().toString();

        // The checks run in field order; the first empty field shows its own toast, and nothing is
        // sent.
        if (TextUtils.isEmpty(jieshutime)){
            Toast("请输入性别");
            isloading = false;
            return;
        }
        if (TextUtils.isEmpty(zhufanghao)){
            Toast("请输入食品类别后的年龄");
            isloading = false;
            return;
        }
        if (TextUtils.isEmpty(tiaopigou)){
            Toast("请输入日化产品类别后的年龄");
            isloading = false;
            return;
        }
        if (TextUtils.isEmpty(huijianghao)){
            Toast("请输入肤质");
            isloading = false;
            return;
        }

        // The length check counts the trimmed text: 99 characters padded with spaces are still
        // rejected.
        String content  = et_content.getText().toString().trim(); // 试用情况
        if (TextUtils.isEmpty(content)){
            Toast("请输入产品使用情况");
            isloading = false;
            return;
        }
        if (content.length()<100){
            Toast("产品使用情况不少于100字");
            isloading = false;
            return;
        }


        params.put("foodSex",jieshutime);
        params.put("foodAge",zhufanghao);
        params.put("useAge",tiaopigou);
        params.put("useSkin",huijianghao);

        // Each rating is sent only if it was set, so a group left unrated is absent from the
        // request rather than sent as empty.
        if (!TextUtils.isEmpty(str_sezhe))
        params.put("foodColor",str_sezhe); // 色泽
        if (!TextUtils.isEmpty(str_qiwei))
        params.put("foodSmell",str_qiwei); //气味
        if (!TextUtils.isEmpty(str_kougan))
        params.put("foodTextrue",str_kougan); //口感
        if (!TextUtils.isEmpty(str_gongxiao))

        params.put("foodEffet",str_gongxiao); //功效
        if (!TextUtils.isEmpty(str_sexiang))
        params.put("useColor",str_sexiang);//色相
        if (!TextUtils.isEmpty(str_zhidi))
        params.put("useTextrue",str_zhidi);//质地
        if (!TextUtils.isEmpty(str_fugan))
        params.put("useFeel",str_fugan);//肤感
        if (!TextUtils.isEmpty(str_gongxiao1))
        params.put("useEffet",str_gongxiao1);//功效

        params.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        params.put("content",content);

        // The alipath values are joined with commas and the trailing comma is cut: pictures a and
        // b build "a,b," and are sent as "a,b". No pictures means no imgurl parameter.
        StringBuilder sb_url = new StringBuilder();
        if (pics != null && pics.size() > 0){
            for (int i = 0;i<pics.size();i++){
                sb_url.append(pics.get(i).getAlipath());
                sb_url.append(",");
            }
        }
        if (sb_url.length() > 0){
            params.put("imgurl",sb_url.substring(0,sb_url.length()-1));
        }
        // The loading indicator is shown before any deferral, so it stays up while uploads run.
        showLoading();
        // Deferral is decided after validation, so a form rejected while uploads run leaves
        // uploadPics null.
        if (pendingUploads > 0){
            // onPicUploaded sends the report when the last upload ends.
            uploadPics = pics;
            return;
        }

        // The save answer is parsed with the same response class as the product request; only
        // isSuccess and getMsg are used.
        HttpManager.getInstance().getBeanFromNet("saveConsult.jspx",this,params,TryProductInfoResponse.class,new OnCallBack<TryProductInfoResponse>() {
            @Override
            public void onFailed(Exception e, int retCode) {
                if (context == null){
                    return;
                }
                isloading = false;
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(TryProductInfoResponse response) {
                // Here isloading is reset before the context check, while onFailed resets it only
                // after that check.
                isloading = false;
                if (context == null){
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    Toast("提交成功");
                    // A successful save closes the activity; on failure it stays open with the
                    // message, and the form can be sent again.
                    finish();
                }else {
                    ToastShort(response.getMsg());
                }
            }
        });

    }

    /**
     * 上传图片至oss
     */
    private void loadpic2Oss(final ImageUploadBean ossPic){
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("example-bucket",ossPic.getAliname(), ossPic.getImagepath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Progress is only logged and does not drive any view.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The upload is asynchronous. Its outcome is reported through onPicUploaded.
        MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Each successful upload hides the loading indicator, even while other uploads of
                // the batch are still running.
                dismissLoading();
                // This URL is only logged; the URLs sent with the report come from each bean's
                // alipath.
                String imgUrl ="http://example-bucket.example"+request.getObjectKey();
                Log.i("test", "哈哈："+imgUrl);
                // The outcome is counted through onPicUploaded, which also sends a deferred report
                // when this is the last upload.
                onPicUploaded(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload prints the client exception, and the report is not submitted.
                if(clientException != null){
                    // Only the client exception is printed; a service-side failure is still
                    // counted as failed below.
                    clientException.printStackTrace();
                }
                // Failures are counted too, so pendingUploads still reaches zero and onPicUploaded
                // can end the batch.
                onPicUploaded(false);
            }
        });
    }
}
