/*
 * nextPage, loading and lastPage hold the paging state. load resets them and fetches page 0, and
 * onScroll asks for the next page once the last item is visible. onPageLoaded appends a page's
 * items and advances the page count. The grid starts with two columns and listens to its own
 * scrolling. Each fetch is a PageLoadTask, so loadPage runs on a background thread and everything
 * else runs on the main thread.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.List;

/**
 * A grid over pages fetched from a URL. load starts page 0; the next page is fetched when the end
 * of the grid comes into view, until loadPage calls setLastPage or a page fails. loadPage runs off
 * the main thread and returns the page's items as a List.
 */
public abstract class UrlGridLoadder extends MyGridView implements AbsListView.OnScrollListener, PageLoadTask.PagedList {
	String url;
	int nextPage;
	/**
	 * True while a PageLoadTask runs, which keeps onScroll from starting a second fetch.
	 */
	boolean loading;
	/**
	 * volatile because loadPage may call setLastPage on the background thread while onScroll reads
	 * the flag on the main thread.
	 */
	volatile boolean lastPage;

	public UrlGridLoadder(Context context) {
		super(context);
		setNumColumns(2);
		setOnScrollListener(this);
	}

	public void load(String url) {
		this.url = url;
		nextPage = 0;
		lastPage = false;
		// Clearing and refreshing before the fetch empties the grid at once, so the old items do
		// not show under the new URL.
		getItems().clear();
		refresh();
		loadNextPage();
	}

	public abstract Object loadPage(String url, int pageIndex);

	public void setLastPage() {
		lastPage = true;
	}

	public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClicked(parent, view, position, id);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// url != null keeps scroll events that arrive before the first load from fetching; with an
		// empty grid, 0 + 0 >= 0 holds, so the end counts as visible.
		if (url != null && !loading && !lastPage && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadNextPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	void loadNextPage() {
		loading = true;
		new PageLoadTask(this, url, nextPage).execute();
	}

	@Override
	public void onPageLoaded(List<?> page) {
		loading = false;
		if (page != null) {
			// nextPage advances only on success; a failure instead sets lastPage, which stops
			// further fetches until load is called again.
			nextPage++;
			getItems().addAll(page);
			refresh();
		} else {
			setLastPage();
		}
	}
}
