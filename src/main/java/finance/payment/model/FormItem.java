/*
 * Key and value strings held as a Pair, shown by FormItemDelegate as the type 301 row.
 */
package finance.payment.model;

import android.util.Pair;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FormItem extends Pair<String, String> implements MultiItemEntity {
    public FormItem(String key, String value) {
        super(key, value);
    }

    @Override
    public int getItemType() {
        return 301;
    }
}
