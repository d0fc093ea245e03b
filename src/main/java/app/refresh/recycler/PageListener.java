/*
 * Receives LoadMoreHelper's counter when a refresh resets paging or a load-more advances it.
 */
package app.refresh.recycler;

public interface PageListener {

    void onPageReset(int pageNum);

    void onPageAdded(int pageNum);
}
