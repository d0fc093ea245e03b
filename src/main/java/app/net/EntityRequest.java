/*
 * Request builder whose responses arrive wrapped in a BaseEntity envelope and are unwrapped to T
 * before reaching the caller. Each entry point wraps the caller's type or callback in an
 * entity-aware parser and hands it to the base class. The two asynchronous variants differ only in
 * the boolean passed to enqueueInternal.
 */
package app.net;


import core.util.AppContext;
import com.melsaria.http.model.RequestMethodModel;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.http.callback.ResponseCallback;
import lib.http.callback.entity.EntityResponseCallback;
import lib.http.callback.entity.EntityTypeToken;
import app.http.request.RequestBuilder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class EntityRequest extends RequestBuilder {


    public EntityRequest(String mapiUrl, RequestMethodModel methodModel) {
        super(mapiUrl, methodModel);
    }

    @Override
    public <T> Observable<T> asObservable(final Type type) {
        // The empty braces create an anonymous subclass, so its generic superclass with
        // BaseEntity<T> and T is recorded in class metadata and can be read by reflection; the
        // concrete result type is supplied through the type argument.
        EntityTypeToken<BaseEntity<T>, T> parserToken = new EntityTypeToken<BaseEntity<T>, T>(type) {
        };
        return AppContext.createObservable(getMapiUrl(), parserToken, this, false);
    }

    @Override
    public <T> Disposable enqueue(ResponseCallback<T> callback) {
        return super.enqueueInternal(new EntityResponseCallback<BaseEntity<T>, T>(callback) {
        }, false);
    }

    @Override
    public <T> Disposable enqueueForced(ResponseCallback<T> callback) {
        return super.enqueueInternal(new EntityResponseCallback<BaseEntity<T>, T>(callback) {
        }, true);
    }

    @Override
    public <T> Disposable executeSync(ResponseCallback<T> callback) {
        return super.executeInternal(new EntityResponseCallback<BaseEntity<T>, T>(callback) {
        });
    }
}
