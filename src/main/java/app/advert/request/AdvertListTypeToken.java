/*
 * Gives Gson the full List<AdvertBean> type for parsing; the constructor ignores its request
 * argument.
 */
package app.advert.request;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AdvertListTypeToken extends TypeToken<List<AdvertBean>> {
    public AdvertListTypeToken(AdvertRequest request) {
    }
}
