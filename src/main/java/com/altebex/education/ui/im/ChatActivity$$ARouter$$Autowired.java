/*
 * Copies three routed extras from the launching Intent into ChatActivity's fields.
 */
package com.altebex.education.ui.im;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // If "actionType" is absent, the field keeps its current value (0 unless set earlier), while
    // the two string extras below become null when missing.
    substitute.chatType = substitute.getIntent().getIntExtra("actionType", substitute.chatType);
    substitute.identifier = substitute.getIntent().getStringExtra("itemCode");
    substitute.nikeName = substitute.getIntent().getStringExtra("itemData");
  }
}
