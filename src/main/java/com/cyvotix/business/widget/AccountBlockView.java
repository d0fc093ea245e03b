/*
 * A rounded card that shows an account summary: a top-left eye switch, a top value, a left and a
 * right block each with a title and a value, a top-right label and image, and optional deposit and
 * coupon sections. The constructor inflates a fixed layout into the view, binds its children to
 * the public fields and styles them from XML attributes. Callers then fill in text and attach
 * click handlers through the setters. The eye switch holds a selected state that can be toggled
 * and reported to an EyeSelectListener. The deposit and coupon sections appear the first time
 * their content or handler is set.
 */
package com.cyvotix.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.cyvotix.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.init.tracking.AppUtils;

public class AccountBlockView extends ConstraintLayout {
    // 左右定期存单布局
    public Group depositGroup;
    /**
     * Filled only by setDepositId. It is shown as part of depositGroup, which setDepositId and
     * setPhaseNo make visible.
     */
    public TextView depositIdView;
    public TextView phaseView;
    /**
     * The coupon container. Setting an amount or a click handler makes it visible, and only
     * setCouponAmountVisibility(false) hides it again.
     */
    public LinearLayout couponLayout;
    public TextView couponAmountView;
    public TextView couponLabel;
    // 左右布局分隔view
    public View financeDivider;

    //1. 眼睛开关
    public TextView eyeSwitchView;
    /**
     * The top value, written by setTopValue.
     */
    public TextView cashView;

    //2. 左侧按钮
    public TextView leftBlockView;
    public TextView leftValueView;

    //3. 右侧按钮
    public TextView rightBlockView;
    /**
     * Shown and hidden together with rightBlockView and financeDivider by setRightBlockVisiable.
     */
    public TextView rightValueView;
    /**
     * Also returned by getTopRightView and changed by the deprecated detail setters, so every one
     * of those acts on this same view.
     */
    public TextView topRightView;
    public ImageView topRightImage;
    /**
     * Stored by setEyeSelectChangedListener and read by setSelectEyeAndChangeView. It stays null
     * until a listener is set.
     */
    public EyeSelectListener eyeSelectListener;

    /**
     * All child binding happens in initView here, so every field is assigned before any setter can
     * run.
     */
    public AccountBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TextView getTopRightView() {
        return topRightView;
    }

    /**
     * With a null listener nothing happens, not even the state flip. Otherwise the state is
     * flipped first and the new value is reported: selected true becomes false, and the listener
     * receives false.
     */
    public final void toggleEyeSelect(EyeSelectListener listener) {
        if (listener != null) {
            eyeSwitchView.setSelected(!eyeSwitchView.isSelected());
            listener.onSelectChanged(eyeSwitchView.isSelected());
        }
    }

