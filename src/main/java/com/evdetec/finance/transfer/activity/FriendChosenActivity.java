/*
 * Shows a contact picker for transfers, built from two parts: a recent-contacts section inserted
 * at the top, and an all-contacts section sorted by name and grouped under letter headers, with
 * "#" for names that do not start with A–Z. initViews wires everything together. It sets up the
 * adapter and may show the contact-permission dialog. It then starts the recent-contacts request
 * and local contact loading, and observes the view model's LiveData to fill the list. After each
 * list update, checkRegisteredPhones sends the phone numbers of the visible contacts to the
 * has-account endpoint. Any TransferAccount posted on RxBus closes the screen.
 */
package com.evdetec.finance.transfer.activity;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvotix.business.share.dialog.InviteShareDialog;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.ContactItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.widget.dialog.SimpleDialog;
import app.executor.TaskExecutor;
import app.arch.mvvm.binding.RecyclerBinder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.permission.PermissionChecker;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.storage.MmkvStore;
import app.transfer.contact.ContactCheckCallback;
import app.transfer.contact.ContactPhoneMapper;
import app.transfer.contact.ContactTransferViewModel;
import app.transfer.contact.LoadContactsTask;
import app.transfer.contact.RecentContactsCallback;
import app.transfer.items.AccountTextItem;
import app.transfer.items.HeaderTextItem;
import app.transfer.listener.ContactPermissionClickListener;
import app.transfer.listener.ContactScrollListener;
import app.transfer.listener.FriendChosenItemClickListener;
import app.transfer.listener.FriendSearchClickListener;
import app.transfer.model.TransferAccount;
import app.ui.toolbar.ToolbarStyler;
import finance.transfer.adapter.PhoneChosenAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingMultiObserver;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FriendChosenActivity extends BaseAppActivity<ToolbarStyler> {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_area)
    public View mSearchView;

    @BindView(R.id.add_group)
    public Group mAddGroup;
    @BindView(R.id.add_area)
    public View mAddContactsView;
    /**
     * 通讯录权限申请
     */
    public PermissionChecker permissionChecker;

    public LinearLayoutManager layoutManager;
    public PhoneChosenAdapter adapter;
    public ContactTransferViewModel viewModel;

    /**
     * Lets other classes open the permission dialog directly. Unlike the check in initViews, this
     * path ignores the seven-day gap, but it still resets the stored timestamp.
     */
    public static void openAccessDialog(FriendChosenActivity activity) {
        activity.showAccessDialog();
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FriendChosenActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void initViews(View view) {
        // Records the begin event with the same page id and name that FriendSearchActivity uses
        // for its result-click event.
        sendBeginEvent("3603", "select_contact_dialogue");
        setTitle(getString(R.string.finance_select_contact));
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PhoneChosenAdapter();
        int emptyResId = R.layout.business_layout_empty_list;
        // The empty view is inflated against the RecyclerView without being attached, so it gets
        // the RecyclerView's layout params. The adapter shows it while it holds no data.
        adapter.setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(emptyResId, mRecyclerView, false));
        mRecyclerView.setAdapter(adapter);
        // A checker that was already set is reused; a new one is created only when the field is
        // null.
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker(this);
        }
        // 判断有没有通讯录权限
        if (permissionChecker.isGranted(this, Manifest.permission.READ_CONTACTS)) {
            // 有权限
            mAddGroup.setVisibility(View.GONE);
        }
        // When the key was never written, the default is the current time, so dTime is 0 and no
        // dialog opens. Only showAccessDialog writes this key.
        long currentTime = System.currentTimeMillis();
        long lastTime = MmkvStore.getLong("key_contacts_alert_dialog_last_time", currentTime);
        long dTime = currentTime - lastTime;
        // The limit is 604,800,000 ms (seven days). For example, a dialog last shown eight days
        // ago gives 691,200,000 ms, which is larger, so the dialog opens again.
        if (dTime > 7 * 24 * 60 * 60 * 1000L) {
            //显示权限申请弹框
            showAccessDialog();
        }
        // Child-view clicks go to onInviteItemClick, which acts only on the invite area of contact
        // rows.
        adapter.setOnItemChildClickListener(this::onInviteItemClick);
        adapter.setOnItemClickListener(new FriendChosenItemClickListener(this));
        mRecyclerView.addOnScrollListener(new ContactScrollListener(this));

        mSearchView.setOnClickListener(new FriendSearchClickListener(this));
        mAddContactsView.setOnClickListener(new ContactPermissionClickListener(this));

        // Finishes this screen on any posted TransferAccount. FriendSearchActivity posts one when
        // a result is chosen, so picking there closes this picker as well.
        RxRequest binder = RxBus.ofType(TransferAccount.class);
        binder.bindActivity(this);
        binder.subscribe((Consumer<TransferAccount>) transferAccount -> finish());

        // The view model is scoped to this activity through ViewModelProvider, so the same
        // instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(ContactTransferViewModel.class);
        new RecyclerBinder(this).bind(viewModel);

        // 请求最近联系人（空搜索内容）
        ContactTransferViewModel transferViewModel = viewModel;
        BaseModel repository = transferViewModel.repository;
        RecentContactsCallback recentCallback = new RecentContactsCallback(transferViewModel);
        RequestBuilder recentRequest = HttpClient.request("app/private/transfer/contacts/search");
        recentRequest.params.put("searchContent", "");
        // Account type 2 is the same value the search screen sends with its keyword queries.
        recentRequest.params.put("receiverAccountType", 2);
        // The enqueued call is handed to the view model's repository, and RecentContactsCallback
        // receives the result with the view model.
        repository.addRequest(recentRequest.enqueue(recentCallback));

        // Local contacts are requested twice: once through the view model with this activity, then
        // through LoadContactsTask on the shared TaskExecutor.
        viewModel.loadContacts(this);
        TaskExecutor.getInstance().execute(new LoadContactsTask(viewModel));

        // Both updates replace a field on the adapter and redraw every row.
        viewModel.titleLiveData.observe(this, this::updateKeyword);
        viewModel.phonesLiveData.observe(this, this::updateInvitedPhones);

        // contactsLiveData feeds the top section through updateRecentContacts.
        // recentContactsLiveData below feeds the letter-grouped all-contacts section.
        viewModel.contactsLiveData.observe(this, this::updateRecentContacts);

        viewModel.recentContactsLiveData.observe(this, list -> {
            // A null or empty list leaves the adapter unchanged, so no all-contacts header is
            // added.
            if (list == null || list.size() <= 0) {
                return;
            }
            List<MultiItemEntity> allContacts = new ArrayList<>();
            List<ContactItem> otherContacts = new ArrayList<>();

            allContacts.add(new HeaderTextItem(getString(R.string.finance_all_contacts)));

            // Sorts by name with String.compareToIgnoreCase, which ignores case. For "Ben", "9x",
            // "Amy", "Ann" the order is 9x, Amy, Ann, Ben, and the result is [All, A, Amy, Ann, B,
            // Ben, #, 9x].
            Collections.sort(list, (o1, o2) -> o1.name.compareToIgnoreCase(o2.name));
            // Because the list is sorted, each letter forms one run. lastKey holds the current
            // letter so that a header is added only when the first letter changes.
            String lastKey = null;
            for (ContactItem item : list) {
                // Items with an empty name skip grouping. They are appended under the current
                // letter, or right after the all-contacts header if no letter has been seen yet.
                if (!TextUtils.isEmpty(item.name)) {
                    String key = String.valueOf(item.name.charAt(0)).toUpperCase();
                    // Any first character outside A–Z after uppercasing, such as a digit, symbol
                    // or other script, sends the item to otherContacts, which keeps the sorted
                    // order.
                    if (key.charAt(0) < 'A' || key.charAt(0) > 'Z') {
                        otherContacts.add(item);
                        continue;
                    }
                    if (!key.equals(lastKey)) {
                        lastKey = key;
                        allContacts.add(new AccountTextItem(lastKey));
                    }
                }
                allContacts.add(item);
            }
            if (otherContacts.size() > 0) {
                allContacts.add(new AccountTextItem("#"));
                allContacts.addAll(otherContacts);
            }

            // addData appends. A recent section that was inserted earlier therefore stays above
            // this one.
            adapter.addData(allContacts);

            // Posting defers the check until the RecyclerView has laid out the new rows, so the
            // visible positions match the new data.
            mRecyclerView.post(() -> checkRegisteredPhones());
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_friend_chosen;
    }

    public void updateKeyword(String keyword) {
        adapter.inviteText = keyword;
        adapter.notifyDataSetChanged();
    }

    public void updateInvitedPhones(Set phones) {
        adapter.invitedPhones = phones;
        adapter.notifyDataSetChanged();
    }


    /**
     * A null or empty list adds neither the rows nor the recent header.
     */
    public void updateRecentContacts(List<ContactItem> contacts) {
        if (contacts == null || contacts.size() <= 0) {
            return;
        }
        // The contacts go in at the front first, then the header is put in front of them. The
        // header is added to the data list directly, bypassing the adapter's insert notice, so
        // notifyItemInserted reports it at getHeaderLayoutCount(): the adapter position of data
        // index 0 after any header views.
        adapter.addData(0, contacts);
        HeaderTextItem header = new HeaderTextItem(getString(R.string.finance_recent_contacts));
        adapter.getData().add(0, header);
        adapter.notifyItemInserted(adapter.getHeaderLayoutCount());
        adapter.collapse(1);
        mRecyclerView.post(() -> checkRegisteredPhones());
    }

    public void onInviteItemClick(BaseQuickAdapter adapter,
                                  View view, int position) {
        // Clicks on any child view other than the invite area are ignored.
        if (view.getId() != R.id.invite_area) {
            return;
        }
        // Reads from the adapter field, not the adapter parameter. Header rows fail the
        // ContactItem check, so they open nothing.
        MultiItemEntity item = (MultiItemEntity) this.adapter.getItem(position);
        //邀好友
        if (item instanceof ContactItem) {
            InviteShareDialog share = InviteShareDialog.newInstance(eventCategory);
            share.showDialogSafely(getSupportFragmentManager());
        }
    }

    //显示权限申请弹框
    public final void showAccessDialog() {
        // The timestamp is saved before the dialog shows. Both initViews and openAccessDialog
        // therefore restart the seven-day wait.
        MmkvStore.putLong("key_contacts_alert_dialog_last_time", System.currentTimeMillis());
        SimpleDialog.ConfirmDialogBuilder commonAlertDialog = new SimpleDialog.ConfirmDialogBuilder(this);
        commonAlertDialog.title = getString(R.string.finance_allow_access_to_contacts);
        commonAlertDialog.message = getString(R.string.finance_allow_access_to_contacts_msg);
        // The positive slot holds the cancel text and the negative slot holds the confirm text.
        // The callbacks below track cancel in onFirst and confirm in onSecond.
        commonAlertDialog.positiveText = getString(R.string.common_cancel);
        commonAlertDialog.negativeText = getString(R.string.common_confirm);
        // cancel：不允许 confirm:允许
        commonAlertDialog.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                //取消
                ClickEventBuilder event = (ClickEventBuilder) CommonUtils.newClickEvent("36031");
                event.withPageName("access_contact_dialogue");
                event.withElementId("36031001");
                event.withElementName("cancel_contact_button");
                event.track2();
            }

            @Override
            public void onSecond() {
                //允许
                ClickEventBuilder event = (ClickEventBuilder) CommonUtils.newClickEvent("36031");
                event.withPageName("access_contact_dialogue");
                event.withElementId("36031002");
                event.withElementName("confirm_contact_button");
                event.track2();
            }

            @Override
            public void onShow() {
                super.onShow();
                //进入权限申请弹框埋点
                ScreenViewEventBuilder event = new ScreenViewEventBuilder();
                event.withPageId("36031");
                event.withPageName("access_contact_dialogue");
                event.withViewType(EventType.BEGIN);
                event.track2();
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                //离开权限申请弹框埋点
                ScreenViewEventBuilder event = new ScreenViewEventBuilder();
                event.withPageId("36031");
                event.withPageName("access_contact_dialogue");
                event.withViewType(EventType.END);
                event.track2();
            }
        };
        commonAlertDialog.build().show();
    }


    /**
     * 判断可见的item是否是注册用户
     */
    public final void checkRegisteredPhones() {
        // Only rows currently on screen are checked. Scrolling new contacts into view needs
        // another call to cover them.
        int last = layoutManager.findLastVisibleItemPosition();
        int first = layoutManager.findFirstVisibleItemPosition();
        List<ContactItem> contacts = new ArrayList<>();
        // Header rows are skipped; only ContactItem rows contribute phone numbers.
        for (int i = first; i <= last; i++) {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(i);
            if (item instanceof ContactItem) {
                contacts.add((ContactItem) item);
            }
        }
        ContactTransferViewModel transferViewModel = viewModel;
        // No request is sent and pendingCount stays unchanged when no contact row is visible.
        if (contacts.size() >= 1) {
            // pendingCount is incremented once for each check request started here.
            transferViewModel.pendingCount.incrementAndGet();
            BaseModel repository = transferViewModel.repository;
            // 同步取出可见联系人的手机号列表
            Single phonesSingle = Observable.fromIterable(contacts).map(ContactPhoneMapper.INSTANCE).toList();
            BlockingMultiObserver phonesObserver = new BlockingMultiObserver<>();
            phonesSingle.subscribe(phonesObserver);
            // Waits for the list. A failure while mapping phone numbers is rethrown here instead of
            // sending a partial list.
            List phones = (List) phonesObserver.blockingGet();
            ContactCheckCallback checkCallback = new ContactCheckCallback(transferViewModel);
            RequestBuilder checkRequest = HttpClient.request("app/private/user/phone/has-account/general");
            // The whole list of visible phone numbers goes in one request, and
            // ContactCheckCallback handles the reply with the view model.
            checkRequest.params.put("phoneNumberList", phones);
            repository.addRequest(checkRequest.enqueue(checkCallback));
        }
    }
}
