/*
 * Copies the launching intent's serializable "data" extra into the activity's noticeBean field
 * when inject is called with that activity. If the extra is missing, the field becomes null, and
 * onBindView checks for that.
 */
package com.altebex.education.ui.notice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.NoticeBean;

public class NoticeDetialParentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeDetialParentActivity substitute = (NoticeDetialParentActivity)target;
    substitute.noticeBean = (NoticeBean)substitute.getIntent().getSerializableExtra("data");
  }
}
