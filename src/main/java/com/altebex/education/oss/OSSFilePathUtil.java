/*
 * Builds OSS object keys for uploaded avatars, voice clips, gallery images and videos. Each key
 * has a fixed "online-environment" root, a kind folder, "/Android", tenant and user folders, a
 * random UUID name and a kind-specific extension. Because every call generates a new UUID, two
 * uploads by the same user never share a key. The single instance is reached through getInstance.
 */
package com.altebex.education.oss;

import java.io.File;
import java.util.UUID;

/**
 * 获取OSS上传文件存储位置
 */
public class OSSFilePathUtil {

    /**
     * Kind folders and extensions carry their own leading "/" or ".", so they are concatenated
     * directly, while tenant and user parts are joined with File.separator.
     */
    private final String AVATAR = "/avatar", PHONE_TYPE = "/Android", IMAGE_TYPE = ".jpg";
    private final String VOICE = "/voice", VOICE_TYPE = ".mp3";
    private final String IMAGE = "/image";
    private final String VIDEO = "/video", VIDEO_TYPE = ".mp4";

    private OSSFilePathUtil() {

    }

    /**
     * This is called once per path, so every getter call returns a new key even for the same
     * tenant and user.
     */
    private String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取头像上传地址
     *
     * @param tenantCode 租户编码
     * @param userCode   用户编码
     */
    public String getAvatarFilePath(String tenantCode, String userCode) {
        // For tenant "t1" and user "u1", this gives
        // online-environment/avatar/Android/t1/u1/<uuid>.jpg, since File.separator is "/" on
        // Android.
        return "online-environment" + AVATAR + PHONE_TYPE + File.separator + tenantCode + File.separator + userCode + File.separator + getUUID() + IMAGE_TYPE;
    }

    /**
     * 音频上传位置
     *
     * @param tenantCode 租户编码
     * @param userCode   用户编码
     */
    public String getVoiceFilePath(String tenantCode, String userCode) {
        return "online-environment" + VOICE + PHONE_TYPE + File.separator + tenantCode + File.separator + userCode + File.separator + getUUID() + VOICE_TYPE;
    }

    /**
     * 相册上传图片地址
     *
     * @param tenantCode 租户编码
     * @param userCode   用户编码
     */
    public String getImageFilePath(String tenantCode, String userCode) {
        // This path shares the .jpg extension with avatars and differs only in its /image folder.
        return "online-environment" + IMAGE + PHONE_TYPE + File.separator + tenantCode + File.separator + userCode + File.separator + getUUID() + IMAGE_TYPE;
    }

    /**
     * 视频上传
     *
     * @param tenantCode 租户编码
     * @param userCode   用户编码
     */
    public String getVideoFilePath(String tenantCode, String userCode) {
        return "online-environment" + VIDEO + PHONE_TYPE + File.separator + tenantCode + File.separator + userCode + File.separator + getUUID() + VIDEO_TYPE;
    }

    public static OSSFilePathUtil getInstance() {
        return OSSFilePathUtil.OSSFilePathUtilHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily. JVM class initialization runs that creation once.
     */
    static class OSSFilePathUtilHolder {
        static OSSFilePathUtil INSTANCE = new OSSFilePathUtil();
    }
}
