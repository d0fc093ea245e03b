/*
 * Gson type token that captures List<RecentContactSearchBean> so JSON can be parsed into that
 * list; the constructor stores nothing.
 */
package app.transfer.request;

import com.evdetec.finance.transfer.bean.RecentContactSearchBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecentContactSearchType extends TypeToken<List<RecentContactSearchBean>> {
    public RecentContactSearchType(TransferRequestBase transferRequestBase) {
    }
}
