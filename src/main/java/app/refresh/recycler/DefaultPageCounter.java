/*
 * Page counter with zero offset that counts each loaded item, so LoadMoreHelper totals grow by
 * list size.
 */
package app.refresh.recycler;

public class DefaultPageCounter implements LoadMoreHelper.PageCounter {

    public DefaultPageCounter(RecyclerSetup helper) {
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int adjustCount(int listSize) {
        return listSize;
    }
}
