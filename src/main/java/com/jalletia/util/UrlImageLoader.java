/*
 * requested maps each view to the URL last asked for it. load records that URL, shows the
 * placeholder, and starts a thread that fetches the bitmap and posts the result back to the main
 * thread. The posted step sets the bitmap only if the view's latest request is still that URL, so
 * late results for older URLs are dropped. The WeakHashMap holds its view keys weakly.
 */
package com.jalletia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads image URLs into image views: the placeholder shows until the image, fetched off the main
 * thread, arrives. When a view is given another URL meanwhile (a recycled list cell), only the
 * last URL's image is set.
 */
public class UrlImageLoader {
	final int placeholderRes;
	final Map<ImageView, String> requested = new WeakHashMap<ImageView, String>();
	/**
	 * Bound to the main looper, so the posted runnable touches the view on the main thread
	 * whichever thread posts it.
	 */
	final Handler mainHandler = new Handler(Looper.getMainLooper());

	public UrlImageLoader(int placeholderRes) {
		this.placeholderRes = placeholderRes;
	}

	public void load(final ImageView view, final String url) {
		view.setImageResource(placeholderRes);
		// Recorded even for an empty URL, so a fetch still running for an earlier URL will not
		// replace the placeholder.
		requested.put(view, url);
		if (DataUtil.isEmpty(url)) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// For example, a recycled cell given URL A and then URL B keeps only B's
						// image, even if A's fetch finishes last.
						if (bitmap != null && url.equals(requested.get(view))) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Returns null when the image cannot be had; the placeholder then stays.
	 */
	static Bitmap fetch(String url) {
		// Any exception, such as a malformed URL or a network failure, ends in null;
		// BitmapFactory.decodeStream also returns null for data it cannot decode.
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			AppUtil.logError("load image fail: " + url, e);
			return null;
		}
	}
}
