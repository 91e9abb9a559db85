package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassListBean;

public interface ClassManagerView extends IBaseView {
    void setClassList(ClassListBean classList);

    //邀请页面显示班级的邀请链接和二维码
    void toInvite(ClassInfoBean classInfo);
}
