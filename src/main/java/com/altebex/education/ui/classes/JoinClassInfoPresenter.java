/*
 * Drives the join-class form. setJoinInfo records the class, the joiner type and an optional
 * existing child and picks the teacher or parent layout; the choose methods fill the pickers and
 * the set*Index methods store the picks. joinClass then checks the input and submits it through
 * the model. setJoinInfo must run before joinClass, because the type it stores decides which
 * request is sent, and the submit button stays disabled while a request is in flight until the
 * success or error callback turns it back on.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.DuplicateNameBean;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.SubjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入班级信息：老师选择科目，家长填写孩子姓名和关系
 */
public class JoinClassInfoPresenter extends BasePresenter<JoinClassInfoModel, JoinClassInfoView> {
    /**
     * Relationship codes in picker order. initRelationshipChoose builds the dialog list in this
     * same order, so a picked index maps straight back to a code here.
     */
    private static final String[] RELATIONSHIPS = {RelationshipUtil.FATHER, RelationshipUtil.MOTHER,
            RelationshipUtil.GRANDFATHER, RelationshipUtil.GRANDMOTHER, RelationshipUtil.MATERNAL_GRANDFATHER,
            RelationshipUtil.MATERNAL_GRANDMOTHER, RelationshipUtil.OTHER};

    private String classId;
    private String type;
    private ChildBean childBean;
    private String subject;
    private String relationship;

    JoinClassInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public JoinClassInfoModel bindModel() {
        return new JoinClassInfoModel();
    }

    public void setJoinInfo(String classId, String type, ChildBean childBean) {
        this.classId = classId;
        this.type = type;
        this.childBean = childBean;
        if ("TEACHER".equals(type)) {
            mView.showTeacherLayout();
        } else {
            // With no existing child the name field starts empty and is editable; with a child,
            // its real name is shown and locked.
            mView.showParentLayout(childBean == null ? null : childBean.getRealName(), childBean == null);
        }
    }

    public void initSubjectChoose() {
        mView.showSubjectDialog(SubjectUtil.getSubjectData());
    }

    public void setSubjectIndex(int subjectIndex) {
        // Until this runs, subject stays null and a teacher's submission is refused.
        subject = SubjectUtil.getSubjectByIndex(subjectIndex);
    }

    public void initRelationshipChoose() {
        List<String> data = new ArrayList<>();
        for (String relationship : RELATIONSHIPS) {
            data.add(RelationshipUtil.getRelationshipName(relationship));
        }
        mView.showRelationshipDialog(data);
    }

    public void setRelationshipIndex(int relationshipIndex) {
        // The index must lie in 0 to 6, the positions of the seven-entry dialog list.
        relationship = RELATIONSHIPS[relationshipIndex];
    }

    public void joinClass(String childName) {
        if ("TEACHER".equals(type)) {
            joinClassFromTeacher();
        } else {
            joinClassFromParent(childName);
        }
    }

    private void joinClassFromTeacher() {
        if (subject == null) {
            showPromptMessage("请选择您所教的科目");
            return;
        }
        mView.submitEnable(false);
        mModel.joinClassFromTeacher(classId, subject, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.submitEnable(true);
                mView.showMessageDialog();
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                mView.submitEnable(true);
                super.onError(errCode, errMsg);
            }
        });
    }

    private void joinClassFromParent(String childName) {
        // A typed name is required only when no existing child was passed in; with a child,
        // childName is neither checked nor sent.
        if (childBean == null && childName.isEmpty()) {
            showPromptMessage("请输入孩子姓名");
            return;
        }
        if (relationship == null) {
            showPromptMessage("请选择您与孩子的关系");
            return;
        }
        mView.submitEnable(false);
        // For an existing child its id and real name are sent; for a new child the id is null and
        // the typed name is used instead.
        mModel.joinClassFromParent(classId, childBean == null ? null : childBean.getId(),
                childBean == null ? childName : childBean.getRealName(), relationship,
                new BaseObserver<BaseResponse<List<DuplicateNameBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<DuplicateNameBean>> response) {
                        mView.submitEnable(true);
                        //班级中已有同名孩子，需要确认是否为同一个孩子
                        if (response.getData() != null && response.getData().size() > 0) {
                            mView.toDuplicateInfo(new ArrayList<>(response.getData()));
                        } else {
                            mView.showMessageDialog();
                        }
                    }

                    @Override
                    protected void onError(int errCode, String errMsg) {
                        mView.submitEnable(true);
                        super.onError(errCode, errMsg);
                    }
                });
    }
}
