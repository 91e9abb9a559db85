/*
 * Loads the user's classes, removes duplicates, shows them, and then loads contacts for the first
 * class, choosing the parent or teacher request by the stored user type. Each contact response is
 * sorted, then grouped by first character into a sorted sidebar letter list and a per-letter count
 * map. All three are handed to the view together. The list and the map are fields that are cleared
 * and refilled, so the view receives the same instances on every response.
 */
package com.altebex.education.ui.im;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.ContactBean;
import com.altebex.education.util.AccountHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

public class ContactPresenter extends BasePresenter<ContactModel, ContactView> {
    /**
     * 存放联系人数目
     */
    private HashMap<String, Integer> calculation = new LinkedHashMap<>();

    /**
     * 侧边边栏目录
     */
    private List<String> barList = new ArrayList<>();

    ContactPresenter(Context context) {
        super(context);
    }

    @Override
    public ContactModel bindModel() {
        return new ContactModel();
    }


    /**
     * 获取班级列表
     */
    public void getClassList() {
        mModel.getClassList(new BaseObserver<BaseResponse<ClassListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassListBean> response) {
                // Joined classes come first. Teachers also get their created classes appended, so
                // a class that is both joined and created appears twice until deduplication.
                List<ClassInfoBean> classList = response.getData().getListJoin();
                if ("TEACHER".equals(AccountHelper.getInstance().getUserType())) {
                    classList.addAll(response.getData().getListCreate());
                }
                deduplication(classList);
            }
        });
    }

    /**
     * Keeps the first class seen for each num and removes later ones in place. It then shows the
     * list and, if any class remains, loads contacts for the first one. Example: nums [1, 2, 1]
     * become [1, 2].
     */
    private void deduplication(List<ClassInfoBean> classList) {
        HashSet<String> seenNums = new HashSet<>();
        Iterator<ClassInfoBean> iterator = classList.iterator();
        while (iterator.hasNext()) {
            ClassInfoBean classInfo = iterator.next();
            if (seenNums.contains(classInfo.getNum())) {
                iterator.remove();
            } else {
                seenNums.add(classInfo.getNum());
            }
        }
        mView.showClassList(classList);
        if (classList.size() > 0) {
            getContactList(classList.get(0).getId());
        }
    }

    /**
     * 获取教师联系人列表
     *
     * @param classId 传入默认班级id
     */
    public void getTeacherContactList(String classId) {
        mModel.getTeacherContactList(classId, new BaseObserver<BaseResponse<List<ContactBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ContactBean>> response) {
                calculationList(response.getData());
                mView.showContactList(response.getData(), barList, calculation);
            }
        });
    }


    /**
     * 获取家长联系人列表
     */
    public void getParentContactList(String classId) {
        mModel.getParentContactList(classId, new BaseObserver<BaseResponse<List<ContactBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ContactBean>> response) {
                calculationList(response.getData());
                mView.showContactList(response.getData(), barList, calculation);

            }
        });
    }

    /**
     * 计算边栏与首字符
     */
    private void calculationList(List<ContactBean> contactList) {
        barList.clear();
        calculation.clear();
        // Sorting before counting makes the key insertion order follow the list order.
        Collections.sort(contactList, new ContactBean.ContactComparator());
        TreeSet<String> barListTemp = new TreeSet<>();
        for (ContactBean contact : contactList) {
            String key = contact.getNameFirstChar().substring(0, 1);
            barListTemp.add(key);
            // Example: Anna, Alex, Bob give {A:2, B:1} and a sidebar of [A, B].
            calculation.put(key, calculation.get(key) == null ? 1 : calculation.get(key) + 1);
        }
        barList.addAll(barListTemp);
    }

    public void getContactList(String classId) {
        // Only the type "PARENT" selects the parent list; any other type, null included, loads the
        // teacher list.
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            getParentContactList(classId);
        } else {
            getTeacherContactList(classId);
        }
    }
}
