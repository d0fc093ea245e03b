package app.transfer.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.transfer.contact.ContactCheckCallback;
import app.transfer.contact.ContactPhoneMapper;
import app.transfer.contact.ContactTransferViewModel;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;
import com.evdetec.finance.transfer.bean.ContactItem;

import f.j.a.a.a.k.b_2;

import h.b.g_2;
import h.b.n_2;
import h.b.s.d.c_2;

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
    // Runs only once scrolling stops, so one request covers the settled visible range.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      int last = activity.layoutManager.s1();
      // first and last are used as inclusive bounds of the loop below.
      int first = activity.layoutManager.q1();
      ArrayList<ContactItem> contacts = new ArrayList<>();
      // 收集现在可见的联系人
      for (int i = first; i <= last; i++) {
        b_2 someItem = activity.adapter.o(i);
        if (someItem instanceof ContactItem) contacts.add(ContactItem.class.cast(someItem));
      }

      ContactTransferViewModel viewModel = activity.viewModel;
      // No request is sent when no visible row is a contact.
      if (contacts.size() >= 1) {
        // Counted before the phone list is built and before the request is sent.
        viewModel.pendingRequests.incrementAndGet();
        BaseModel model = viewModel.model;
        // 阻塞等待，把联系人转换成号码列表
        n_2 single = g_2.l(contacts).n(ContactPhoneMapper.INSTANCE).x();
        c_2 observer = new c_2<>();
        single.b(observer);
        // Waits for the phone list only while getCount() is nonzero. On interrupt the upstream is
        // disposed before rethrowing.
        if (observer.getCount() != 0L) {
          try {
            observer.await();
          } catch (InterruptedException e) {
            observer.d = true;
            h.b.q.b_2 upstream = observer.c;
            if (upstream != null) {
              upstream.dispose();
            }
            throw ExceptionHelper.c(e);
          }
        }
        // A mapping failure is rethrown here, so no request is sent for this batch.
        Throwable error = observer.b;
        if (error != null) {
          throw ExceptionHelper.c(error);
        }
        List phones = (List) observer.a;
        // 查询这些号码是否已开户
        RequestBuilder builder = HttpClient.request("app/private/user/phone/has-account/general");
        // All visible phone numbers go in one request, so each stop sends one has-account query.
        builder.params.put("phoneNumberList", phones);
        model.addRequest(builder.execute(new ContactCheckCallback(viewModel)));
      }
    }
  }
}
