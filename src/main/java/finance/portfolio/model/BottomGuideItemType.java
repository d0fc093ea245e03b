package finance.portfolio.model;

import f.j.a.a.a.k.b_2;

public class BottomGuideItemType implements b_2 {
    @Override
    public int getItemType() {
        // This must equal BottomGuideProvider.viewType() so the item is routed to that provider.
        return 6;
    }
}
