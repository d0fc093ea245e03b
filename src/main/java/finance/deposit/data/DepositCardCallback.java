/*
 * Turns a raw card-list response into the flat multi-type row list a list adapter shows, then
 * passes it on to a wrapped callback. deliver runs the cards, account info and header through the
 * repository's buildCardItems and may append a footer row. onEmpty builds rows with only the
 * header. Errors and completion are relayed to the wrapped callback. The repository and the
 * wrapped callback must be non-null before any of these hooks runs.
 */
package finance.deposit.data;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.card.bean.DepositCardItem;
import com.cyvotix.business.card.bean.DepositFootItem;

import app.net.callback.ResultCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DepositCardCallback extends ResultCallback<List<DepositCardItem>> {

    public final AccountInfo accountInfo;
    public final MultiItemEntity header;
    public final boolean showFooter;
    public final DepositCardRepository repository;
    public final ResultCallback callback;

    public DepositCardCallback(DepositCardRepository repository, AccountInfo info,
                               MultiItemEntity header, boolean showFooter, ResultCallback callback) {
        this.repository = repository;
        this.accountInfo = info;
        this.header = header;
        this.showFooter = showFooter;
        this.callback = callback;
    }

    @Override
    public void deliver(List<DepositCardItem> o) {
        List<DepositCardItem> listData = (List<DepositCardItem>) o;
        // buildCardItems may remove the first card from listData when it is a recommended product,
        // so the list received here is changed. The rate and foot arguments are null, and the
        // footer is appended below instead.
        List<MultiItemEntity> data = repository.buildCardItems(accountInfo, null, header, null, listData);
        if (showFooter) {
            MultiItemEntity foot = new DepositFootItem();
            data.add(foot);
        }
        callback.deliver(data);
    }

    @Override
    public void onEmpty() {
        // With null info and cards, the rows hold only the header (if there is one), so an empty
        // response still shows the header. No footer is added here, even when showFooter is set.
        List<MultiItemEntity> data = repository.buildCardItems(null, null, header, null, null);
        callback.deliver(data);
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String message, List<DepositCardItem> data) {
        List<DepositCardItem> listData = (List<DepositCardItem>) data;
        // The wrapped callback gets the code and message with no data. Its return value is
        // dropped, and this method always returns false.
        callback.shouldIgnoreError(errorCode, message, null);
        return false;
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }
}
