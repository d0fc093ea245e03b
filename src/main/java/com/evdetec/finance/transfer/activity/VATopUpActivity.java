/*
 * Top-up screen at the /finance/TransferInVaCodeActivity route that hosts a VATopUpFragment and
 * tags its analytics with the page that opened it. getEventParams returns sourcePageId, which is
 * injected from the intent. initViews puts the fragment into the R.id.constant container with
 * show_neo set to true.
 */
package com.evdetec.finance.transfer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.fragment.VATopUpFragment;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/finance/TransferInVaCodeActivity")
public class VATopUpActivity extends BaseAppActivity {

    @Autowired(name = "source_page_id")
    public String sourcePageId;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_in_vacode;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbar) {
        ((ToolbarStyler) toolbar).setTitleRes(R.string.finance_top_up);
    }

    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> params = new HashMap<>(4);
        // A null sourcePageId is still stored, since HashMap accepts null values.
        params.put("source_page_id", sourcePageId);
        return params;
    }

    @Override
    public void initViews(View view) {
        super.setEventInfo("170", "Top_Up_Page");
        Fragment fragment = new VATopUpFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transx = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_neo", true);
        fragment.setArguments(bundle);
        // replace removes any fragment currently in the container before adding this one.
        transx.replace(R.id.constant, fragment);
        // commit runs the transaction asynchronously on the main thread, so the fragment is not
        // attached yet when initViews returns.
        transx.commit();
    }

    @Override
    public void onBackPressed() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("170003")
                .withElementName("back_button").track2();
        super.onBackPressed();
    }
}
