/*
 * Sets the activity's photoPath field from the launching intent's extras when ARouter injects into
 * the activity.
 */
package com.zaltabex.module_photo_handle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoHandleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoHandleActivity substitute = (PhotoHandleActivity)target;
    // Keeps the current photoPath when the intent has no extras or no "PHOTO_PATH" key, so an
    // empty string stays the default.
    substitute.photoPath = substitute.getIntent().getExtras() == null ? substitute.photoPath : substitute.getIntent().getExtras().getString("PHOTO_PATH", substitute.photoPath);
  }
}
