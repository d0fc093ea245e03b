package app.transfer.items;

import f.j.a.a.a.k.b_2;

/**
 * Returns 102, unlike HeaderTextItem's 100, so the two row types stay distinct.
 */
public class AccountTextItem implements b_2 {
    public String text;

    public AccountTextItem(String txt) {
        text = txt;
    }

    @Override
    public int getItemType() {
        return 102;
    }
}
