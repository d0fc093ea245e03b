package lib.common.base.kit.rx;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * Ties a stream to a lifecycle: it ends when the lifecycle reaches the given event.
 */
public class ToastUtils {

    public static <T> LifecycleTransformer<T> bindUntilEvent(Observable<Lifecycle.Event> events, Lifecycle.Event event) {
        return new LifecycleTransformer<>(events.filter(e -> e == event));
    }
}
