/*
 * Fills AvatarActivity's avatarUrl field from the launching intent's "avatarUrl" string extra when
 * the router injects the target.
 */
package com.altebex.education.ui.avatar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AvatarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AvatarActivity, or this cast throws ClassCastException.
    AvatarActivity substitute = (AvatarActivity)target;
    substitute.avatarUrl = substitute.getIntent().getStringExtra("avatarUrl");
  }
}
