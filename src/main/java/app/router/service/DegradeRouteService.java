/*
 * Handles routes that ARouter cannot find. When the lost route's URI is an http or https address,
 * it is opened with AppUtils.openWebPage, passing the postcard's extras plus the URI's query
 * parameters. For other URIs, or when there is no URI, no page is opened here.
 */
package app.router.service;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaria.common.base.activity.ActivityManager;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;


/**
 * <pre>
 *      desc   : 降级配置
 * </pre>
 */
@Route(path = "/routerService/degrad")
public class DegradeRouteService implements DegradeService
{

    public DegradeRouteService()
    {
    }

    @Override
    public void onLost(Context context, Postcard postcard)
    {
        Uri uri = postcard.getUri();
        if (uri != null)
        {
            if (URLUtil.isNetworkUrl(uri.toString()))
            {
                //网络链接
                Bundle extras = postcard.getExtras();
                // A new Bundle is used when the postcard carries none, so the query loop always
                // has somewhere to write.
                if (extras == null)
                {
                    extras = new Bundle();
                }

                // Query values are added as strings and replace any extra with the same key; for a
                // repeated key only its first value is kept. Example: ?a=1&b=2 adds a="1" and
                // b="2".
                for (String key : uri.getQueryParameterNames())
                {
                    extras.putString(key, uri.getQueryParameter(key));
                }

                AppUtils.openWebPage(context, uri, extras, null);

            } else
            {
                if (!(context instanceof AppCompatActivity))
                {
                    boolean isAppActivity = ActivityManager.getInstance().getTopActivity() instanceof AppCompatActivity;
                }
            }

        } else
        {
            if (!(context instanceof AppCompatActivity))
            {
                boolean isAppActivity = ActivityManager.getInstance().getTopActivity() instanceof AppCompatActivity;
            }
        }
    }

    @Override
    public void init(Context context)
    {
    }
}
