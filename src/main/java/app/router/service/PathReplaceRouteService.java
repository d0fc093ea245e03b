/*
 * Rewrites app-scheme URIs before ARouter routes them. The path, minus its leading slash, is
 * looked up in RouteRegistry's callbacks map and replaced by the mapped value when there is one.
 * Other URIs, and every plain path string, pass through unchanged.
 */
package app.router.service;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

import app.route.RouteRegistry;

/**
 * <pre>
 *      desc   : 路径替换
 * </pre>
 */
@Route(path = "/routerService/pathReplace")
public class PathReplaceRouteService implements PathReplaceService
{

    public PathReplaceRouteService()
    {
    }

    @Override
    public Uri forUri(Uri uri)
    {
        if (AppUtils.isAppScheme(uri.toString()))
        {
            Uri.Builder builder = uri.buildUpon();
            String newPath;
            RouteRegistry instance = RouteRegistry.getInstance();
            String path = uri.getPath();
            //去掉开头的 "/" 后查找替换的路径
            if (!TextUtils.isEmpty(path) && path.length() > 1 && instance.callbacks != null)
            {
                newPath = (String) instance.callbacks.get(path.substring(1));
            } else
            {
                newPath = "";
            }

            uri = builder.path((TextUtils.isEmpty(newPath)) ? path : newPath).build();
        }

        return uri;
    }

    @Override
    public String forString(String path)
    {
        return path;
    }

    @Override
    public void init(Context context)
    {
    }
}
