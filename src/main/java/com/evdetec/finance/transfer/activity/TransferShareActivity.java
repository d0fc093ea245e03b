/*
 * Shows a completed transfer as a receipt and lets the user share a picture of it to a grid of
 * platforms or save it to the gallery. initViews fetches the transfer detail and the platform list
 * through two ViewModels, fills the receipt views from LiveData and handles taps on the grid. A
 * tap reuses the image at cachedImagePath when that file still exists. Otherwise it keeps the
 * platform in selectedPlatform and asks for storage permission, handing the result to
 * ShareStorageSubscriber. captureScreenshotAsync runs saveScreenshot on the io scheduler to render
 * the whole ScrollView to a JPEG file. shareToPlatform turns a platform and an image file into a
 * ShareBuilder, which a headless ShareFragment runs.
 */
package com.evdetec.finance.transfer.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import app.ui.widget.PermissionConstants;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.adapter.DebouncedClickListener;
import app.transfer.listener.ShareStorageSubscriber;
import app.transfer.listener.ShareFileSubscriber;
import app.transfer.contact.TransferDetailViewModel;
import com.cyvotix.business.share.bean.SharePlatform;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.permission.PermissionChecker;
import app.share.ShareBuilder;
import app.share.ShareListener;
import app.share.platform.FacebookShare;
import app.share.platform.InstagramShare;
import app.share.platform.LineShare;
import app.share.platform.ShareFragment;
import app.share.platform.SmsShare;
import app.share.platform.TwitterShare;
import app.share.platform.WhatsAppShare;
import app.analytics.event.ClickEventBuilder;
import app.share.adapter.ShareAdapter;
import app.promotion.viewmodel.ShareViewModel;
import app.arch.mvvm.binding.RecyclerBinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 转账完成分享界面
 */
public class TransferShareActivity extends BaseAppActivity {

    private static final String KEY_TRAX_ID = "traxId";

    @Autowired(name = KEY_TRAX_ID)
    public String traxId;

    @BindView(R.id.tv_amount)
    public TextView amountTxt;

    @BindView(R.id.tv_receive_name)
    public TextView receiverNameTxt;

    @BindView(R.id.tv_receive_account)
    public TextView receiverAccountTxt;

    @BindView(R.id.tv_receive_bank)
    public TextView receiveBankTxt;

    @BindView(R.id.tv_sender_name)
    public TextView sendNameTxt;

    @BindView(R.id.tv_sender_account)
    public TextView sendAccountTxt;

    @BindView(R.id.tv_no)
    public TextView referenceTxt;

    @BindView(R.id.tv_time)
    public TextView timeTxt;

    @BindView(R.id.share_reyclcer)
    public RecyclerView shareRecyclerView;

    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;

    public ShareViewModel shareViewModel;
    public TransferDetailViewModel detailViewModel;
    public ShareAdapter platformAdapter;

    /**
     * Holds the tapped platform across the asynchronous permission request; it is set only on the
     * path where no cached image file exists.
     */
    public SharePlatform selectedPlatform;
    /**
     * Created on the first tap that needs permission and reused on later taps.
     */
    public PermissionChecker permissionRequester;

    // 图片本地缓存路径
    public String cachedImagePath;

