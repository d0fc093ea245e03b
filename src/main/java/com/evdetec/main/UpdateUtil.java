package com.evdetec.main;

import app.common.CommonUtils;
import core.util.AppContext;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;


import com.melsaria.common.base.activity.ActivityManager;
import com.melsaria.http.exception.HttpException;
import com.evdetec.common.pop.PopManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.http.HttpClient;
import lib.http.callback.BaseResponseCallback;
import app.http.request.RequestBuilder;

import app.analytics.event.ClickEventBuilder;
import app.log.AppLog;
import app.main.nav.UpgradeClickListener;
import app.storage.MmkvStore;
import app.task.PriorityTask;

import java.util.List;

@Keep
public class UpdateUtil {
    public static final String url = "app/public/app-version";
    /**
     * Storage key for the version code whose non-forced dialog the user closed.
     */
    public static final String KEY_UPDATE_VERSION = "update_check";

    public static long lastShowDialog;
    public List<String> publishContent;
    public int currentVersionCode;
    public String currentVersionName;
    public boolean forceUpdateFlag;

    public static void reallyShow(UpdateUtil info) {
        ContextWrapper activity = ActivityManager.getInstance().getTopActivity();
        if (activity == null) activity = AppContext.context;
        DialogHolder holder = new DialogHolder(activity, R.layout.update_dialog);
        if (!TextUtils.isEmpty(info.currentVersionName)) {
            holder.tvVersion.setText(info.currentVersionName);
        }
        StringBuilder contentBuilder = new StringBuilder();
        // Notes are joined with "\n" and no trailing newline: ["a","b"] gives "a\nb". A null or
        // empty list gives empty text.
        if (info.publishContent != null && !info.publishContent.isEmpty()) {
            for (int i = 0; i < info.publishContent.size(); i++) {
                contentBuilder.append(info.publishContent.get(i));
                if (i != info.publishContent.size() - 1) {
                    contentBuilder.append("\n");
                }
            }
        }
        holder.tvDesc.setText(contentBuilder.toString());
        holder.btnUpdate.setOnClickListener(new UpgradeClickListener(holder));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(holder.root);
        // Back and outside taps never dismiss the dialog. The close icon is the only exit shown
        // here, and it is hidden for forced updates.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (info.forceUpdateFlag) {
            holder.ivClose.setVisibility(View.GONE);
        } else {
            holder.ivClose.setVisibility(View.VISIBLE);
        }
        // Window changes run once the dialog is shown. The transparent background lets the
        // layout's own shape show. Width is 0.82 × AppContext.getScreenWidth(), truncated, so 1080 gives 885.
        dialog.setOnShowListener(dialogInterface -> {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                if (params != null) {
                    params.width = (int) (AppContext.getScreenWidth() * 0.82d);
                }
                dialog.getWindow().setAttributes(params);
            }
        });
        // The dialog is queued at priority 20 rather than shown. It is queued only when the top
        // activity is an AppCompatActivity.
        addPopWindow(dialog);
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (dialog != null) dialog.dismiss();
                ClickEventBuilder event = (ClickEventBuilder) CommonUtils.newClickEvent("100");
                event.withPageName("Home_Page");
                event.withElementId("100503");
                event.withElementName("关闭按钮_升级弹窗");
                event.track2();
                // Remembers the closed version, so showDialog skips it next time unless the update
                // is forced.
                MmkvStore.putInt(KEY_UPDATE_VERSION, info.currentVersionCode);
                Activity activity = ActivityManager.getInstance().getTopActivity();
                if (activity instanceof AppCompatActivity) {
                    // Lets the next queued popup appear after this one closes.
                    PopManager.getInstance((AppCompatActivity) activity).showNext();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static void showDialog(UpdateUtil info) {
        if (info == null) {
            return;
        }
        // A version code of 0 is treated as missing data.
        if (info.currentVersionCode == 0) {
            AppLog.logInfo("info.currentVersionCode is empty");
            return;
        }
        // Only a server version above AppContext.getVersionCode() counts as newer. That same value is sent as
        // appVersion.
        if (info.currentVersionCode <= AppContext.getVersionCode()) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("当前没有新版本");
            logBuilder.append(":");
            logBuilder.append("fromserver");
            logBuilder.append(":");
            logBuilder.append(info.currentVersionCode);
            logBuilder.append(",");
            logBuilder.append("local");
            logBuilder.append(":");
            logBuilder.append(AppContext.getVersionCode());
            AppLog.logInfo(logBuilder.toString());
            return;
        }
        // Forced updates skip the dismissed-version check and are always shown.
        if (!info.forceUpdateFlag) {
            int versionCode = MmkvStore.getInt(KEY_UPDATE_VERSION, 0);
            if (versionCode == info.currentVersionCode) {
                AppLog.logInfo("当前版本被x掉过,不再显示");
                return;
            }
        }
        reallyShow(info);
    }

    public static void checkUpdate() {
        RequestBuilder builder = HttpClient.request(url);
        builder.params.put("appVersion", String.valueOf(AppContext.getVersionCode()));
        builder.params.put("deviceType", "android");
        builder.enqueue(new BaseResponseCallback<UpdateUtil>() {
            @Override
            public void onSuccess(UpdateUtil result) {
                showDialog(result);
            }
            @Override
            public void onFailure(HttpException exception) {
            }
        });
    }

    public static void addPopWindow(Dialog dialog) {
        PriorityTask task = new PriorityTask() {
            @Override
            public void run() {
                dialog.show();
            }
            @Override
            public int getPriority() {
                return 20;
            }
        };
        Activity topActivity = ActivityManager.getInstance().getTopActivity();
        if (topActivity instanceof AppCompatActivity) {
            PopManager.getInstance((AppCompatActivity) topActivity).enqueue(task);
        }
    }

    public static class DialogHolder {
        public View root;
        public TextView tvVersion;
        public TextView tvDesc;
        public TextView btnUpdate;
        public ImageView ivClose;

        public DialogHolder(Context context, int layoutId) {
            View view = View.inflate(context, layoutId, null);
            this.tvVersion = view.findViewById(R.id.tv_version);
            this.tvDesc = view.findViewById(R.id.tv_desc);
            // Lets long release notes scroll inside the text view.
            this.tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
            this.btnUpdate = view.findViewById(R.id.btn_goupdate);
            this.ivClose = view.findViewById(R.id.iv_close);
            this.root = view;
        }
    }
}
