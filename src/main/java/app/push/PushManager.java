/*
 * Tracks the Firebase Cloud Messaging registration token and hands it to registered listeners. The
 * constructor requests the token and, on success, passes it to dispatchToken, which stores it and
 * notifies live listeners only when it differs from the stored one. Listeners are held through
 * weak references and pruned at dispatch once collected. getInstance throws until something
 * assigns the static instance; the constructor does not set it.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushManager {
    public static PushManager instance;
    public final Object lock = new Object();
    public PushConfig config;
    public MessageFilter<? extends PushMessage> filter;
    public List<MessageListener<? extends PushMessage>> listeners;
    public String token;
    public List<WeakReference<TokenListener>> tokenListeners;

    public PushManager(PushConfig config) {
        this.config = config;
        this.listeners = new ArrayList<>();
        this.tokenListeners = new ArrayList<>();
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener<String>) task -> {
                    // A failure is only logged, and the token stays unset until a later
                    // dispatchToken call.
                    if (!task.isSuccessful()) {
                        Log.w("FirebasePusher", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    dispatchToken(task.getResult());
                });
    }

    public static PushManager getInstance() {
        if (instance == null) {
            throw new NullPointerException("Please init FirebasePusher at first.");
        }
        return instance;
    }

    /**
     * Registers weakly, so the caller must keep its own reference; a token already known is
     * delivered at once, outside the lock.
     */
    public void addTokenListener(TokenListener listener) {
        synchronized (lock) {
            tokenListeners.add(new WeakReference<>(listener));
        }
        if (!TextUtils.isEmpty(token)) {
            listener.onToken(token);
        }
    }

    public void dispatchToken(String token) {
        try {
            // Empty tokens and repeats are dropped, e.g. receiving the same token twice notifies
            // listeners only the first time.
            if (TextUtils.isEmpty(token) || token.equals(this.token)) {
                return;
            }
            this.token = token;
            // Live listeners are copied under the lock and called after release, so a callback may
            // call addTokenListener without altering the list being iterated.
            ArrayList<TokenListener> dispatchingListeners = new ArrayList<>();
            synchronized (lock) {
                Iterator<WeakReference<TokenListener>> newListeners = tokenListeners.iterator();
                while (newListeners.hasNext()) {
                    WeakReference<TokenListener> weakReference = newListeners.next();

                    if (weakReference == null) {
                        newListeners.remove();
                        continue;
                    }

                    TokenListener realListener = weakReference.get();
                    if (realListener == null) {
                        newListeners.remove();
                        continue;
                    }

                    dispatchingListeners.add(realListener);
                }
            }

            if (dispatchingListeners.isEmpty()) {
                //no one's listening
                return;
            }
            for (TokenListener listener : dispatchingListeners) {
                listener.onToken(this.token);
            }
        } catch (Throwable throwable) {
            // Any failure, including one thrown by a listener, is only printed, and the remaining
            // listeners are skipped.
            throwable.printStackTrace();
        }
    }

}
