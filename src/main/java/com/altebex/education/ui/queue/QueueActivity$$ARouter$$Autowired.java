/*
 * ARouter injector for QueueActivity: inject copies the "fromTodo" flag and the "data"
 * HomeJumpBean from the launching intent into the activity's fields.
 */
package com.altebex.education.ui.queue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.HomeJumpBean;

public class QueueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QueueActivity substitute = (QueueActivity)target;
    // A missing extra keeps the field's current value, which is false by default.
    substitute.fromTodo = substitute.getIntent().getBooleanExtra("fromTodo", substitute.fromTodo);
    // Null when no "data" extra was passed; onBindView then uses its own defaults.
    substitute.homeJumpBean = (HomeJumpBean) substitute.getIntent().getSerializableExtra("data");
  }
}
