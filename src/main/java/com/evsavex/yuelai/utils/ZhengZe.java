/*
 * Checks mobile numbers; null and empty give false before the pattern runs.
 */
package com.evsavex.yuelai.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class ZhengZe {

    // 大陆手机号：1 开头、第二位 3-9，共 11 位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        // An 11-digit string starting with 12 fails on the second digit.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }
}
