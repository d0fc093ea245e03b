/*
 * Receives the result of a photo-save stream and shows a success toast on the payment code screen
 * for each emitted value; errors only print a stack trace and show no message.
 */
package finance.payment.activity;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.activity.PaymentVACodeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SavePhotoObserver implements Observer<Boolean> {

    public final PaymentVACodeActivity activity;

    public SavePhotoObserver(PaymentVACodeActivity paymentVACodeActivity) {
        this.activity = paymentVACodeActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        // The emitted value is not checked, so both true and false show the success toast.
        activity.showToast(R.string.common_save_photo_success);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
