/*
 * Fills QueueParentDetailActivity's routed fields when ARouter injects it. It reads the
 * Serializable intent extra "data" into queueBean, so the activity must be started with that key.
 */
package com.altebex.education.ui.queue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.QueueBean;

public class QueueParentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service through ARouter navigation; the field assigned here is
    // not read again in this method.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QueueParentDetailActivity substitute = (QueueParentDetailActivity)target;
    // The cast yields null when the extra is absent, and the activity then skips loading anything.
    substitute.queueBean = (QueueBean) substitute.getIntent().getSerializableExtra("data");
  }
}
