package lib.http.callback.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type an answer is parsed into: the entity class of the first type argument (given by an
 * anonymous subclass, e.g. {@code new EntityTypeToken<BaseEntity<T>, T>(type) {}}) around the
 * data type.
 */
public abstract class EntityTypeToken<R, T> {

    public final Type type;

    public EntityTypeToken(Type type) {
        this.type = type;
    }

    public Type getType() {
        return entityType(getClass(), type);
    }

    /**
     * The entity class named by tokenClass's first type argument, parameterized with dataType.
     */
    static Type entityType(Class<?> tokenClass, Type dataType) {
        Type superType = tokenClass.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return dataType;
        }
        Type entityArg = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (entityArg instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) entityArg).getRawType();
            return TypeToken.getParameterized(raw, dataType == null ? Object.class : dataType).getType();
        }
        return entityArg instanceof Class ? entityArg : dataType;
    }
}
