/*
 * Fills InviteActivity.classInfo from the Serializable intent extra named "classInfo", matching
 * the field's Autowired name. The activity's onBindView dereferences that field, so it depends on
 * this having run first.
 */
package com.altebex.education.ui.invite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.ClassInfoBean;

public class InviteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteActivity substitute = (InviteActivity)target;
    substitute.classInfo = (ClassInfoBean) substitute.getIntent().getSerializableExtra("classInfo");
  }
}
