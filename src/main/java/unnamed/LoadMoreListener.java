package unnamed;

/** Listener taken by ListViewWithLoadMore.setOnLoadMoreListener. */
public interface LoadMoreListener {
    void onLoadMore();
}