    public final void initView(Context context, AttributeSet attrs) {
        // A background given in XML takes priority; the rounded card drawable is only a fallback.
        if (getBackground() == null) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.business_bg_round10_card));
        }
        // Inflating with this view as root attaches the layout's children directly, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.business_binding_account_block_layout, this);

        depositGroup = findViewById(R.id.business_group_my_deposit_id);
        couponLayout = findViewById(R.id.business_account_coupon);
        couponAmountView = findViewById(R.id.coupon_amount);
        couponLabel = findViewById(R.id.tv_coupon);
        depositIdView = findViewById(R.id.business_my_time_deposit_id);
        phaseView = findViewById(R.id.business_my_time_deposit_id_phase);
        eyeSwitchView = findViewById(R.id.business_my_time_deposit_assets);
        // The eye starts selected, so the first toggle reports false.
        eyeSwitchView.setSelected(true);
        cashView = findViewById(R.id.business_account_cash);
        leftBlockView = findViewById(R.id.business_return_yesterday_id);
        leftValueView = findViewById(R.id.business_return_yesterday_data_id);
        financeDivider = findViewById(R.id.finance_view2);
        rightBlockView = findViewById(R.id.business_cumulative_return_id);
        rightValueView = findViewById(R.id.business_cumulative_return_data_id);
        topRightView = findViewById(R.id.business_details_id);
        topRightImage = findViewById(R.id.business_top_right_img_id);
        // Without attributes the view keeps the layout's own texts and icons.
        if (attrs == null) {
            return;
        }

        // 构建内容
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BusinessAccountBlockView);
        if (typedArray != null) {
            // 文字
            String name = typedArray.getString(R.styleable.BusinessAccountBlockView_eye_switch_name);
            if (!TextUtils.isEmpty(name)) {
                eyeSwitchView.setText(name);
            }

            // 左上图标
            Drawable drawable = typedArray.getDrawable(R.styleable.BusinessAccountBlockView_eye_switch_icon);
            if (drawable != null) {
                // setCompoundDrawables draws with the bounds the drawable already has, so the
                // intrinsic size is set first; without it the icon would not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                eyeSwitchView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Unlike the left and right block icons, the eye icon is cleared when no attribute
                // gives one, so any icon from the layout is dropped.
                eyeSwitchView.setCompoundDrawables(null, null, null, null);
            }

            // 左块标题文字
            String text = typedArray.getString(R.styleable.BusinessAccountBlockView_left_block_name);
            if (!TextUtils.isEmpty(text)) {
                leftBlockView.setText(text);
            }

            // 左块右标图标
            drawable = typedArray.getDrawable(R.styleable.BusinessAccountBlockView_left_block_icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                leftBlockView.setCompoundDrawables(null, null, drawable, null);
            }

            // 右块标题文字
            text = typedArray.getString(R.styleable.BusinessAccountBlockView_right_block_name);
            if (!TextUtils.isEmpty(text)) {
                rightBlockView.setText(text);
            }

            // 右块右标图标
            drawable = typedArray.getDrawable(R.styleable.BusinessAccountBlockView_right_block_icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                rightBlockView.setCompoundDrawables(null, null, drawable, null);
            }

            // 右上图标
            drawable = typedArray.getDrawable(R.styleable.BusinessAccountBlockView_right_top_img);
            // The top-right image is visible only when the attribute supplies a drawable;
            // otherwise it is removed from the layout with GONE.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                topRightImage.setImageDrawable(drawable);
                topRightImage.setVisibility(View.VISIBLE);
            } else {
                topRightImage.setImageDrawable(null);
                topRightImage.setVisibility(View.GONE);
            }
            typedArray.recycle();
        }
    }

    public void setCouponAmount(CharSequence content) {
        // Showing is one-way here; the check only skips a needless visibility change.
        if (couponLayout.getVisibility() != View.VISIBLE) {
            couponLayout.setVisibility(View.VISIBLE);
        }
        couponAmountView.setText(content);
    }
    public void setCouponAmountClick(View.OnClickListener listener) {
        if (couponLayout.getVisibility() != View.VISIBLE) {
            couponLayout.setVisibility(View.VISIBLE);
        }
        couponLayout.setOnClickListener(listener);
    }
    public void setCouponAmountVisibility(boolean isVisiable) {
        couponLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    public void setDepositId(CharSequence id) {
        if (depositGroup.getVisibility() != View.VISIBLE) {
            depositGroup.setVisibility(View.VISIBLE);
        }
        // The id is inserted into a string resource template, so the label text comes from
        // resources and not from the caller.
        depositIdView.setText(AppUtils.getFormattedString(R.string.business_my_time_deposit_id, id));
    }
    @Deprecated
    public void setDetailClickListener(View.OnClickListener listener) {
        topRightView.setOnClickListener(listener);
    }

    @Deprecated
    public void setDetailsVisiable(boolean isVisiable) {
        topRightView.setVisibility(isVisiable ? VISIBLE : GONE);
    }

    /**
     * Both this and setEyeSelectChangedListener install the eye's click handler, so whichever is
     * called last wins. This one does not toggle the selected state.
     */
    public void setEyeClickListener(View.OnClickListener listener) {
        eyeSwitchView.setOnClickListener(listener);
    }
    public void setEyeSelectChangedListener(EyeSelectListener listener) {
        this.eyeSelectListener = listener;
        // The handler toggles and notifies the listener captured here, then reports the click to
        // the analytics helper, because a custom lambda replaces the view's normal click path.
        eyeSwitchView.setOnClickListener(view -> {
            toggleEyeSelect(listener);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setLeftBlockClickListener(View.OnClickListener listener) {
        leftBlockView.setOnClickListener(listener);
    }

    public void setLeftValue(CharSequence text) {
        leftValueView.setText(text);
    }

    public void setPhaseNo(CharSequence no) {
        if (depositGroup.getVisibility() != View.VISIBLE) {
            depositGroup.setVisibility(View.VISIBLE);
        }
        phaseView.setText(AppUtils.getFormattedString(R.string.business_my_time_deposit_phase, no));
    }

    public void setRightBlockClickListener(View.OnClickListener listener) {
        rightBlockView.setOnClickListener(listener);
    }

    public void setRightBlockVisiable(boolean isVisiable) {
        // GONE takes the divider, title and value out of the layout together, so no empty right
        // half or stray divider is left.
        financeDivider.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        rightBlockView.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        rightValueView.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    public void setRightValue(CharSequence text) {
        rightValueView.setText(text);
    }

    /**
     * Unlike setSelectEyeView, this also notifies the stored listener. It passes the state read
     * back from the view, which equals isOpen.
     */
    public void setSelectEyeAndChangeView(boolean isOpen) {
        setSelectEyeView(isOpen);
        if (eyeSelectListener != null) {
            eyeSelectListener.onSelectChanged(eyeSwitchView.isSelected());
        }
    }

    /**
     * Changes only the visual state; no listener is called.
     */
    public void setSelectEyeView(boolean isOpen) {
        eyeSwitchView.setSelected(isOpen);
    }

    public void setTopRightClickListener(View.OnClickListener listener) {
        topRightView.setOnClickListener(listener);
    }

    public void setTopRightImageClick(View.OnClickListener listener) {
        topRightImage.setOnClickListener(listener);
    }

    public void setTopRightImageVisiable(boolean isVisiable) {
        topRightImage.setVisibility(isVisiable ? VISIBLE : GONE);
    }

    public void setTopRightVisiable(boolean isVisiable) {
        topRightView.setVisibility(isVisiable ? VISIBLE : GONE);
    }

    public void setTopValue(CharSequence text) {
        cashView.setText(text);
    }

    /**
     * Receives the eye switch's new selected state after each toggle or notifying set.
     */
    public interface EyeSelectListener {
        void onSelectChanged(boolean isSelect);
    }
}
