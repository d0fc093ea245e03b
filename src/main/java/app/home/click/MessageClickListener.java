/*
 * On a throttled tap, records the home-page Message button click (element 100207). It then passes
 * the opening of MessageActivity to the login service's loginWithCallback.
 */
package app.home.click;

import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.home.message.activity.MessageActivity;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class MessageClickListener extends ThrottledClickListener {

    public final HomeFragment fragment;

    public MessageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        // Tracking comes before the login call, so every tap is recorded regardless of login
        // state.
        new ClickEventBuilder()
                .withPageId("100")
                .withPageName("Home_Page")
                .withElementId("100207")
                .withElementName("Message \u6309\u94ae")
                .track2();

        // The host must be an AppCompatActivity for this cast. MessageActivity is started only
        // from the loginWithCallback callback.
        AppUtils.getLoginService().loginWithCallback((AppCompatActivity) fragment.getActivity(), () -> fragment.startActivity(new Intent(fragment.getActivity(), MessageActivity.class)));
    }
}
