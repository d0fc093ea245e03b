package app.transfer.contact;

import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import h.b.r.j_2;

import java.util.List;

public final class ListDataMapper implements j_2 {
    public static final ListDataMapper INSTANCE = new ListDataMapper();

    private ListDataMapper() {
    }

    /**
     * Casts to BaseEntity and its data to a raw List; element types are not checked.
     */
    @Override
    public final Object apply(Object obj) {
        return (List) ((BaseEntity) obj).data;
    }
}
