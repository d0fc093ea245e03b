package com.evdetec.common.router.IInterface;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 权限服务接口
 */
public interface AppPermissionsService extends IProvider {


}
