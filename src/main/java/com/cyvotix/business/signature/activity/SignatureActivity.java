/*
 * Screen where the user draws a signature and gets it back as a PNG file path. Confirm stays
 * disabled until the pad reports a signature. Tapping it puts the transparent signature over a
 * light background, writes it to a new file on an IO thread, then on the main thread sets
 * RESULT_OK with the path under result_path and finishes. Back, clear and confirm taps each send a
 * click event under page 6551.
 */
package com.cyvotix.business.signature.activity;

import app.log.AppLog;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cyvotix.business.R;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.github.gcacace.signaturepad.views.SignaturePad;

import app.ui.toolbar.ToolbarConfig;
import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;
import app.rx.bind.LifecycleObservers;
import app.rx.bind.RxDisposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import java.io.File;

public class SignatureActivity extends BaseAppActivity {
    @BindView(R.id.iv_back)
    public View btnBack;
    @BindView(R.id.btn_clear)
    public View btnClear;
    @BindView(R.id.btn_confirm)
    public View btnConfirm;
    @BindView(R.id.signature_pad)
    public SignaturePad signaturePad;

    /**
     * Launched for result; a confirmed signature comes back with RESULT_OK and the result_path
     * extra, while leaving through back returns without that extra.
     */
    public static void start(Activity context, int requestCode) {
        final Intent intent = new Intent(context, SignatureActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_activity_signature;
    }

    @Override
    public void initViews(View rootView) {
        // Page id 6551 and name Sign_Page tag this screen's analytics.
        setEventInfo("6551", "Sign_Page");

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            // Confirm is clickable only while the pad holds a signature.
            @Override
            public void onSigned() {
                btnConfirm.setEnabled(true);
            }

            @Override
            public void onClear() {
                btnConfirm.setEnabled(false);
            }
        });

        btnBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onBackPressed();
            }
        });

        btnClear.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("6551001")
                        .withElementName("delete_button")
                        .track2();

                // When the pad empties, onClear above disables confirm again.
                signaturePad.clear();
            }
        });


        // 默认确认按钮不可点击
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("6551002")
                        .withElementName("confirm_button")
                        .track2();

                // 添加背景色
                Bitmap originBitmap = signaturePad.getTransparentSignatureBitmap();
                Bitmap acceptBitmap = null;
                if (originBitmap != null) {
                    // The new bitmap matches the signature's size; the background fill is drawn
                    // first and the signature on top at 0,0, because the transparent bitmap leaves
                    // unsigned pixels see-through.
                    acceptBitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(acceptBitmap);
                    canvas.drawColor(ContextCompat.getColor(SignatureActivity.this, R.color.common_f5f5f5));
                    canvas.drawBitmap(originBitmap, 0, 0, null);
                }

                // Without a bitmap from the pad nothing is saved and the screen stays open.
                if (acceptBitmap == null) {
                    return;
                }
                final Bitmap finalAcceptBitmap = acceptBitmap;
                // File creation and PNG writing run on the IO scheduler, and the result callback
                // runs on the main thread, where setResult and finish are called.
                Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        // Each save gets a new millisecond-timestamped name under the signature
                        // subdirectory.
                        final File file = createSignatureFile(SignatureActivity.this);

                        AppUtils.saveBitmapToFile(finalAcceptBitmap, file.getAbsolutePath());
                        e.onNext(file.getAbsolutePath());
                        e.onComplete();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new RxDisposable() {
                                              @Override
                                              public void accept(Object o) throws Exception {
                                                  String path = (String) o;
                                                  AppLog.logDebugTagged("SignatureActivity", "path:" + path);
                                                  Intent intent = new Intent();
                                                  intent.putExtra("result_path", path);
                                                  setResult(RESULT_OK, intent);
                                                  finish();
                                              }
                                          }, Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer());
                // The subscription is added to the disposables tied to this activity's lifecycle.
                LifecycleObservers.getObserver(getLifecycle()).disposables.add(disposable);
            }
        });
    }

    @Override
    public void configureOptions(ToolbarConfig options) {
        // The layout has its own back view, so the toolbar and its back arrow are turned off.
        options.toolbarEnabled = false;
        options.showBack = false;
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked after super.onBackPressed, and it also fires when the back
        // view is tapped, since that calls this method.
        super.onBackPressed();

        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("6551003")
                .withElementName("back_button")
                .track2();
    }

    /**
     * Only builds the path: a file with the same name is deleted first, and the caller writes the
     * image.
     */
    public static File createSignatureFile(SignatureActivity context) {
        final File file = new File(AppUtils.getOrCreateSubDir(context, "signature"),
                System.currentTimeMillis() + "_src.png");
        if (file.exists()) {
            file.delete();
        }
        return file;
    }
}
