/*
 * View contract that joins INetListener feedback with router navigation: build a postcard for a
 * path, open it with or without finishing the caller, or set a result code and finish.
 */
package com.base.core.base.mvp;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.listener.INetListener;

/**
 * Description:MVP中View的基础接口：提示、加载框和页面跳转
 */
public interface IBaseView extends INetListener {

    Postcard getPostcard(String path);

    void toActivity(String path);

    void toActivity(String path, boolean finish);

    void toActivity(Postcard postcard, boolean finish);

    void setResultFinish(int resultCode);
}
