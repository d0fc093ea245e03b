/*
 * Data for the type 300 row that StatusItemDelegate binds. Status picks the look, and amount and
 * countdownSeconds are read only for status 1.
 */
package finance.payment.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StatusItem implements MultiItemEntity {
    public int status;
    public double amount;
    public long countdownSeconds;

    @Override
    public int getItemType() {
        return 300;
    }
}
