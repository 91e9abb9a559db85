/*
 * Translates the numeric business type of a message-flow entry into the matching
 * MessageFlowAdapter item type.
 */
package com.altebex.education.util;

import com.altebex.education.ui.flow.MessageFlowAdapter;

public class ServiceTypeUtil {

    /** 消息流的业务类型 */
    // 通知
    public static final int NOTICE = 0;
    // 作业
    public static final int HOMEWORK = 1;
    // 打卡
    public static final int PUNCH_IN = 2;
    // 接龙
    public static final int QUEUE = 3;
    // 成绩
    public static final int GRADE = 4;
    // 优成长（班级圈）
    public static final int CIRCLE = 5;
    // 班级之星
    public static final int CLASS_STAR = 6;

    /** 根据业务类型获取消息流的条目类型 */
    public static int getTypeByServiceType(final int serviceType) {
        // The mapping goes through named constants, so the adapter's item type values need not
        // equal the service codes. HOMEWORK (1) returns MessageFlowAdapter.MESSAGE_HOMEWORK,
        // whatever value that constant holds.
        switch (serviceType) {
            case NOTICE:
                return MessageFlowAdapter.MESSAGE_NOTICE;
            case HOMEWORK:
                return MessageFlowAdapter.MESSAGE_HOMEWORK;
            case PUNCH_IN:
                return MessageFlowAdapter.MESSAGE_PUNCH_IN;
            case QUEUE:
                return MessageFlowAdapter.MESSAGE_QUEUE;
            case GRADE:
                return MessageFlowAdapter.MESSAGE_GRADE;
            case CIRCLE:
                return MessageFlowAdapter.MESSAGE_CIRCLE;
            case CLASS_STAR:
                return MessageFlowAdapter.MESSAGE_CLASS_STAR;
        }
        // Codes outside 0 to 6 give -1.
        return -1;
    }
}
