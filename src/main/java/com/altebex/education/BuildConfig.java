package com.altebex.education;

/**
 * 构建配置：IM的应用id和后台接口地址（本机的后台）
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.altebex.education";
    public static final int IM_APP_ID = 1400000000;
    public static final String BASE_URL = "http://127.0.0.1:18090/";
}
