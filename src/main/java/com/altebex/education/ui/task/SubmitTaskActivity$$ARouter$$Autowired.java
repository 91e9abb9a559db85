/*
 * Runs when ARouter injects SubmitTaskActivity: it reads the Serializable intent extra "data" and
 * casts it to TaskBean into the activity's taskBean field, and it fetches a SerializationService
 * from ARouter first.
 */
package com.altebex.education.ui.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.TaskBean;

public class SubmitTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitTaskActivity substitute = (SubmitTaskActivity)target;
    substitute.taskBean = (TaskBean) substitute.getIntent().getSerializableExtra("data");
  }
}
