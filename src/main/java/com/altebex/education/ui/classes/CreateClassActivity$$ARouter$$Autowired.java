/*
 * When ARouter injects a CreateClassActivity, this copies the "actionType" intent extra into the
 * activity's actionType field.
 */
package com.altebex.education.ui.classes;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateClassActivity substitute = (CreateClassActivity)target;
    // The field's current value is the fallback, so a missing extra leaves actionType at its
    // initial 0.
    substitute.actionType = substitute.getIntent().getIntExtra("actionType", substitute.actionType);
  }
}
