/*
 * Fills ContactActivity.classId from the launching Intent's "classId" string extra when ARouter
 * injection runs. The serialization service is looked up, but the injection does not otherwise use
 * it.
 */
package com.altebex.education.ui.im;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactActivity substitute = (ContactActivity)target;
    substitute.classId = substitute.getIntent().getStringExtra("classId");
  }
}
