/*
 * Fills SelectClassActivity's data field from the launching intent's serializable extra named
 * data, replacing the default empty list. If the extra is missing, getSerializableExtra returns
 * null and the field becomes null.
 */
package com.altebex.education.ui.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SelectClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectClassActivity substitute = (SelectClassActivity)target;
    substitute.data = (java.util.ArrayList<com.altebex.education.bean.ClassBean>)substitute.getIntent().getSerializableExtra("data");
  }
}
