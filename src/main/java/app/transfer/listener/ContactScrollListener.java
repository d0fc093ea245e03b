/*
 * Runs each time the contact list comes to rest. It collects the ContactItem rows between the
 * first and last visible positions, turns them into phone numbers with ContactPhoneMapper, and
 * sends them in one request asking which numbers have accounts. The reply goes to
 * ContactCheckCallback, and the request is registered with the view model's repository.
 * pendingCount is raised before each request is sent.
 */
package app.transfer.listener;

import framework.mvvm.core.BaseModel;

import androidx.recyclerview.widget.RecyclerView;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.transfer.contact.ContactCheckCallback;
import app.transfer.contact.ContactPhoneMapper;
import app.transfer.contact.ContactTransferViewModel;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;
import com.evdetec.finance.transfer.bean.ContactItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.observers.BlockingMultiObserver;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表停止滚动时查询可见联系人是否已开户。
 */
@SuppressWarnings("ConstantConditions") public class ContactScrollListener extends RecyclerView.OnScrollListener {

  public final FriendChosenActivity activity;

  public ContactScrollListener(FriendChosenActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Dragging and settling states are ignored, so at most one request goes out each time
    // scrolling stops.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      int last = activity.layoutManager.findLastVisibleItemPosition();
      int first = activity.layoutManager.findFirstVisibleItemPosition();
      ArrayList<ContactItem> contacts = new ArrayList<>();
      // 收集现在可见的联系人
      for (int i = first; i <= last; i++) {
        MultiItemEntity someItem = activity.adapter.getItem(i);
        if (someItem instanceof ContactItem) contacts.add(ContactItem.class.cast(someItem));
      }

      ContactTransferViewModel viewModel = activity.viewModel;
      // An empty batch sends nothing and leaves pendingCount unchanged.
      if (contacts.size() >= 1) {
        viewModel.pendingCount.incrementAndGet();
        BaseModel model = viewModel.repository;
        // 阻塞等待，把联系人转换成号码列表
        Single single = Observable.fromIterable(contacts).map(ContactPhoneMapper.INSTANCE).toList();
        BlockingMultiObserver observer = new BlockingMultiObserver<>();
        single.subscribe(observer);
        // Waits for the phone list. A mapping failure is rethrown here, so no request is sent for
        // this batch.
        List phones = (List) observer.blockingGet();
        // 查询这些号码是否已开户
        RequestBuilder builder = HttpClient.request("app/private/user/phone/has-account/general");
        builder.params.put("phoneNumberList", phones);
        model.addRequest(builder.enqueue(new ContactCheckCallback(viewModel)));
      }
    }
  }
}
