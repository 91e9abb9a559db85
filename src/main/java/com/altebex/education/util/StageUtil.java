/*
 * Maps the three school-stage codes to Chinese display names and to the positions of a first-level
 * menu, so the list from getStageDataList lines up index by index with getStageByPosition.
 */
package com.altebex.education.util;

import java.util.ArrayList;
import java.util.List;

public class StageUtil {

    /** 阶段 */
    // 幼儿园
    public static final String KINDERGARTEN = "KINDERGARTEN";
    // 中学
    public static final String MIDDLE_SCHOOL = "MIDDLE_SCHOOL";
    // 小学
    public static final String PRIMARY_SCHOOL = "PRIMARY_SCHOOL";

    /** 根据阶段获取阶段名称 */
    public static String getStageName(final String enumValue) {
        // A null code throws NullPointerException, because a switch on a String dereferences it,
        // and an unknown code falls through to null.
        switch (enumValue) {
            case KINDERGARTEN:
                return "幼儿园";
            case MIDDLE_SCHOOL:
                return "中学";
            case PRIMARY_SCHOOL:
                return "小学";
        }
        return null;
    }

    /** 获取阶段对应的数据 */
    public static List<String> getStageDataList() {
        // The order is kindergarten, primary, middle school, the same order getStageByPosition
        // uses for indices 0, 1 and 2.
        List<String> data = new ArrayList<>();
        data.add(getStageName(KINDERGARTEN));
        data.add(getStageName(PRIMARY_SCHOOL));
        data.add(getStageName(MIDDLE_SCHOOL));
        return data;
    }

    /** 根据一级菜单索引位置获取对应的阶段 */
    public static String getStageByPosition(int position) {
        switch (position) {
            case 0:
                return KINDERGARTEN;
            case 1:
                return PRIMARY_SCHOOL;
            case 2:
                return MIDDLE_SCHOOL;
        }
        return null;
    }

}
