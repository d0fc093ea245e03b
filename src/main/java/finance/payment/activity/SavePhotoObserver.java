package finance.payment.activity;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.activity.PaymentVACodeActivity;

import h.b.l_2;
import h.b.q.b_2;

/**
 * Any emitted value shows the success toast, whether the Boolean is true or false.
 */
public class SavePhotoObserver implements l_2<Boolean> {

    public final PaymentVACodeActivity activity;

    public SavePhotoObserver(PaymentVACodeActivity paymentVACodeActivity) {
        this.activity = paymentVACodeActivity;
    }

    @Override
    public void onSubscribe(b_2 d) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        activity.showToast(R.string.common_save_photo_success);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and the user sees no message.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
