/*
 * Copies the serializable "data" extra from the launching intent into the activity's circleBean
 * field when ARouter injection runs; inject must be called after the activity has its intent, and
 * it also fetches the serialization service on every call.
 */
package com.altebex.education.ui.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altebex.education.bean.CircleBean;

public class PersonalCircleActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PersonalCircleActivity substitute = (PersonalCircleActivity)target;
        // A missing extra leaves circleBean null, and a value of another type fails this cast.
        substitute.circleBean = (com.altebex.education.bean.CircleBean) substitute.getIntent().getSerializableExtra("data");
    }
}
