/*
 * Maps the parent-to-child relationship codes, sent as strings, to their Chinese display labels.
 */
package com.altebex.education.util;

public class RelationshipUtil {

    /** 家长与孩子的关系 */
    // 爸爸
    public static final String FATHER = "FATHER";
    // 妈妈
    public static final String MOTHER = "MOTHER";
    // 爷爷
    public static final String GRANDFATHER = "GRANDFATHER";
    // 奶奶
    public static final String GRANDMOTHER = "GRANDMOTHER";
    // 外公
    public static final String MATERNAL_GRANDFATHER = "MATERNAL_GRANDFATHER";
    // 外婆
    public static final String MATERNAL_GRANDMOTHER = "MATERNAL_GRANDMOTHER";
    // 其他
    public static final String OTHER = "OTHER";

    /** 根据关系获取关系名称 */
    public static String getRelationshipName(final String enumValue) {
        // Null gives an empty label instead of reaching the switch, which would throw on a null
        // string.
        if (enumValue == null) {
            return "";
        }
        switch (enumValue) {
            case FATHER:
                return "爸爸";
            case MOTHER:
                return "妈妈";
            case GRANDFATHER:
                return "爷爷";
            case GRANDMOTHER:
                return "奶奶";
            case MATERNAL_GRANDFATHER:
                return "外公";
            case MATERNAL_GRANDMOTHER:
                return "外婆";
            // OTHER shows the generic parent label rather than a specific relative.
            case OTHER:
                return "家长";
        }
        // Any unrecognized code also yields an empty string.
        return "";
    }
}
