/*
 * Searches contacts as the user types. Each non-empty edit queries the server's contact search
 * and, when contact permission is granted, filters the cached device contacts. It merges both
 * sources, drops duplicates by key and hands one list to RecentSearchSubscriber on the main
 * thread. The adapter shows whatever resultsLiveData holds. A keyboard watcher shows the no-result
 * view only while the keyboard is hidden and a keyword exists. Choosing a result posts a
 * TransferAccount with its phone on RxBus and finishes; FriendChosenActivity listens for that
 * event and closes too.
 */
package com.evdetec.finance.transfer.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.ContactItem;
import com.evdetec.finance.transfer.bean.RecentContactSearchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.analytics.event.ClickEventBuilder;
import app.keyboard.KeyboardListener;
import app.keyboard.KeyboardVisibilityWatcher;
import app.arch.mvvm.binding.RecyclerBinder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.permission.PermissionChecker;
import app.rx.bind.RxBus;
import app.transfer.contact.RecentContactViewModel;
import app.transfer.contact.RecentSearchSubscriber;
import app.transfer.contact.ListDataMapper;
import app.transfer.contacts.ContactsLoader;
import app.transfer.model.TransferAccount;
import app.transfer.request.RecentContactSearchType;
import app.transfer.request.TransferRequestBase;
import app.ui.adapter.DebouncedClickListener;
import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui2.SimpleTextWatcher;
import finance.transfer.adapter.ContactSearchAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableDistinct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FriendSearchActivity extends BaseAppActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_edit)
    public EditText mSearchEt;
    @BindView(R.id.cancel_text)
    public TextView mCancelTv;

    public RecentContactViewModel viewModel;

    public ContactSearchAdapter adapter;
    public KeyboardVisibilityWatcher keyboardObserver;
    /**
     * Holds the latest text of the search field. It is null until the first edit and is also used
     * when results are delivered.
     */
    public String searchKeyword;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FriendSearchActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onBindPresenter(ToolbarStyle vp) {
        ToolbarStyler presenter = (ToolbarStyler) vp;
        // INVISIBLE hides the status toolbar but keeps its space in the layout.
        presenter.statusToolbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void configureOptions(ToolbarConfig options) {
        options.titleMode = 1;
        options.layoutMode = 1;
    }

    @Override
    public void initViews(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        adapter = new ContactSearchAdapter();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.finance_layout_friend_search_no_result, mRecyclerView, false);
        adapter.setEmptyView(emptyView);
        //默认关闭空布局
        adapter.isUseEmpty(false);
        mRecyclerView.setAdapter(adapter);

        // While the keyboard is shown, the no-result view stays off. When the keyboard hides with
        // a keyword present, it turns on, so "no result" appears only once typing pauses.
        keyboardObserver = new KeyboardVisibilityWatcher(this);
        keyboardObserver.listener = new KeyboardListener() {

            @Override
            public void onKeyboardHidden() {
                if (searchKeyword != null && searchKeyword.length() > 0) {
                    //有搜索文字打开空布局
                    adapter.isUseEmpty(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void show() {
                //输入软键盘关闭空布局
                adapter.isUseEmpty(false);
                adapter.notifyDataSetChanged();
            }
        };

        // The null check skips positions with no item. A chosen contact's phone is posted as a
        // TransferAccount before this screen finishes.
        adapter.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(BaseQuickAdapter adapter,
                                         View view, int position) {
                ContactItem item = (ContactItem) FriendSearchActivity.this.adapter.getItem(position);
                if (item != null) {
                    ClickEventBuilder event = new ClickEventBuilder();
                    event.withPageId("3603");
                    event.withPageName("select_contact_dialogue");
                    event.withElementId("3603002");
                    event.withElementName("select_contact_button");
                    event.track2();
                    RxBus.post(new TransferAccount(item.phone));
                    FriendSearchActivity.this.finish();
                }
            }
        });

        // 监听输入框变化
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit. The empty view is switched off and the previous results are
                // cleared before the new keyword is stored.
                searchKeyword = editable.toString();
                FriendSearchActivity activity = FriendSearchActivity.this;
                activity.adapter.isUseEmpty(false);
                RecentContactViewModel searchViewModel = activity.viewModel;
                String keyword = activity.searchKeyword;
                // The same results list is reused and cleared on each edit rather than replaced.
                if (searchViewModel.searchResults == null) {
                    searchViewModel.searchResults = new ArrayList<>();
                }
                searchViewModel.searchResults.clear();
                searchViewModel.currentKeyword = keyword;
                // An empty keyword publishes the cleared list right away without any request, for
                // example after the user deletes all text.
                if (TextUtils.isEmpty(keyword)) {
                    searchViewModel.resultsLiveData.setValue(searchViewModel.searchResults);
                } else {
                    RecentSearchSubscriber subscriber = new RecentSearchSubscriber(searchViewModel, keyword);
                    TransferRequestBase repository = searchViewModel.repository;
                    RequestBuilder searchRequest = HttpClient.request("app/private/transfer/contacts/search");
                    searchRequest.params.put("searchContent", keyword);
                    searchRequest.params.put("receiverAccountType", 2);
                    // The remote request runs on the io scheduler, flattens the response into
                    // single ContactItems and turns any error into an empty stream. A failed
                    // request then leaves only the local matches.
                    Observable remoteContacts = searchRequest.asObservable(new RecentContactSearchType(repository).getType())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).map((Function<Object, List<RecentContactSearchBean>>) ListDataMapper.INSTANCE)
                            .flatMap(Observable::fromIterable, false, Integer.MAX_VALUE)
                            .map(RecentContactViewModel::toContactItem)
                            .onErrorResumeNext(Observable.empty());
                    ContactsLoader contactsLoader = ContactsLoader.ContactsLoaderHolder.instance;
                    // 合并服务端搜索结果与本地通讯录匹配结果
                    Observable contacts = Observable.merge(remoteContacts,
                            (new PermissionChecker(activity).isGranted(activity, "android.permission.READ_CONTACTS")
                                    ? Observable.just(Integer.valueOf(1)).map(type -> contactsLoader.getCachedContacts((Integer) type))
                                    : Observable.<List<ContactItem>>empty()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .flatMap(Observable::fromIterable, false, Integer.MAX_VALUE)
                                    .filter(item -> RecentContactViewModel.matchesKeyword(keyword, (ContactItem) item)));
                    // distinct keeps the first item for each contactKey in a HashSet. Which source
                    // wins a duplicate depends on which emits first.
                    Function<ContactItem, String> keySelector = RecentContactViewModel::contactKey;
                    Callable callable = Functions.createHashSet();
                    ObjectHelper.requireNonNull(keySelector, "keySelector is null");
                    ObjectHelper.requireNonNull(callable, "collectionSupplier is null");
                    // toList waits for both sources to complete, then emits one combined list on
                    // the main thread to the subscriber.
                    contacts.distinct(keySelector, callable).toList().toObservable()
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
                    // A lifecycle observer is added for each non-empty edit. It passes this
                    // search's subscriber and each lifecycle event to
                    // RecentContactViewModel.disposeOnDestroy.
                    activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) ->
                            RecentContactViewModel.disposeOnDestroy(subscriber, source, event));
                }
            }
        });

        mCancelTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                FriendSearchActivity.this.finish();
            }
        });

        // Posting delays the focus request until the field is attached and laid out.
        mSearchEt.post(() -> mSearchEt.requestFocus());

        // The text watcher reads this field on each edit, so it must be set before the user types.
        viewModel = new ViewModelProvider(this).get(RecentContactViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        // The keyword read here is the current one at delivery time, not the one the list was
        // searched with.
        viewModel.resultsLiveData.observe(this, list -> adapter.updateSearchResults(searchKeyword, list));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the keyboard watcher so its listener no longer touches the adapter after
        // destruction.
        if (keyboardObserver != null) {
            keyboardObserver.stopWatching();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_friend_search;
    }
}
