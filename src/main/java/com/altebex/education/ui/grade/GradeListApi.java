/*
 * Declares no methods; GradeListModel implements it as the grade screen's data contract.
 */
package com.altebex.education.ui.grade;

public interface GradeListApi {

}