    /**
     * Launches this screen for one transfer; the id travels as the traxId extra.
     */
    public static void start(Context context, String traxId) {
        Intent intent = new Intent(context, TransferShareActivity.class);
        intent.putExtra(KEY_TRAX_ID, traxId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_share;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbar) {
        ((ToolbarStyler) toolbar).setTitleRes(R.string.common_share);
    }

    @Override
    public void initViews(View view) {
        setEventInfo("3310", "Transfer_Record_Share_page");
        platformAdapter = new ShareAdapter();
        // Three columns, so platform icons wrap into rows of three; seven platforms, for example,
        // fill three rows (3 + 3 + 1).
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        shareRecyclerView.setLayoutManager(manager);
        platformAdapter.bindToRecyclerView(shareRecyclerView);
        // 点击分享
        platformAdapter.setOnItemClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter.getItem returns null for a position outside its data, and the
                // null check turns that case into a no-op.
                SharePlatform platform = (SharePlatform) platformAdapter.getItem(position);
                if (platform != null) {
                    // 如果已经缓存转账成功截图，则直接进行分享
                    if (!TextUtils.isEmpty(cachedImagePath)) {
                        File imageFile = new File(cachedImagePath);
                        // A path whose file has since been deleted falls through to a new
                        // permission request, so a stale path never reaches shareToPlatform.
                        if (imageFile.exists()) {
                            shareToPlatform(platform, imageFile);
                            return;
                        }
                    }
                    // 申请存储权限后缓存截图
                    selectedPlatform = platform;
                    String[] permissions = PermissionConstants.storagePermissions;
                    if (permissionRequester == null) {
                        permissionRequester = new PermissionChecker(TransferShareActivity.this);
                    }
                    // The permission outcome goes to ShareStorageSubscriber together with this
                    // activity; nothing here waits for it.
                    permissionRequester.request(permissions).subscribe(new ShareStorageSubscriber(TransferShareActivity.this));
                }
            }
        });

        // Both ViewModels are scoped to this activity, so they survive configuration changes and
        // the observers below reattach to the same LiveData.
        detailViewModel = new ViewModelProvider(this).get(TransferDetailViewModel.class);
        shareViewModel = new ViewModelProvider(this).get(ShareViewModel.class);

        new RecyclerBinder(this).bind(detailViewModel);

        // Each emitted detail overwrites all eight receipt fields; the amount and time are
        // formatted and the sender's settlement account is masked before display.
        detailViewModel.transferDetail.observe(this, detail -> {
            amountTxt.setText(AppUtils.formatMoney(detail.transferAmount));
            receiverNameTxt.setText(detail.receiverName);
            receiverAccountTxt.setText(detail.receiverAccount);
            receiveBankTxt.setText(detail.receiverBankName);
            sendNameTxt.setText(detail.customerName);
            sendAccountTxt.setText(AppUtils.maskAccountNumber(detail.settlementAccount));
            referenceTxt.setText(detail.referenceNo);
            timeTxt.setText(AppUtils.formatDefaultDate(detail.transactionTime));
        });

        // setNewData replaces the whole list, so reloading after a retry does not duplicate icons.
        shareViewModel.platformList.observe(this, platforms -> {
            platformAdapter.setNewData(platforms);
        });
        shareViewModel.errorLiveData.observe(this, message -> ToastUtils.show(message));

        // Both loads start after the observers above are attached; onRetryClick repeats the same
        // two calls.
        detailViewModel.submitTransfer(traxId);
        shareViewModel.loadSharePlatforms(3);
    }

    /**
     * The screenshot is produced on the io scheduler, and the file is delivered on the main thread
     * to ShareFileSubscriber.
     */
    public static void captureScreenshotAsync(TransferShareActivity activity) {
        // Observable.create hands saveScreenshot the emitter, so an exception thrown while
        // rendering or writing reaches ShareFileSubscriber as an error instead of escaping on the
        // io thread.
        Observable.create(activity::saveScreenshot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareFileSubscriber(activity));
    }

    /**
     * 截屏保存
     */
    public void saveScreenshot(ObservableEmitter<File> emitter) throws Exception {
        File savedDirectory;
        // The public Pictures directory is tried first; if that call throws, the app's private
        // cache directory is used instead.
        try {
            savedDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } catch (Throwable e) {
            savedDirectory = getCacheDir();
            e.printStackTrace();
        }
        // Images go into an "Acme" subfolder of whichever directory was chosen.
        File imageDirectory = new File(savedDirectory, "Acme");
        ScrollView scrollView = mScrollView;
        // 完整高度
        int fullHeight = 0;
        // Each child's laid-out height counts in full, not just the visible viewport, so the
        // bitmap also covers content scrolled out of view.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            fullHeight += scrollView.getChildAt(i).getHeight();
        }

        // 创建一个新的Bitmap，并将ScrollView的完整内容绘制到这个Bitmap上
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), fullHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        // The millisecond timestamp gives captures made in different milliseconds distinct file
        // names.
        File imageFile = new File(imageDirectory, System.currentTimeMillis() + ".jpg");
        AppUtils.saveBitmapToFile(bitmap, imageFile.getAbsolutePath());
        // Exactly one file is emitted, followed by completion.
        emitter.onNext(imageFile);
        emitter.onComplete();
    }

    public final void shareToPlatform(SharePlatform platform, File imageFile) {
        // Channel type 8 saves instead of sharing: the file is handed to the media scanner so
        // gallery apps list it, and nothing is sent to a platform.
        if (8 == platform.channelType) {
            // 保存图片
            new ClickEventBuilder().withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("3310001")
                    .withElementName("save_image_button").track2();
            // A null or missing file skips both the broadcast and the success toast, so the user
            // sees nothing.
            if (imageFile != null && imageFile.exists()) {
                Uri fileUri = Uri.fromFile(imageFile);
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                sendBroadcast(scanIntent);
                showToast(R.string.common_save_photo_success);
            }
        } else {
            Uri imageUri = Uri.fromFile(imageFile);
            boolean shareWhatsApp = 4 == platform.channelType;
            if (shareWhatsApp) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//如果大于android6.0
                    // The authority is the package name plus ".provider". It must match a declared
                    // FileProvider whose paths include this file, or getUriForFile throws
                    // IllegalArgumentException.
                    imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                }
            }
            ShareBuilder builder = null;
            // 根据渠道type进行对应处理
            switch (platform.channelType) {
                case 1:
                    builder = ShareBuilder.create(new TwitterShare());
                    builder.setImageUri(imageUri);
                    break;
                case 2:
                    builder = ShareBuilder.create(new FacebookShare());
                    builder.setImageUri(imageUri);
                    break;
                case 3:
                    builder = ShareBuilder.create(new SmsShare());
                    builder.setImageUri(imageUri);
                    break;
                case 4:
                    builder = ShareBuilder.create(new WhatsAppShare());
                    builder.setImageUri(imageUri);
                    new ClickEventBuilder().withPageId(eventCategory)
                            .withPageName(eventName)
                            .withElementId("3310002")
                            .withElementName("whatsapp_button").track2();
                    break;
                case 5:
                    builder = ShareBuilder.create(new LineShare());
                    builder.setImageUri(imageUri);
                    new ClickEventBuilder().withPageId(eventCategory)
                            .withPageName(eventName)
                            .withElementId("3310003")
                            .withElementName("line_button").track2();
                    break;
                case 6:
                    builder = ShareBuilder.create(new InstagramShare());
                    builder.setImageUri(imageUri);
                    break;
                default:
                    break;
            }
            if (builder != null) {
                // Each outcome only shows a toast; errors are also printed.
                builder.setListener(new ShareListener() {
                    @Override
                    public void onCancel() {
                        ToastUtils.show(com.cyvotix.business.R.string.business_share_cancel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(com.cyvotix.business.R.string.business_share_failed);
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.show(com.cyvotix.business.R.string.business_share_success);
                    }
                });

                // 复用或添加负责分享的无界面 Fragment
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A fragment under this tag is reused only if it is a ShareFragment; otherwise a
                // new one is added under the same tag.
                Fragment fragment = fragmentManager.findFragmentByTag("com.melsaria.share.manager");
                if (fragment == null || !(fragment instanceof ShareFragment)) {
                    fragment = new ShareFragment();
                    // commitAllowingStateLoss lets the add proceed even after onSaveInstanceState,
                    // at the cost of losing the add if state is later restored.
                    fragmentManager.beginTransaction()
                            .add(fragment, "com.melsaria.share.manager")
                            .commitAllowingStateLoss();
                }
                ShareFragment shareFragment = (ShareFragment) fragment;
                shareFragment.setShareParams(builder);
                // The transaction above commits asynchronously, so a fragment created just now is
                // normally not added yet and startShare is not called from here. An existing,
                // attached fragment starts at once with the new params.
                if (shareFragment.isAdded()) {
                    shareFragment.startShare();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("3310005")
                .withElementName("back_button").track2();
        super.onBackPressed();
    }

    @Override
    public void onRetryClick(View retryView) {
        // Retry reruns both loads with the same traxId that initViews used.
        detailViewModel.submitTransfer(traxId);
        shareViewModel.loadSharePlatforms(3);
    }

}
