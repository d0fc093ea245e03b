/*
 * Process-wide event bus: post pushes any object into one shared PublishSubject, and ofType
 * returns an RxRequest for only the events that are instances of a class, cast to it.
 */
package app.rx.bind;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    public static volatile Subject<Object> subject;

    /**
     * Double-checked locking on a volatile field creates the subject once, even under concurrent
     * first calls.
     */
    public static Subject<Object> getSubject() {
        if (subject == null) {
            synchronized (RxBus.class) {
                if (subject == null) {
                    Subject<Object> publishSubject = PublishSubject.create();
                    subject = publishSubject.toSerialized();
                }
            }
        }
        return subject;
    }

    public static void post(Object object) {
        // A PublishSubject delivers only to current subscribers, so events posted before
        // subscribing are not replayed.
        getSubject().onNext(object);
    }

    public static <T> RxRequest<T> ofType(Class<T> clazz) {
        Observable<Object> source = getSubject();
        ObjectHelper.requireNonNull(clazz, "clazz is null");
        Observable<Object> observable = source.filter(Functions.isInstanceOf(clazz));
        ObjectHelper.requireNonNull(clazz, "clazz is null");
        Observable<T> result = observable.map(Functions.castFunction(clazz));
        return new RxRequest<>(result);
    }
}
