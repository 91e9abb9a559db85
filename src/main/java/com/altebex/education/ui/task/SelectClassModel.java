/*
 * Model for class selection; it adds nothing beyond BaseModel and the empty contract.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.BaseModel;

public class SelectClassModel extends BaseModel implements SelectClassApi {
}
