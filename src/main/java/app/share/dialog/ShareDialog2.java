/*
 * A bottom-sheet dialog that shares either a local image or a link to the platforms that
 * ShareViewModel lists for a scene. onViewCreated reads scene, image path and source page from the
 * arguments, dismisses at once when scene is not positive, then builds a four-column grid and
 * calls loadSharePlatforms. When the platform list arrives and no image path was given, it also
 * requests the link info. A tap made before that info arrives is parked in pendingPlatform and
 * replayed by the shareInfo observer. Shares run through a ShareBuilder whose listener shows a
 * toast and tracks the result, and a true shareSuccess closes the dialog.
 */
package app.share.dialog;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotix.business.R;
import com.cyvotix.business.share.bean.ShareInfo;
import com.cyvotix.business.share.bean.SharePlatform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.share.ShareBuilder;
import app.share.ShareListener;
import app.share.adapter.ShareAdapter;
import app.share.platform.FacebookShare;
import app.share.platform.InstagramShare;
import app.share.platform.LineShare;
import app.share.platform.SmsShare;
import app.share.platform.TwitterShare;
import app.share.platform.WhatsAppShare;
import app.promotion.viewmodel.ShareViewModel;
import app.ui.adapter.DebouncedClickListener;
import app.ui.dialog.BaseBottomDialog;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareDialog2 extends BaseBottomDialog {

    /**
     * Stays -1 until read from the arguments; any value of zero or below makes onViewCreated
     * dismiss the dialog.
     */
    public int scene = -1;
    /**
     * When non-empty, taps share this file instead of a link.
     */
    public String imagePath;
    public ShareViewModel shareViewModel;
    public RecyclerView recyclerView;
    public ShareAdapter shareAdapter;
    public ShareInfo shareInfo;
    /**
     * 待分享
     */
    public SharePlatform pendingPlatform;
    public String sourcePageId;

    @Override
    public Map<String, String> getEventParams() {
        // With no source page id this returns null rather than an empty map.
        if (!TextUtils.isEmpty(sourcePageId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("source_page_id", sourcePageId);
            return map;
        }
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.business_share_dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Hides any loading dialog shown by shareTo or the listLoading observer, so it does not
        // outlive this dialog.
        AppUtils.dismissLoadingDialog();
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            scene = arguments.getInt("scene", -1);
            imagePath = arguments.getString("image_path");
            sourcePageId = arguments.getString("source_page_id");
        }
        // A zero or negative scene, including a missing argument, leaves nothing to share.
        if (scene <= 0) {
            dismiss();
            return;
        }
        setPageInfo("8012", "share_page");
        setTitle(getString(R.string.business_share_to));
        // Close taps go to onShareClick, which only records a close click event.
        closeListener = this::onShareClick;


        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        SpaceItemDecoration.Builder decorationBuilder = new SpaceItemDecoration.Builder();
        decorationBuilder.space = AppUtils.dp2px(getActivity(), 8.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(decorationBuilder));
        shareAdapter = new ShareAdapter();
        shareAdapter.bindToRecyclerView(recyclerView);
        shareAdapter.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                SharePlatform sharePlatform = shareAdapter.getItem(position);
                if (sharePlatform == null) {
                    return;
                }
                // 分享图片
                if (!TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    // A missing file makes the tap do nothing, with no message shown.
                    if (!file.exists()) {
                        return;
                    }
                    String shareText = "";
                    // Channel 7 copies the image path and reports it as a copy; channel 8 asks the
                    // media scanner to index the file. Neither of these builds a share or sends
                    // the click event.
                    if (7 == sharePlatform.channelType) {
                        copyText("", imagePath);
                    } else if (8 == sharePlatform.channelType) {
                        String path = imagePath;
                        if (!TextUtils.isEmpty(path)) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            activity.sendBroadcast(intent);
                        }
                    } else {
                        // Other channels get a file Uri; only the WhatsApp case may replace it.
                        Uri fileUri = Uri.fromFile(file);
                        ShareBuilder shareBuilder = null;

                        switch (sharePlatform.channelType) {
                            case 1:
                                shareText = "Twitter";
                                shareBuilder = ShareBuilder.create(new TwitterShare());
                                shareBuilder.setImageUri(fileUri);
                                break;
                            case 2:
                                shareText = "Facebook";
                                shareBuilder = ShareBuilder.create(new FacebookShare());
                                shareBuilder.setImageUri(fileUri);
                                break;
                            case 3:
                                shareText = "Instagram";
                                shareBuilder = ShareBuilder.create(new InstagramShare());
                                shareBuilder.setImageUri(fileUri);
                                break;
                            case 4:
                                shareText = "WhatsApp";
                                //通过FileProvider创建一个contentUri
                                if (Build.VERSION.SDK_INT > 23) {
                                    fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
                                }
                                shareBuilder = ShareBuilder.create(new WhatsAppShare());
                                shareBuilder.setImageUri(fileUri);
                                break;
                            case 5:
                                shareText = "Line";
                                shareBuilder = ShareBuilder.create(new LineShare());
                                shareBuilder.setImageUri(fileUri);
                                break;
                            case 6:
                                shareText = "SMS";
                                shareBuilder = ShareBuilder.create(new SmsShare());
                                shareBuilder.setImageUri(fileUri);
                                break;
                            // An unknown channel type leaves shareBuilder null, so only the click
                            // event below is sent, with an empty status1.
                            default:
                                break;
                        }
                        new ClickEventBuilder().withPageId(pageName).withPageName(pageParam).withElementId(pageName + "001").withElementName("click")
                                .put("status1", shareText)
                                .track2();
                        if (shareBuilder != null) {
                            // Image shares use SharePlatformListener, which shows a toast and
                            // tracks the result but, unlike link shares, sends no success report
                            // to the view model.
                            shareBuilder.setListener(new SharePlatformListener(ShareDialog2.this, shareText));
                            shareBuilder.share(ShareDialog2.this);
                        }
                    }
                } else {
                    // 分享链接
                    shareTo(sharePlatform);
                }
            }
        });
        shareViewModel = new ViewModelProvider(this).get(ShareViewModel.class);
        // Each new list replaces the adapter data; link info is requested only when no image is to
        // be shared.
        shareViewModel.platformList.observe(this, sharePlatformData -> {
            shareAdapter.setNewData(sharePlatformData);
            if (TextUtils.isEmpty(imagePath)) {
                shareViewModel.requestShareInfo(scene);
            }
        });
        // The loading dialog follows listLoading: true shows it and false hides it.
        shareViewModel.listLoading.observe(this, aBoolean -> {
            if (aBoolean) {
                AppUtils.showLoadingDialog();
            } else {
                AppUtils.dismissLoadingDialog();
            }
        });
        // Stores the info and replays a tap that was made before it arrived, then clears
        // pendingPlatform.
        shareViewModel.shareInfo.observe(this, info -> {
            ShareDialog2.this.shareInfo = info;
            if (pendingPlatform != null) {
                shareTo(pendingPlatform);
                pendingPlatform = null;
            }
        });
        shareViewModel.shareSuccess.observe(this, new ShareDismissObserver(this));
        // Starts the flow; the platformList observer carries it on.
        shareViewModel.loadSharePlatforms(scene);
    }

    /**
     * Copies prefix and url joined with no separator, so "Join" and "abc" give "Joinabc", then
     * reports success as channel 7. An empty url does nothing.
     */
    public final void copyText(String prefix, String url) {
        if (!TextUtils.isEmpty(url)) {
            AppUtils.copyToClipboard(activity, prefix + url);
            ToastUtils.show(R.string.common_copy_success);
            shareViewModel.reportShareSuccess(7, scene, url);
        }
    }

    @SensorsDataInstrumented
    public final void onShareClick(View v) {
        // The element id is pageName followed by 002.
        new ClickEventBuilder().withPageId(pageName).withPageName(pageParam)
                .withElementId(pageName + "002").withElementName("close").track2();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public final void shareTo(SharePlatform platform) {
        // With no info yet, the platform is parked, a new request is sent and a loading dialog is
        // shown; the shareInfo observer calls back here when the info arrives.
        if (shareInfo == null) {
            pendingPlatform = platform;
            shareViewModel.requestShareInfo(this.scene);
            AppUtils.showLoadingDialog();
            return;
        }
        // The copy channel copies the title followed by the url and skips the builder and the
        // click event.
        if (7 == platform.channelType) {
            copyText(shareInfo.title, shareInfo.url);
            return;
        }

        String shareText = "";
        ShareBuilder shareBuilder = null;
        switch (platform.channelType) {
            case 1:
                shareText = "Twitter";
                shareBuilder = ShareBuilder.create(new TwitterShare());
                // Twitter and Facebook prefer middleWebUrl when it is non-empty; the other
                // channels always use url.
                shareBuilder.setUrl(TextUtils.isEmpty(shareInfo.middleWebUrl) ? shareInfo.url : shareInfo.middleWebUrl);
                break;
            case 2:
                shareText = "Facebook";
                shareBuilder = ShareBuilder.create(new FacebookShare());
                shareBuilder.setUrl(TextUtils.isEmpty(shareInfo.middleWebUrl) ? shareInfo.url : shareInfo.middleWebUrl);
                break;
            case 3:
                shareText = "Instagram";
                shareBuilder = ShareBuilder.create(new InstagramShare());
                shareBuilder.setUrl(shareInfo.url);
                break;
            case 4:
                shareText = "WhatsApp";
                shareBuilder = ShareBuilder.create(new WhatsAppShare());
                shareBuilder.setUrl(shareInfo.url);
                break;
            case 5:
                shareText = "Line";
                shareBuilder = ShareBuilder.create(new LineShare());
                shareBuilder.setUrl(shareInfo.url);
                break;
            case 6:
                shareText = "SMS";
                shareBuilder = ShareBuilder.create(new SmsShare());
                shareBuilder.setUrl(shareInfo.url);
                break;
            default:
                break;
        }
        new ClickEventBuilder().withPageId(pageName).withPageName(pageParam).withElementId(pageName + "001").withElementName("click")
                .put("status1", shareText)
                .track2();
        if (shareBuilder != null) {
            shareBuilder.title = shareInfo.title;
            // SMS shares carry no body text
            if (!"SMS".equals(shareText)) {
                shareBuilder.content = shareInfo.content;
            }
            // Copied into a final local so the anonymous listener can capture it.
            String finalShareText = shareText;
            shareBuilder.setListener(new ShareListener() {
                @Override
                public void onCancel() {
                    ToastUtils.show(R.string.business_share_cancel);
                }

                @Override
                public void onError(Throwable error) {
                    ToastUtils.show(R.string.business_share_failed);
                    error.printStackTrace();
                }

                @Override
                public void onSuccess() {
                    ToastUtils.show(R.string.business_share_success);
                    // The success report always carries shareInfo.url, even when middleWebUrl was
                    // the link sent.
                    shareViewModel.reportShareSuccess(platform.channelType, scene, shareInfo.url);
                    new ClickEventBuilder().withPageId(pageName).withPageName(pageParam).withElementId(pageName + "003").withElementName("result")
                            .put("status1", finalShareText)
                            .track2();
                }
            });
            shareBuilder.share(ShareDialog2.this);
        }
    }
}
