/*
 * Registers an AppPermissionsService implementation under the ARouter path
 * /AppBase/S_AppBaseService; its init does nothing.
 */
package app.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.router.IInterface.AppPermissionsService;

@Route(path = "/AppBase/S_AppBaseService")
public class AppBaseRouteService implements AppPermissionsService
{

    public AppBaseRouteService()
    {
    }

    @Override
    public void init(Context context)
    {
    }
}
