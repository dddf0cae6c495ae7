package com.evsavex.yuelai.pub;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.evsavex.yuelai.bean.CityBean;
import com.evsavex.yuelai.bean.DistrictBean;
import com.evsavex.yuelai.bean.ProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PubFunction {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Seconds since 1970 (as the server sends them) to "yyyy-MM-dd HH:mm:ss".
     */
    public static String chargeSecondsToNowTime(String seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * "yyyy-MM-dd" to its day of the week, e.g. "2024-03-15" gives "周五"; "" if it is no date.
     */
    public static String getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return "";
        }
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 判断是否安装了某个应用
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Splits the province tree MainActivity stored under AREADATA into the three picker lists:
     * PROVINCE keeps the provinces, CITY the cities of each province, DISTRICT the districts of
     * each city.
     */
    public static void dealAreaData() {
        Gson gson = new Gson();
        SystemParams params = SystemParams.getInstance();
        String json = params.getString(ConstantKey.AREADATA);
        List<ProvinceBean> provinces = gson.fromJson(json, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<DistrictBean>>> districts = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<DistrictBean>> districtLists = new ArrayList<>();
            if (province.getCities() != null) {
                for (CityBean city : province.getCities()) {
                    cityList.add(city);
                    ArrayList<DistrictBean> districtList = new ArrayList<>();
                    if (city.getDistricts() != null) {
                        districtList.addAll(city.getDistricts());
                    }
                    districtLists.add(districtList);
                }
            }
            cities.add(cityList);
            districts.add(districtLists);
        }
        params.setString(ConstantKey.PROVINCE, gson.toJson(provinces));
        params.setString(ConstantKey.CITY, gson.toJson(cities));
        params.setString(ConstantKey.DISTRICT, gson.toJson(districts));
    }

    /**
     * A new file path for a camera picture, in the pictures folder of the external storage.
     */
    public static String getFileName() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /**
     * Uri of a picture file, to read it through the ContentResolver.
     */
    public static Uri getUri(String path, Context context) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Uri handed to the camera as EXTRA_OUTPUT. A plain file Uri: the manifest declares no
     * FileProvider.
     */
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * Gson writes a single quote as \u0027; this puts the quote back.
     */
    public static String replaceSingleMark(String str) {
        return str.replace("\\u0027", "'");
    }
}
