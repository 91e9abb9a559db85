/*
 * Model for system notices, adding no members beyond BaseModel and SystemNoticeApi.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;

public class SystemNoticeModel extends BaseModel implements SystemNoticeApi {
}
