/*
 * Shows a coupon list handed in through the inherited coupons field; it does no network paging of
 * its own. initViews gets a CouponDialogViewModel, attaches list, empty and error observers, turns
 * load-more off and starts a refresh. reloadData passes the coupons to the view model, which
 * publishes them on dataLiveData, or signals emptyLiveData when there are none. The three
 * observers then fill the list, call onEnter or call onCancel2.
 */
package f.i.g.a.view;

import app.mvvm.BaseViewModel;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import promotion.coupon.adapter.CouponSelectAdapter;
import f.i.g.a.viewmodel.CouponDialogViewModel;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.refresh.recycler.LoadMoreHelper;
import app.status.StatusHolder;
import com.evdetec.common.bean.PageResult;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.common.widget.status.AppStatusView;
import com.evdetec.promotion.R;
import com.evdetec.promotion.coupon.bean.CouponBean;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDialogFragment extends BaseCouponFragment {
    /**
     * Assigned in initViews; if reloadData runs before that, it throws an uninitialized-property
     * exception.
     */
    public CouponDialogViewModel mCouponDialogViewModel;

    /**
     * Returns the fragment's pageLoader, which CouponDialogListConsumer uses to push a received
     * list into the view.
     */
    public static final LoadMoreHelper getAdapter(CouponDialogFragment couponDialogFragment) {
        return couponDialogFragment.pageLoader;
    }

    @Override
    public void reloadData() {
        // Feeds the caller-set coupons field to the view model; a null or empty list ends up on
        // emptyLiveData, not dataLiveData.
        CouponDialogViewModel couponDialogViewModel = this.mCouponDialogViewModel;
        if (couponDialogViewModel != null) {
            couponDialogViewModel.loadCoupons(this.coupons);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCouponDialogViewModel");
            throw null;
        }
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter<CouponBean, ? extends com.chad.library.adapter.base.BaseViewHolder> createAdapter() {
        return new CouponSelectAdapter(false);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        SpaceItemDecoration.Builder defaultBuilder = new SpaceItemDecoration.Builder();
        // For every item, whatever its position, the provider sets the rect's top to the
        // common_micro_12_margin dimension in pixels and returns true.
        defaultBuilder.spaceProvider = new SpaceItemDecoration.SpaceProvider() {

            @Override
            public final boolean getSpace(Rect rect, int position, RecyclerView recyclerView) {
                rect.top = CouponDialogFragment.this.getResources().getDimensionPixelOffset(R.dimen.common_micro_12_margin);
                return true;
            }
        };
        SpaceItemDecoration build = new SpaceItemDecoration(defaultBuilder);
        Intrinsics.checkExpressionValueIsNotNull(build, "SpaceItemDecoration.Spac…er true\n        }.build()");
        return build;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The status view, its content view and the refresh layout may each be null, so every
        // background change is guarded.
        StatusHolder statusHolder = this.statusView;
        if (statusHolder != null) {
            View statusContent = statusHolder.getView();
            if (statusContent != null) {
                statusContent.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.common_white));
            }
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so repeated lookups on
        // the same fragment return the same instance.
        ViewModel viewModel = new ViewModelProvider(this).get(CouponDialogViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this).…logViewModel::class.java)");
        this.mCouponDialogViewModel = (CouponDialogViewModel) viewModel;
        LiveData contentLiveData = this.mCouponDialogViewModel.dataLiveData;
        Intrinsics.checkExpressionValueIsNotNull(contentLiveData, "mCouponDialogViewModel.getContentLiveData()");
        // The observers are tied to this fragment's lifecycle, so they stop receiving values once
        // the fragment is destroyed.
        contentLiveData.observe(this, new CouponDialogListConsumer(this));
        BaseViewModel couponDialogViewModel = this.mCouponDialogViewModel;
        if (couponDialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCouponDialogViewModel");
            throw null;
        }
        couponDialogViewModel.emptyLiveData.observe(this, new CouponDialogLoadConsumer(this));
        BaseViewModel couponDialogViewModel2 = this.mCouponDialogViewModel;
        if (couponDialogViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCouponDialogViewModel");
            throw null;
        }
        couponDialogViewModel2.errorLiveData.observe(this, new CouponDialogStatusConsumer(this));
        onLoad();
        ViewGroup viewGroup = this.refreshLayout;
        if (viewGroup != null) {
            viewGroup.setBackgroundResource(R.color.white);
        }
        StatusHolder statusHolder2 = this.statusView;
        if (statusHolder2 != null) {
            View statusContent2 = statusHolder2.getView();
            if (statusContent2 != null) {
                statusContent2.setBackgroundResource(R.color.white);
            }
        }
        // Load-more stays off because loadPage is empty, so asking for a further page would load
        // nothing.
        this.refreshLayout.mEnableLoadMore = false;
        // Runs last, after the view model and all three observers are in place.
        this.pageLoader.autoRefresh(true);
    }

    @Override
    public void onError(String message) {
        // Every error is handled the same way as a value on errorLiveData, by calling onCancel2,
        // whatever the message.
        onCancel2();
    }

    @Override
    public void onStatusViewReady(AppStatusView appStatusView) {
        AppEmptyView appEmptyView = appStatusView.getAppEmptyView();
        if (appEmptyView != null) {
            // If the status view has no empty view, the default tip text stays.
            appEmptyView.tipView.setText(R.string.promotion_all_coupons_are_currently_available);
        }
    }

    @Override
    public void onDataLoaded(PageResult pageResult) {
    }

    @Override
    public void loadPage(int page) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
