/*
 * Null-tolerant phone checks: checkPhone takes 1 plus ten digits; isMobileNO also needs a second
 * digit of 3–9, so 12345678901 fails it.
 */
package com.base.core.util;

import java.util.regex.Pattern;

/**
 * Description:正则校验工具类
 */
public class RegexUtils {

    /**
     * 是否是手机号：1开头的11位数字
     */
    public static boolean checkPhone(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 是否是大陆手机号：按号段校验
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
