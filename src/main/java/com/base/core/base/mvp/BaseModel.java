package com.base.core.base.mvp;

/**
 * Description:MVP中Model的基类
 */
public class BaseModel {
}
