/*
 * Stateless RxJava mapper, shared through INSTANCE, that unwraps a BaseEntity's data as a List;
 * non-List data throws ClassCastException.
 */
package app.transfer.contact;

import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListDataMapper implements Function {
    public static final ListDataMapper INSTANCE = new ListDataMapper();

    private ListDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) ((BaseEntity) obj).data;
    }
}
