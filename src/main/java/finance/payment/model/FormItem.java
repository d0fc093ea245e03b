package finance.payment.model;

import android.util.Pair;

import f.j.a.a.a.k.b_2;

/**
 * Type 301 matches FormItemDelegate; first is the key, second the value.
 */
public class FormItem extends Pair<String, String> implements b_2 {
    public FormItem(String key, String value) {
        super(key, value);
    }

    @Override
    public int getItemType() {
        return 301;
    }
}
