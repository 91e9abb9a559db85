/*
 * Copies the launching Intent's "data" extra, cast to a list of LocalMedia, into
 * PostMomentActivity.mediaList. When the extra is absent the field is left null, and onBindView
 * then replaces it with an empty list.
 */
package com.altebex.education.ui.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PostMomentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostMomentActivity substitute = (PostMomentActivity)target;
    substitute.mediaList = (ArrayList<LocalMedia>) substitute.getIntent().getSerializableExtra("data");
  }
}
