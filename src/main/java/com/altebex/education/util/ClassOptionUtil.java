/*
 * Builds the menu entries for the class screens, each a ClassItemBean of icon, label and router
 * path. Two lists open existing content and two lead to publishing screens, each pair with a
 * kindergarten variant that swaps, drops or reorders entries. Every call returns a new ArrayList,
 * so callers can change their copy freely.
 */
package com.altebex.education.util;

import com.altebex.education.R;
import com.altebex.education.bean.ClassItemBean;

import java.util.ArrayList;
import java.util.List;

public final class ClassOptionUtil {
    /**
     * Kindergarten view list: no homework entry, and the TableList route is labelled 食谱 (recipes)
     * instead of 课表 (timetable).
     */
    public static List<ClassItemBean> getClassOptionKindergartenItem() {
        List<ClassItemBean> classItemBeans = new ArrayList<>();
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_notice, "通知", "/Notice/NoticeActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_class_star, "班级之星", "/StarList/StarListActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_punch_in, "打卡", "/Check/CheckActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_queue, "接龙", "/Queue/QueueActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_recipe, "食谱", "/TableList/TableListActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_address_book, "通讯录", "/Contact/ContactActivity"));
        return classItemBeans;
    }

    public static List<ClassItemBean> getClassOptionItem() {
        List<ClassItemBean> classItemBeans = new ArrayList<>();
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_notice, "通知", "/Notice/NoticeActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_homework, "作业", "/Task/TaskActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_class_star, "班级之星", "/StarList/StarListActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_punch_in, "打卡", "/Check/CheckActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_queue, "接龙", "/Queue/QueueActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_curriculum, "课表", "/TableList/TableListActivity"));
        // The grade entry depends on AccountHelper's in-memory showGrade flag, so the list
        // reflects that flag at the moment of the call; when present it sits just before contacts.
        if (AccountHelper.getInstance().getShowGrade()) {
            classItemBeans.add(new ClassItemBean(R.drawable.ic_option_grade, "成绩", "/GradeList/GradeListActivity"));
        }
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_address_book, "通讯录", "/Contact/ContactActivity"));
        return classItemBeans;
    }

    /**
     * Publishing list: the routes go to the Post screens, except class star, which first opens
     * ChooseClass to pick a class.
     */
    public static List<ClassItemBean> getClassOptionReleaseItem() {
        List<ClassItemBean> classItemBeans = new ArrayList<>();
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_notice, "通知", "/PostNotice/PostNoticeActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_homework, "作业", "/PostTask/PostTaskActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_class_star, "班级之星", "/ChooseClass/ChooseClassActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_punch_in, "打卡", "/PostCheck/PostCheckActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_queue, "接龙", "/PostQueue/PostQueueActivity"));
        return classItemBeans;
    }

    /**
     * Kindergarten publishing list: it opens with a moment-posting entry, has no homework entry,
     * and puts class star ahead of notice.
     */
    public static List<ClassItemBean> getClassOptionKindergartenReleaseItem() {
        List<ClassItemBean> classItemBeans = new ArrayList<>();
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_circle, "优成长", "/PostMoment/PostMomentActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_class_star, "班级之星", "/ChooseClass/ChooseClassActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_notice, "通知", "/PostNotice/PostNoticeActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_punch_in, "打卡", "/PostCheck/PostCheckActivity"));
        classItemBeans.add(new ClassItemBean(R.drawable.ic_option_queue, "接龙", "/PostQueue/PostQueueActivity"));
        return classItemBeans;
    }
}
