/*
 * Runs a countdown on an RxJava interval and reports it to a callback: onStart on subscription,
 * onTick with the remaining count on the main thread, and onComplete once the count reaches zero.
 * The subscription is stored so that cancel can stop it.
 */
package app.ui.widget;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class CountdownTimer
{
    public Disposable disposable;

    public void cancel()
    {
        // Disposing stops further ticks, and onComplete is then not called. Calling cancel before
        // any start, or twice, does nothing.
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }
    }
    public void startCountdown(long durationInMillis, long initialDelay, long period,
                               TimeUnit unit, final CountdownCallback callback)
    {
        // durationInMillis is used as a number of ticks: take keeps durationInMillis + 1
        // emissions, and map turns tick indexes 0, 1, 2, … into remaining counts. Example: 3 gives
        // 3, 2, 1, 0 and then completion.
        Observable.interval(initialDelay, period, unit)
                .take(durationInMillis + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return durationInMillis - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)
                    {
                        // Stored before any tick arrives, which lets cancel stop this countdown.
                        // Starting a new countdown overwrites the field, so only the latest one
                        // can be cancelled.
                        CountdownTimer.this.disposable = disposable;
                        callback.onStart();
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long atLong) {
                        callback.onTick(atLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    public interface CountdownCallback{
        void onTick(long atLong);
        void onStart();
        void onComplete();
    }
}
