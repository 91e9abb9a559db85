/*
 * Holds the seventeen subject codes and translates them both ways: a code to its Chinese display
 * name, and a list index back to a code. getSubjectData builds the list of display names in one
 * fixed order. getSubjectByIndex repeats that order, so a choice made in a list built from those
 * names can be turned back into a code by its position. Both lookups return null for anything
 * outside their cases.
 */
package com.altebex.education.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared, and the class is final, so it is used without instances or
 * subclasses.
 */
public final class SubjectUtil {

    /** 科目 */
    // 语文
    public static final String CHINESE = "CHINESE";
    // 数学
    public static final String MATHEMATICS = "MATHEMATICS";
    // 外语
    public static final String FOREIGN_LANGUAGES = "FOREIGN_LANGUAGES";
    // 自然
    public static final String NATURAL = "NATURAL";
    // 社会
    public static final String SOCIOLOGY = "SOCIOLOGY";
    // 音乐
    public static final String MUSIC = "MUSIC";
    // 艺术
    public static final String ART = "ART";
    // 体育与健身
    public static final String SPORTS = "SPORTS";
    // 物理
    public static final String PHYSICS = "PHYSICS";
    // 化学
    public static final String CHEMISTRY = "CHEMISTRY";
    // 历史
    public static final String HISTORY = "HISTORY";
    // 道德与法治
    public static final String MORALITY_LAW = "MORALITY_LAW";
    // 幼教
    public static final String PRESCHOOL_EDUCATION = "PRESCHOOL_EDUCATION";
    // 思想政治
    public static final String POLITICS = "POLITICS";
    // 地理
    public static final String GEOGRAPHY = "GEOGRAPHY";
    // 美术
    public static final String PAINTING = "PAINTING";
    // 其它
    public static final String OTHER = "OTHER";

    /** 根据科目获取科目名称 */
    public static String getSubjectName(final String enumValue) {
        // A null code throws NullPointerException. A code that is not one of the seventeen
        // constants returns null, so anything showing the result must allow for null.
        switch (enumValue) {
            case CHINESE:
                return "语文";
            case MATHEMATICS:
                return "数学";
            case FOREIGN_LANGUAGES:
                return "外语";
            case NATURAL:
                return "自然";
            case SOCIOLOGY:
                return "社会";
            case MUSIC:
                return "音乐";
            case ART:
                return "艺术";
            case SPORTS:
                return "体育与健身";
            case PHYSICS:
                return "物理";
            case CHEMISTRY:
                return "化学";
            case HISTORY:
                return "历史";
            case MORALITY_LAW:
                return "道德与法治";
            case PRESCHOOL_EDUCATION:
                return "幼教";
            case POLITICS:
                return "思想政治";
            case GEOGRAPHY:
                return "地理";
            case PAINTING:
                return "美术";
            case OTHER:
                return "其它";
        }
        return null;
    }

    /** 获取所有科目 */
    public static List<String> getSubjectData() {
        // This order differs from the order the constants are declared in. It starts with
        // preschool education and ends with other, giving seventeen names at indices 0 to 16.
        List<String> data = new ArrayList<>();
        data.add(getSubjectName(PRESCHOOL_EDUCATION));
        data.add(getSubjectName(CHINESE));
        data.add(getSubjectName(MATHEMATICS));
        data.add(getSubjectName(FOREIGN_LANGUAGES));
        data.add(getSubjectName(PHYSICS));
        data.add(getSubjectName(CHEMISTRY));
        data.add(getSubjectName(NATURAL));
        data.add(getSubjectName(GEOGRAPHY));
        data.add(getSubjectName(HISTORY));
        data.add(getSubjectName(SOCIOLOGY));
        data.add(getSubjectName(MORALITY_LAW));
        data.add(getSubjectName(POLITICS));
        data.add(getSubjectName(MUSIC));
        data.add(getSubjectName(PAINTING));
        data.add(getSubjectName(ART));
        data.add(getSubjectName(SPORTS));
        data.add(getSubjectName(OTHER));
        return data;
    }

    /**
     * This is the inverse of the list order in getSubjectData. For example, index 2 is the third
     * name added there, 数学, and maps back to MATHEMATICS. Any index below 0 or above 16 returns
     * null. Adding or reordering a subject means editing both methods in step.
     */
    public static String getSubjectByIndex(int index) {
        switch (index) {
            case 0:
                return PRESCHOOL_EDUCATION;
            case 1:
                return CHINESE;
            case 2:
                return MATHEMATICS;
            case 3:
                return FOREIGN_LANGUAGES;
            case 4:
                return PHYSICS;
            case 5:
                return CHEMISTRY;
            case 6:
                return NATURAL;
            case 7:
                return GEOGRAPHY;
            case 8:
                return HISTORY;
            case 9:
                return SOCIOLOGY;
            case 10:
                return MORALITY_LAW;
            case 11:
                return POLITICS;
            case 12:
                return MUSIC;
            case 13:
                return PAINTING;
            case 14:
                return ART;
            case 15:
                return SPORTS;
            case 16:
                return OTHER;
        }
        return null;
    }

}
