/*
 * Fills CheckParentDetailActivity's oldbean from the launching Intent. inject reads the
 * Serializable extra named "data" and casts it to CheckBean. A missing extra leaves oldbean null,
 * and an extra of any other type throws ClassCastException.
 */
package com.altebex.education.ui.check;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.CheckBean;

public class CheckParentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckParentDetailActivity substitute = (CheckParentDetailActivity)target;
    substitute.oldbean = (CheckBean) substitute.getIntent().getSerializableExtra("data");
  }
}
