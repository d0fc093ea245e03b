package lib.http.callback.entity;

import app.http.callback.ResponseCallback;

import com.google.gson.reflect.TypeToken;
import com.melsaria.http.exception.HttpException;
import com.melsaria.http.model.IApiResult;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a caller's callback: the answer is parsed into R (an anonymous subclass names its entity
 * class) around the data type the callback's class declares, and handed to the callback.
 */
public abstract class EntityResponseCallback<R extends IApiResult<T>, T> {

    public final ResponseCallback<T> callback;

    public EntityResponseCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    public Type getType() {
        return EntityTypeToken.entityType(getClass(), dataType(callback.getClass()));
    }

    public void onStart() {
        callback.onStart();
    }

    public void onResponse(R result) {
        result.isFromCache(false);
        callback.onResult(result);
    }

    public void onError(HttpException e) {
        callback.onFailure(e);
    }

    public void onComplete() {
        callback.onComplete();
    }

    /**
     * The type argument the callback's class gives ResponseCallback, followed through its
     * superclasses; Object when the class leaves it open.
     */
    static Type dataType(Class<?> callbackClass) {
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        for (Class<?> c = callbackClass; c != null; c = c.getSuperclass()) {
            for (Type itf : c.getGenericInterfaces()) {
                if (itf instanceof ParameterizedType && ((ParameterizedType) itf).getRawType() == ResponseCallback.class) {
                    return resolve(((ParameterizedType) itf).getActualTypeArguments()[0], resolved);
                }
            }
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                for (int i = 0; i < vars.length; i++) {
                    next.put(vars[i], resolve(args[i], resolved));
                }
                resolved = next;
            } else {
                resolved = new HashMap<>();
            }
        }
        return Object.class;
    }

    static Type resolve(Type type, Map<TypeVariable<?>, Type> resolved) {
        if (type instanceof TypeVariable) {
            Type value = resolved.get(type);
            return value == null ? Object.class : value;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = resolve(args[i], resolved);
            }
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        if (type instanceof GenericArrayType) {
            return TypeToken.getArray(resolve(((GenericArrayType) type).getGenericComponentType(), resolved)).getType();
        }
        return type instanceof Class ? type : Object.class;
    }
}
