/*
 * Model for the add-class screen. It holds no state and has no operations of its own.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.BaseModel;

public class AddClassModel extends BaseModel implements AddClassApi {
    /**
     * 构造方法
     */
    public AddClassModel() {

    }
}
