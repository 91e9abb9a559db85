/*
 * Maps identity codes such as TEACHER or HEADMASTER to their display names, and returns an empty
 * string for unknown codes.
 */
package com.altebex.education.util;

public class RolesUtil {

    /** 身份 */
    // 老师
    public static final String TEACHER = "TEACHER";
    // 家长
    public static final String PARENT = "PARENT";
    // 班主任
    public static final String HEADMASTER = "HEADMASTER";
    // 任课老师
    public static final String INSTRUCTOR = "INSTRUCTOR";

    /** 根据身份获取身份名称 */
    public static String getIdentityName(final String enumValue) {
        // enumValue must be non-null, because switching on a null string throws
        // NullPointerException.
        switch (enumValue) {
            case TEACHER:
                return "老师";
            case PARENT:
                return "家长";
            case HEADMASTER:
                return "班主任";
            case INSTRUCTOR:
                return "任课老师";
        }
        return "";
    }
}
