/*
 * Extends the iOS-style alert holder to build an ad-style dialog whose root is a RelativeLayout.
 * The root holds an ad container, a content area, an optional line of text under the first
 * vertical button, and a close button. findViews runs the parent's lookups and then binds these
 * extra views, which assingDatasAndEvents needs bound first. assingDatasAndEvents applies a
 * ConfigBean: it toggles the text, shows or hides the close button and wires the clicks.
 * resetCloseBtnPosition turns the bean's close-button image, size, gravity and margins into
 * RelativeLayout rules that place the button above or below the ad.
 */
package com.hss01248.dialog.ios;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hss01248.dialog.R;
import com.hss01248.dialog.ScreenUtil;
import com.hss01248.dialog.Tool;
import com.hss01248.dialog.config.ConfigBean;

/**
 *
 * 类似于 开屏广告,首页弹框广告
 *
 * */
public class IosAdvAlertDialogHolder extends IosAlertDialogHolder{


    public ImageView iv_close ;
    public RelativeLayout ivCloseContainer;
    public FrameLayout adContainer;
    public LinearLayout mContentContainer;
    public TextView mBtn1VerticalDesc;

    public RelativeLayout relativeLayout;

    public IosAdvAlertDialogHolder(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        super.findViews();
        this.mBtn1VerticalDesc = rootView.findViewById(R.id.btn_1_vertical_desc);

        // The cast assumes the root of the layout from setLayoutRes is a RelativeLayout; any other
        // root type throws ClassCastException here.
        this.relativeLayout = (RelativeLayout) rootView;
        this.iv_close = rootView.findViewById(R.id.iv_close_ad_real);
        this.ivCloseContainer = rootView.findViewById(R.id.rl_close_ad_container);
        this.adContainer = rootView.findViewById(R.id.fl_ad_container);
        this.mContentContainer = rootView.findViewById(R.id.content_container);

    }

    @Override
    public int setLayoutRes() {
        return  R.layout.aku_dialog_adv;
    }

    @Override
    public void assingDatasAndEvents(Context context, ConfigBean bean) {
        super.assingDatasAndEvents(context, bean);

        // A null or empty text hides the view with GONE, so it takes no space in the button area.
        if(!TextUtils.isEmpty(bean.btn1VerticalDesc)){
            mBtn1VerticalDesc.setVisibility(View.VISIBLE);
            mBtn1VerticalDesc.setText(bean.btn1VerticalDesc);
        }else {
            mBtn1VerticalDesc.setVisibility(View.GONE);
        }


        // When xIsGone is set, the close container is hidden and no positioning rules are applied
        // to it.
        if(bean.xIsGone){
            ivCloseContainer.setVisibility(View.GONE);
        }else {
            ivCloseContainer.setVisibility(View.VISIBLE);
            resetCloseBtnPosition(bean);
            ivCloseContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closing dismisses the dialog first and then reports the tap through
                    // onSecond, so the close button acts as the second button.
                    Tool.dismiss(bean);
                    bean.listener.onSecond();
                }
            });
        }


        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses on taps on the bare root only when outsideTouchable is set; otherwise
                // taps there do nothing.
                if(v == relativeLayout && bean.outsideTouchable){
                    Tool.dismiss(bean);
                }

            }
        });
        // On Android, setting even a null click listener makes the view clickable. Taps inside the
        // content area are therefore consumed here and never reach the root's dismiss listener.
        mContentContainer.setOnClickListener(null);
    }


    private void resetCloseBtnPosition(ConfigBean bean) {
        // An xResId of 0 keeps the image already set in the layout.
        if(bean.xResId!=0){
            iv_close.setImageResource(bean.xResId);
        }
        // The xWidth value is converted from dp and used for both width and height, so the icon
        // stays square; 0 or less keeps the layout's size.
        if(bean.xWidth>0){
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();

            layoutParams1.height = layoutParams1.width = ScreenUtil.dip2px(bean.xWidth);
            iv_close.setLayoutParams(layoutParams1);
        }
        // These params are edited in place by whichever branch matches and are applied to the
        // container at the end.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCloseContainer.getLayoutParams();

        // Gravity must match the combined flags exactly; for example, TOP alone or TOP|END does
        // not match here and falls through to the default branch. In the top branches the ad is
        // laid out below the close container, bottomMargin separates them, and the icon sits at
        // the bottom of its container next to the ad.
        if(bean.xGravity == (Gravity.TOP | Gravity.RIGHT)){
            //右上角: 广告在关闭按钮下方
            ((RelativeLayout.LayoutParams) adContainer.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.rl_close_ad_container);
            layoutParams.bottomMargin = ScreenUtil.dip2px(bean.xMarginTB);
            // The side margin is set only when positive, so 0 keeps whatever margin the layout
            // defines.
            if(bean.xMarginLR>0){
                layoutParams.rightMargin = ScreenUtil.dip2px(bean.xMarginLR);
            }
            // Lines up the container's right edge with the ad's right edge, so the margin measures
            // inward from the ad's corner.
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.fl_ad_container);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }else if(bean.xGravity == (Gravity.TOP | Gravity.LEFT)){

            //左上角
            ((RelativeLayout.LayoutParams) adContainer.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.rl_close_ad_container);
            layoutParams.bottomMargin = ScreenUtil.dip2px(bean.xMarginTB);
            if(bean.xMarginLR>0){
                layoutParams.leftMargin = ScreenUtil.dip2px(bean.xMarginLR);
            }
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.fl_ad_container);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        }else if(bean.xGravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)){
            //上方
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((RelativeLayout.LayoutParams) adContainer.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.rl_close_ad_container);
            // The top-center case ignores xMarginLR, because the container is centered
            // horizontally.
            layoutParams.bottomMargin = ScreenUtil.dip2px(bean.xMarginTB);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }


        else if(bean.xGravity == (Gravity.BOTTOM | Gravity.RIGHT)){
            //右下角
            layoutParams.addRule(RelativeLayout.BELOW,R.id.fl_ad_container);
            // In the bottom branches the close container sits below the ad, and its icon is pinned
            // to the top of the container.
            layoutParams.topMargin = ScreenUtil.dip2px(bean.xMarginTB);
            if(bean.xMarginLR>0){
                layoutParams.rightMargin = ScreenUtil.dip2px(bean.xMarginLR);
            }
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.fl_ad_container);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else if(bean.xGravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)){
            //下方
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.BELOW,R.id.fl_ad_container);
            layoutParams.topMargin = ScreenUtil.dip2px(bean.xMarginTB);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if(bean.xGravity == (Gravity.BOTTOM | Gravity.LEFT)){
            //左下角
            if(bean.xMarginLR>0){
                layoutParams.leftMargin = ScreenUtil.dip2px(bean.xMarginLR);
            }

            layoutParams.addRule(RelativeLayout.BELOW,R.id.fl_ad_container);
            layoutParams.topMargin = ScreenUtil.dip2px(bean.xMarginTB);

            layoutParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.fl_ad_container);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else {
            //默认: 广告下方居中
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Any gravity not matched above, including 0, places the button centered below the ad.
            layoutParams.addRule(RelativeLayout.BELOW,R.id.fl_ad_container);
            layoutParams.topMargin = ScreenUtil.dip2px(bean.xMarginTB);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        // adContainer's params were changed in place without being reassigned, so the root's
        // requestLayout is what makes its BELOW rule take effect.
        ivCloseContainer.setLayoutParams(layoutParams);
        relativeLayout.requestLayout();

    }
}
