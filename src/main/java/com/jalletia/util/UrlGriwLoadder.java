package com.jalletia.util;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.List;

/**
 * A grid over pages fetched from a URL. load starts page 0; the next page is fetched when the end
 * of the grid comes into view, until loadPage calls setLastPage. loadPage runs off the main thread
 * and returns the page's items as a List.
 */
public abstract class UrlGriwLoadder extends MyGridView implements AbsListView.OnScrollListener {
	String url;
	int nextPage;
	boolean loading;
	volatile boolean lastPage;

	public UrlGriwLoadder(Context context) {
		super(context);
		setNumColumns(2);
		setOnScrollListener(this);
	}

	public void load(String url) {
		this.url = url;
		nextPage = 0;
		lastPage = false;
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
		if (url != null && !loading && !lastPage && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadNextPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	void loadNextPage() {
		loading = true;
		final String pageUrl = url;
		final int page = nextPage;
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				try {
					return loadPage(pageUrl, page);
				} catch (Exception e) {
					AppUtil.logError("load page fail: " + pageUrl, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				loading = false;
				if (result == null) {
					ToastUtil.show(getContext(), "加载失败");
					return;
				}
				nextPage++;
				getItems().addAll((List<?>) result);
				refresh();
			}
		}.execute();
	}
}
