/*
 * A collapsible question-and-answer row. It inflates its layout into itself, binds the child
 * views, and then applies the XML attributes for the dot, the divider, the starting expanded
 * state, the title and the content. The expanded state is kept only in the arrow image's selected
 * flag. Content visibility is worked out from that flag in the constructor, in the click handler
 * and in setExtend. A tap on the row flips the flag, shows or hides the content, calls the
 * optional external listener and then records the click with the analytics helper.
 */
package com.evdetec.finance.opendeposit.widget;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdetec.finance.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class FAQItemView extends ConstraintLayout {
    @BindView(R.id.finance_faq_item_title_id)
    public TextView mTitleView;
    @BindView(R.id.finance_faq_item_content_id)
    public TextView mContentView;
    @BindView(R.id.finance_faq_dot_id)
    public View mFlagDotView;
    @BindView(R.id.finance_faq_item_div)
    public View mDivView;
    @BindView(R.id.finance_imageview8)
    public ImageView mArrowImageView;

    /**
     * Called from the row's own click handler after the toggle, so the listener sees the new
     * expanded state; null means no external callback.
     */
    public OnClickListener itemClickListener;

    public FAQItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the children up by id inside it.
        LayoutInflater.from(context).inflate(R.layout.finance_faq_item_layout, this);
        setClipChildren(false);
        setClipToPadding(false);
        int padding = AppUtils.dp2px(context, 16.0F);
        // Padding is 16dp on the left, top and right, and zero at the bottom.
        setPadding(padding, padding, padding, 0);
        ButterKnife.bind(this, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FAQItemView, 0, 0);
        if (typedArray != null) {
            // The raw integer goes straight to setVisibility, so the attribute should hold
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8); when it is absent the default 0 makes
            // the dot visible.
            int dotVisibility = typedArray.getInteger(R.styleable.FAQItemView_dot_visibility, 0);
            mFlagDotView.setVisibility(dotVisibility);

            int divVisibility = typedArray.getInteger(R.styleable.FAQItemView_div_visibility, 0);
            mDivView.setVisibility(divVisibility);

            boolean extend = typedArray.getBoolean(R.styleable.FAQItemView_extend, false);
            mArrowImageView.setSelected(extend);
            mContentView.setVisibility(extend ? View.VISIBLE : View.GONE);

            mTitleView.setText(typedArray.getString(R.styleable.FAQItemView_faq_title));
            mContentView.setText(typedArray.getString(R.styleable.FAQItemView_faq_content));

            // Recycled only after every attribute has been read; no reads may follow this line.
            typedArray.recycle();
        }

        setOnClickListener(v -> {
            // The flag is flipped first and then read back, so content visibility follows the new
            // state: a collapsed row becomes selected with VISIBLE content.
            mArrowImageView.setSelected(!mArrowImageView.isSelected());
            mContentView.setVisibility(mArrowImageView.isSelected() ? View.VISIBLE : View.GONE);
            if (itemClickListener != null) {
                itemClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setArrowImage(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    public void setContent(CharSequence value) {
        mContentView.setText(value);
    }

    public void setDivVisibility(int visibility) {
        mDivView.setVisibility(visibility);
    }

    public void setDotVisibility(int visibility) {
        mFlagDotView.setVisibility(visibility);
    }

    /**
     * Sets the state directly without calling itemClickListener or the analytics helper.
     */
    public void setExtend(boolean extend) {
        mArrowImageView.setSelected(extend);
        mContentView.setVisibility(extend ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTitle(CharSequence value) {
        mTitleView.setText(value);
    }
}
