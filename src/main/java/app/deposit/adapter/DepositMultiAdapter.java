package app.deposit.adapter;

import androidx.lifecycle.Lifecycle;

import com.cyvotix.business.card.provider.DepositFootProvider;

import app.deposit.card.adapter.DepositProductAdapter;
import app.ui.adapter.MultiItemAdapter;
import deposit.home.provider.DepositHeaderProvider;
import deposit.home.provider.OpenVipProvider;
import deposit.home.provider.RecommendProductProvider;
import f.j.a.a.a.k.b_2;

/**
 * Home list that picks a provider by each item's type.
 */
public class DepositMultiAdapter extends MultiItemAdapter {

    public Lifecycle lifecycle;

    public DepositMultiAdapter(Lifecycle lifecycle) {
        super(false);
        // A() reads lifecycle, so it must be set before anything that may call A().
        this.lifecycle=lifecycle;
        B();
    }

    @Override
    public int z(Object data) {
        // Every item must implement b_2, or the cast throws.
        return ((b_2) data).getItemType();
    }

    @Override
    public void A() {
        D.a(new DepositHeaderProvider());
        D.a(new OpenVipProvider());
        // This is the only provider that receives the lifecycle.
        D.a(new RecommendProductProvider(lifecycle));
        D.a(new DepositProductAdapter(this));
        D.a(new DepositFootProvider());
    }
}
