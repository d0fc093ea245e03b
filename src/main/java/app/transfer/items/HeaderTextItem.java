package app.transfer.items;

import f.j.a.a.a.k.b_2;

public class HeaderTextItem implements b_2 {
    public String text;

    public HeaderTextItem(String txt) {
        text = txt;
    }

    @Override
    public int getItemType() {
        // Header rows report 100, and AccountTextItem reports 102; keep the two values different.
        return 100;
    }
}
