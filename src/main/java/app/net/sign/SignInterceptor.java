/*
 * Signs each outgoing OkHttp request with a sign header. When the request body has a JSON content
 * type, the body is copied out and parsed into a map, and AppUtils.buildSignString turns that map
 * into the leading part of the string to hash. A cached native key, a random four-digit nonce and
 * the server time follow it. A slice of the MD5 digest, plus the nonce and timestamp, forms the
 * header value, and the request then continues down the chain with its original body.
 */
package app.net.sign;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.text.TextUtils;


import com.cyvotix.common.util.NativeSignKey;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.http.util.HttpCharsets;
import app.log.AppLog;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;

/**
 * <pre>
 *     desc   : 添加签名拦截器
 * </pre>
 */
public class SignInterceptor implements okhttp3.Interceptor
{

    /**
     * Created on first use by parseJsonToMap and reused afterwards, so every later parse goes
     * through the same MapTypeAdapter registration.
     */
    public Gson gson;

    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * 将json 转换成 map
     * @param json 需要转换的 json 格式数据
     * @return map 返回转换成功的 map 格式数据
     */
    public Map<String, Object> parseJsonToMap(String json)
    {
        //如果 gson  为空
        if (gson == null)
        {
            // The adapter is registered for exactly the Map<String, Object> type parsed below, so
            // parsing goes through MapTypeAdapter rather than Gson's default map handling.
            gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>()
            {}.getType(), new MapTypeAdapter()).create();
        }
        //将json 转换成map
        return gson.fromJson(json, new TypeToken<Map<String, Object>>(){}.getType());
    }

    /**
     * 拦截处理过程
     * @param chain okhttp chain
     * @return response
     * @throws IOException io error
     */
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException
    {

        Map<String, Object> value = null;

        //获取初始的request
        okhttp3.Request request = chain.request();

        //得到请求体
        okhttp3.RequestBody requestBody = request.body();
        //请求体不为null
        if (requestBody != null )
        {
            //返回请求数据的头
            okhttp3.MediaType contentType = requestBody.contentType();

            //如果是 json 格式的请求体
            if ((contentType == null ? false :
                    contentType.toString().contains("application/json")))
            {
                //得到请求体  json 字符串
                okio.Buffer nBuffer = new okio.Buffer();
                // Writing into a separate buffer leaves the request untouched; the same body
                // object is still sent by proceed below.
                requestBody.writeTo(nBuffer);
                //得到 json 数据
                String json = nBuffer.clone().readString(HttpCharsets.DEFAULT_CHARSET);
                AppLog.logVerbose("SignInterceptor json: " + json);
                //如果 json 不为空
                if (!TextUtils.isEmpty(json))
                {
                    try
                    {
                        // A parse failure is caught below and leaves value null, so the request is
                        // still signed, just without body fields.
                        value = parseJsonToMap(json);
                        AppLog.logVerbose("SignInterceptor value: " + value.toString());
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        /*随机码*/
        String nonce = String.valueOf(NONCE_RANDOM.nextInt(9000) + 1000);
        // origin is built as [body fields&]key&nonce&timestamp; the nonce above is always four
        // digits, 1000 to 9999.
        StringBuilder origin = new StringBuilder();
        // value is null here when there is no body, the content type is not JSON, the body text is
        // empty or parsing failed.
        String signString = AppUtils.buildSignString(value);
        if (!TextUtils.isEmpty(signString))
        {
            origin.append(signString).append("&");
        }
        //时间戳
        long timestamp = AppContext.getServerTime();
        //签名密钥只从 native 获取一次
        if (TextUtils.isEmpty(AppUtils.pendingKey))
        {
            // The key is derived from the app's signature and kept in the static
            // AppUtils.pendingKey, so it is fetched once and shared by all later requests.
            AppUtils.pendingKey = NativeSignKey.getSignKey(AppContext.getSignature(AppContext.context));
        }

        origin.append(AppUtils.pendingKey).append("&").append(nonce).append("&");
        origin.append(timestamp);

        // Characters 8 to 23 of the digest string are kept, and the nonce and timestamp travel
        // with them, separated by "|". Example: nonce 4821 and timestamp 123456 give a header
        // value of the form <16 chars>|4821|123456.
        String sign = AppUtils.md5(origin.toString()).substring(8, 24) +
                "|" + nonce + "|" + timestamp;

        okhttp3.Request.Builder requestBuilder = request.newBuilder();
        if (!TextUtils.isEmpty(sign))
        {
            // addHeader appends, so any sign header already on the request is kept next to this
            // one.
            requestBuilder.addHeader("sign", sign);
        }

        //通过拦截器的签名
        return chain.proceed(requestBuilder.build());
    }

}
