/*
 * Serialization service for ARouter that hands every conversion between JSON strings and objects
 * to JsonUtil, for both Class targets and generic Type targets.
 */
package app.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.evdetec.common.util.json.JsonUtil;

import java.lang.reflect.Type;

/**
 * <pre>
 *      desc   : 提供 json 的解析
 * </pre>
 */
@Route(path = "/routerService/json")
public class JsonRouteService implements SerializationService
{

    public JsonRouteService()
    {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz)
    {
        return JsonUtil.fromJsonToBean(input, clazz);
    }

    @Override
    public String object2Json(Object instance)
    {
        String jsonString = JsonUtil.toJson(instance);
        return jsonString;
    }

    /**
     * Taking a Type lets callers parse generic targets, such as a list of beans, that a Class
     * alone cannot describe.
     */
    @Override
    public <T> T parseObject(String input, Type clazz)
    {
        T bean = JsonUtil.fromJsonToBean(input, clazz);
        return bean;
    }

    @Override
    public void init(Context context)
    {
    }
}
