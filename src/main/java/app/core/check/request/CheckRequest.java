package app.core.check.request;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Emits once whether the page may read the phone's contacts, then completes.
 */
public class CheckRequest extends Observable<Boolean> {

    public final Activity activity;

    public CheckRequest(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) {
        observer.onSubscribe(Disposables.empty());
        observer.onNext(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED);
        observer.onComplete();
    }
}
