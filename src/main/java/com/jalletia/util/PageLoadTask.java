/*
 * Runs PagedList.loadPage on a background thread and hands its result to onPageLoaded on the main
 * thread. onPostExecute casts the result to List, so loadPage has to return a List or null.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * Fetches one page of a paged list off the main thread and hands its items back on the main
 * thread; a failed fetch is logged, shown as a toast and handed back as null.
 */
public class PageLoadTask extends AsyncTask<Void, Void, Object> {
	public interface PagedList {
		Object loadPage(String url, int pageIndex);

		void onPageLoaded(List<?> items);

		Context getContext();
	}

	final PagedList list;
	final String url;
	final int page;

	public PageLoadTask(PagedList list, String url, int page) {
		this.list = list;
		this.url = url;
		this.page = page;
	}

	@Override
	protected Object doInBackground(Void... params) {
		try {
			return list.loadPage(url, page);
		} catch (RuntimeException e) {
			AppUtil.logError("load page fail: " + url, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result == null) {
			ToastUtil.show(list.getContext(), "加载失败");
		}
		// Also called with null on failure, so the list still hears that the fetch ended;
		// UrlGridLoadder treats that null as the last page.
		list.onPageLoaded((List<?>) result);
	}
}
