/*
 * Converts a bank guide response into a VaGuideItem of up to three (name, content) steps for
 * BankGuideViewModel.channels, and clears the loading flag once the request completes.
 */
package finance.payment.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import app.net.callback.ResultCallback;

import com.evdetec.finance.payment.bean.BankGuideBean;

import finance.payment.model.VaGuideItem;

import java.util.ArrayList;

public class BankGuidePresenter extends ResultCallback<BankGuideBean> {

    public final BankGuideViewModel viewModel;

    public BankGuidePresenter(BankGuideViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BankGuideBean o) {
        BankGuideBean data = (BankGuideBean) o;
        VaGuideItem item = new VaGuideItem();
        item.steps = new ArrayList<>();
        // A channel is added only when both its name and its value are non-empty, so order is kept
        // and gaps are skipped; for example, only channels one and three filled gives two steps.
        if (!TextUtils.isEmpty(data.channelNameOne) && !TextUtils.isEmpty(data.channelOne)) {
            item.steps.add(new Pair(data.channelNameOne, data.channelOne));
        }
        if (!TextUtils.isEmpty(data.channelNameTwo) && !TextUtils.isEmpty(data.channelTwo)) {
            item.steps.add(new Pair(data.channelNameTwo, data.channelTwo));
        }
        if (!TextUtils.isEmpty(data.channelNameThree) && !TextUtils.isEmpty(data.channelThree)) {
            item.steps.add(new Pair(data.channelNameThree, data.channelThree));
        }
        viewModel.channels.setValue(item);
    }

    @Override
    public void onComplete() {
        viewModel.loadingLiveData.setValue(false);
    }
}
