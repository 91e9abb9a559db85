/*
 * A BaseModel for the grade screen; it implements the empty GradeListApi and adds no members.
 */
package com.altebex.education.ui.grade;

import com.base.core.base.mvp.BaseModel;

public class GradeListModel extends BaseModel implements GradeListApi {
}
