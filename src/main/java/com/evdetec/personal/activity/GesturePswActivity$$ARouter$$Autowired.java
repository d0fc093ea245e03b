/*
 * Fills GesturePswActivity's routed fields from its launch Intent. sceneType keeps its current
 * value when the key_scenes_gesture extra is absent, while phone is simply whatever getStringExtra
 * returns for key_phone.
 */
package com.evdetec.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GesturePswActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GesturePswActivity activity = (GesturePswActivity)target;
        // The field's present value is passed as the default, so a missing extra leaves it
        // unchanged.
        activity.sceneType = activity.getIntent().getIntExtra("key_scenes_gesture", activity.sceneType);
        activity.phone = activity.getIntent().getStringExtra("key_phone");
    }
}
