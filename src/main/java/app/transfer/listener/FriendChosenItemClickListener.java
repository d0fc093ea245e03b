/*
 * Handles a debounced tap on a row of the friend list. Rows that are not contacts are ignored. For
 * a contact, it logs a click event with the page id and name from the activity, then posts a
 * TransferAccount carrying the contact's phone on RxBus.
 */
package app.transfer.listener;

import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.rx.bind.RxBus;
import app.transfer.model.TransferAccount;
import app.ui.adapter.DebouncedClickListener;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;
import com.evdetec.finance.transfer.bean.ContactItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 好友列表时的点击事件。
 */
public class FriendChosenItemClickListener extends DebouncedClickListener {

  public final FriendChosenActivity activity;

  public FriendChosenItemClickListener(FriendChosenActivity activity) {
    this.activity = activity;
  }

  @Override public void onDebouncedClick(BaseQuickAdapter adapter, View v, int position) {
    MultiItemEntity item = activity.adapter.getItem(position);
    // The type check comes first, so a non-contact row neither logs an event nor posts anything.
    if (!(item instanceof ContactItem)) return;
    new ClickEventBuilder().withPageId(activity.eventCategory)
                           .withPageName(activity.eventName)
                           .withElementId("3603002")
                           .withElementName("select_contact_button")
                           .track2();
    ContactItem contact = (ContactItem) item;
    RxBus.post(new TransferAccount(contact.phone));
  }
}
