/*
 * Fills CommentStudentActivity's starBean field from the launching Intent's "data" extra when
 * inject runs. This must happen before the activity reads starBean. If the extra is missing, the
 * field is left null.
 */
package com.altebex.education.ui.star;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.StarBean;

public class CommentStudentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommentStudentActivity substitute = (CommentStudentActivity)target;
        // The cast fails with a ClassCastException if the "data" extra holds a serializable of
        // another type.
        substitute.starBean = (StarBean) substitute.getIntent().getSerializableExtra("data");
    }
}
