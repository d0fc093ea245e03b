/*
 * On a throttled click of the search button in the friend list, logs a click event. The event is
 * tagged with the activity's page id and name and with the element id and name given here. It then
 * launches FriendSearchActivity.
 */
package app.transfer.listener;

import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;
import com.evdetec.finance.transfer.activity.FriendSearchActivity;

/**
 * 转账到好友里的搜索点击。
 */
public class FriendSearchClickListener extends ThrottledClickListener {

  public final FriendChosenActivity activity;

  public FriendSearchClickListener(FriendChosenActivity activity) {
    this.activity = activity;
  }

  @Override public void onThrottledClick(View v) {
    new ClickEventBuilder().withPageId(activity.eventCategory)
                           .withPageName(activity.eventName)
                           .withElementId("3603001")
                           .withElementName("search_button")
                           .track2();
    FriendSearchActivity.launch(activity);
  }
}
