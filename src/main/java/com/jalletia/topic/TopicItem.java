/*
 * A ListView that loads items page by page. load resets the list, bumps generation and fetches
 * page 0 through a PageLoadTask given this list, the url and the page index. onPageLoaded appends
 * each returned page. When the footer scrolls into view, the scroll listener calls loadMore. That
 * starts the next page only when paging is on, page 0 has arrived, nothing is loading and loadPage
 * has not called setLastPage. The footer text reports loading, the end, or an empty list.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.DataUtil;
import com.jalletia.util.PageLoadTask;
import com.jalletia.util.R;
import com.jalletia.util.UrlImageLoader;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of articles. load(url) fetches page 0; each later page is fetched, in order, when
 * the end of the list comes into view, until loadPage calls setLastPage. loadPage runs off the main
 * thread and returns the page's TopicListItems as a List.
 */
public abstract class TopicItem extends ListView implements PageLoadTask.PagedList {
	/**
	 * Plain fields filled by a site's loadPage. RowAdapter hides the title, date or summary view
	 * when its text is empty.
	 */
	public static class TopicListItem implements Serializable {
		public String title, url, date, imageUrl, summary;
	}

	/**
	 * All loaded items in page order. Their positions match adapter positions, and the footer
	 * comes after them.
	 */
	final ArrayList<Object> items = new ArrayList<Object>();
	final RowAdapter adapter = new RowAdapter();
	final TextView footer;
	final UrlImageLoader imageLoader = new UrlImageLoader(R.drawable.umeng_comm_not_found);
	String url;
	/**
	 * Counts the pages that arrived as a non-null list. A null page leaves it unchanged, so while
	 * it is 0 loadMore never asks for page 1.
	 */
	int nextPage;
	/**
	 * Each load bumps this. A task delivers its page only if the generation it captured still
	 * matches.
	 */
	int generation;
	boolean loading, textOnly, pagingEnabled = true;
	/**
	 * volatile because loadPage calls setLastPage on the background thread and the main thread
	 * reads it.
	 */
	volatile boolean lastPage;

	public TopicItem(Context context) {
		super(context);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 24, 0, 24);
		addFooterView(footer, null, false);
		setAdapter(adapter);
		setOnItemClickListener(new TopicItemClickListener(this));
		setOnScrollListener(new TopicScrollListener(this));
	}

	public abstract Object loadPage(String url, int pageIndex);

	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
	}

	public void load(String url) {
		this.url = url;
		generation++;
		items.clear();
		nextPage = 0;
		// Reset before the first fetch so the new url can page again.
		lastPage = false;
		loadNextPage();
	}

	public void setLastPage() {
		lastPage = true;
	}

	public Object getListItem(int position) {
		return items.get(position);
	}

	public void setTextOnly(boolean textOnly) {
		this.textOnly = textOnly;
		adapter.notifyDataSetChanged();
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	/**
	 * The href of the first tag element whose text contains text, made absolute; "" when there is
	 * none.
	 */
	public static String findLinkHref(Document document, String tag, String text) {
		for (Element element : document.select(tag)) {
			if (element.text().contains(text)) {
				return element.attr("abs:href");
			}
		}
		return "";
	}

	/**
	 * The src of the first image in the element, made absolute; null when it has none.
	 */
	public String findImageUrl(Element element) {
		Element image = element.select("img").first();
		return image == null ? null : image.attr("abs:src");
	}

	void loadMore() {
		// Scrolling fetches nothing until page 0 has arrived, and the loading flag blocks a second
		// request while one is in flight.
		if (pagingEnabled && nextPage > 0 && !loading && !lastPage) {
			loadNextPage();
		}
	}

	void loadNextPage() {
		// loading is set and the footer updated before the task starts, so the footer reads 正在加载…
		// at once.
		loading = true;
		showItems();
		final int pageGeneration = generation;
		new PageLoadTask(this, url, nextPage) {
			@Override
			protected void onPostExecute(Object result) {
				// A new load makes the pages still on their way from the previous one stale.
				if (pageGeneration == generation) {
					super.onPostExecute(result);
				}
			}
		}.execute();
	}

	@Override
	public void onPageLoaded(List<?> page) {
		loading = false;
		// A null page adds nothing and does not advance nextPage.
		if (page != null) {
			items.addAll(page);
			nextPage++;
		}
		showItems();
	}

	void showItems() {
		// Footer states: loading gives 正在加载…; more pages possible gives blank; last page with no
		// items gives 暂无内容; otherwise 没有更多了.
		footer.setText(loading ? "正在加载…" : !lastPage ? "" : items.isEmpty() ? "暂无内容" : "没有更多了");
		adapter.notifyDataSetChanged();
	}

	static void setText(View row, int id, String text) {
		TextView view = (TextView) row.findViewById(id);
		view.setText(text);
		// Text that DataUtil.isEmpty rejects hides the view entirely instead of leaving a blank
		// line.
		AppUtil.setGone(view, DataUtil.isEmpty(text));
	}

	class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so every field and the image visibility are set again each time.
			// A reused row never keeps the previous item's values.
			View row = convertView != null ? convertView
					: LayoutInflater.from(getContext()).inflate(R.layout.topic_list_item, parent, false);
			TopicListItem item = (TopicListItem) items.get(position);
			setText(row, R.id.title, item.title);
			setText(row, R.id.date, item.date);
			setText(row, R.id.summary, item.summary);
			ImageView image = (ImageView) row.findViewById(R.id.image);
			AppUtil.setGone(image, textOnly);
			if (!textOnly) {
				imageLoader.load(image, item.imageUrl);
			}
			return row;
		}
	}
}
