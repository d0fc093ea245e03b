/*
 * Builds the sectioned bank picker list for BankListViewModel from a BankGroup response. deliver
 * hides loading and runs buildBankList on an RxJava io thread. The resulting rows reach
 * BankListObserver on the main thread, and BankListObserver writes them to listLive. Alongside the
 * rows it posts a map from each section key to the row position of that section's header.
 */
package app.transfer.contact;

import android.content.Context;
import android.text.TextUtils;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BankGroup;
import com.evdetec.finance.transfer.bean.BankGroupTitle;
import com.evdetec.finance.transfer.bean.BankInfo;

import app.net.callback.ResultCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankGroupLoader extends ResultCallback<BankGroup> {
    public final BankListViewModel owner;
    public final Context context;

    public BankGroupLoader(BankListViewModel owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void deliver(BankGroup group) {
        owner.hideLoading();

        Context appContext = context;
        Observable.<List<MultiItemEntity>>create(emitter -> buildBankList(appContext, group, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BankListObserver(this));
    }

    /**
     * Produces one flat list of headers and banks. For example, two popular banks plus banks named
     * Alpha, Apex and Bca give these entries: ☆ maps to 0 for its header, with the popular banks
     * at 1 and 2; A maps to 3, with Alpha and Apex at 4 and 5; B maps to 6, with Bca at 7.
     */
    public void buildBankList(Context context, BankGroup group, ObservableEmitter emitter) throws Exception {
        HashMap<String, Integer> letterMap = new HashMap<>();

        String preInitial = null;
        String currentInitial;
        List<MultiItemEntity> list = new ArrayList<>();

        // popular banks first
        List<BankInfo> popularBanks = group.popularList;
        if (popularBanks != null && !popularBanks.isEmpty()) {
            letterMap.put("☆", list.size());
            BankGroupTitle groupTitle = new BankGroupTitle(context.getString(R.string.finance_transfer_popular_banks));
            list.add(groupTitle);

            for (BankInfo bank : group.popularList) {
                // The flag is set on the response's own BankInfo objects, so they still carry it
                // after the list is built.
                bank.isPopular = true;
                list.add(bank);
            }
        }

        // group banks by the initial letter of their name
        List<BankInfo> bankList = group.bankList;
        if (bankList != null && !bankList.isEmpty()) {
            for (int i = 0; i < group.bankList.size(); i++) {

                BankInfo bankInfo = group.bankList.get(i);

                // A header is added only when the initial differs from the one just before, so
                // input order decides the grouping. A bank with an empty name gets no header and
                // stays under the previous section. An initial that returns after another one
                // starts a second section, and its row position replaces the earlier entry in
                // letterMap.
                if (!TextUtils.isEmpty(bankInfo.bankName)) {
                    currentInitial = String.valueOf(bankInfo.bankName.charAt(0)).toUpperCase();
                    if (!currentInitial.equals(preInitial)) {
                        letterMap.put(currentInitial, list.size());
                        BankGroupTitle groupTitle = new BankGroupTitle(currentInitial);
                        list.add(groupTitle);
                        preInitial = currentInitial;
                    }
                }

                list.add(bankInfo);
            }
        }

        // postValue is used because this method runs on the io scheduler thread.
        owner.mapLive.postValue(letterMap);

        // emit list result
        emitter.onNext(list);

        emitter.onComplete();
    }

    @Override
    public void onEmpty() {
        owner.showEmpty();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, BankGroup group) {
        owner.errorLiveData.setValue(msg);
        return true;
    }

}
