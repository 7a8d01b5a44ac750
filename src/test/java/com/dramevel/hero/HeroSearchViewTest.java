/*
 * Checks the hero search tab on GameDataActivity against three inserted heroes: text search by
 * name or pinyin, filter panels, the grid click that opens the hero pager, and the free-hero badge
 * read from a local HTTP server set as proxy. start builds the activity and takes the
 * HeroSearchView from a fixed layout path, handing the activity back through a one-element array.
 */
package com.dramevel.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.SearchPanels;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.zyzz.GameDataActivity;
import com.ljl.zyzz.a.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HeroSearchViewTest {
	@Before
	public void insertHeroes() {
		// Columns are name, name_py, get_gold and position; 李白 carries two positions joined by a
		// comma.
		String[][] rows = {{"刘备", "lb", "888", "战士"}, {"李白", "lbai", "4888", "法师,游侠"}, {"貂蝉", "dc", "888", "法师"}};
		for (String[] row : rows) {
			MyDBManager.getDatabase().execSQL("insert into hero (name, name_py, get_gold, position) values (?, ?, ?, ?)", row);
		}
	}

	/**
	 * The array hands the activity back alongside the view, since the click test reads its started
	 * intents.
	 */
	static HeroSearchView start(Activity[] activity) {
		activity[0] = Robolectric.buildActivity(GameDataActivity.class).setup().get();
		ViewGroup host = (ViewGroup) ((ViewGroup) activity[0].findViewById(android.R.id.content)).getChildAt(0);
		// Fixed path: the first child of the content root's second child; a layout change breaks
		// it.
		return (HeroSearchView) ((ViewGroup) host.getChildAt(1)).getChildAt(0);
	}

	static String names(HeroSearchView view) {
		return view.searchGrid.getItemNames().toString();
	}

	@Test
	public void heroTabSearchesFiltersAndOpensPager() {
		// The first test runs with no active network.
		shadowOf((ConnectivityManager) AppUtil.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity[] activity = new Activity[1];
		HeroSearchView view = start(activity);
		assertEquals("[刘备, 李白, 貂蝉]", names(view));

		EditText edit = SearchPanels.box(view);
		// "lb" is in both 刘备's "lb" and 李白's "lbai", so both stay; 貂 matches a name.
		edit.setText("lb");
		assertEquals("[刘备, 李白]", names(view));
		edit.setText("貂");
		assertEquals("[貂蝉]", names(view));
		// Text holding both quote kinds must give an empty list, not a failed query.
		edit.setText("李\"白'");
		assertEquals("[]", names(view));

		// These lists follow a text search that found none, so a panel choice filters apart from
		// that text; choice -1 on panel 0 gives all three again.
		SearchPanels.choose(view, 2, 0);
		assertEquals("[李白, 貂蝉]", names(view));
		SearchPanels.choose(view, 1, 5);
		assertEquals("[貂蝉]", names(view));
		SearchPanels.choose(view, 0, -1);
		assertEquals("[刘备, 李白, 貂蝉]", names(view));

		// Clicking position 1 passes the whole shown list in order plus index 1, so the pager can
		// move to the other heroes.
		view.searchGrid.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity[0]).getNextStartedActivity();
		assertEquals(HeroViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		MyViewPagerActivity.ViewPagerArgs args = (MyViewPagerActivity.ViewPagerArgs) intent.getSerializableExtra(AppUtil.getString(com.jalletia.util.R.string.activity_data));
		assertEquals("[刘备, 李白, 貂蝉]", args.items.toString());
		assertEquals(1, args.index);
	}

	@Test
	public void freeHeroesGetTheBadge() throws Exception {
		// The server holds its reply until this latch opens, so the first check sees the grid
		// before any badge can arrive.
		final CountDownLatch shown = new CountDownLatch(1);
		final String[] asked = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked[0] = exchange.getRequestURI().toString();
			try {
				shown.await();
			} catch (InterruptedException e) {
			}
			byte[] page = "<dl class=weekxm_l><dd><p>貂蝉</p></dd><dd><p>刘备</p></dd></dl>".getBytes("UTF-8");
			exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		// Plain HTTP requests go through the local server, so asked holds the absolute URL the app
		// fetched.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			HeroSearchView view = start(new Activity[1]);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(view.searchGrid.getChildAt(0).findViewById(R.id.up_icon).getBackground());
			shown.countDown();
			// Polls up to 100 times 50 ms apart, about 5 s, draining the looper so the reply's UI
			// update runs.
			for (int i = 0; i < 100 && view.searchGrid.getChildAt(0).findViewById(R.id.up_icon).getBackground() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("http://zyzz.appgame.com/", asked[0]);
			// The page names 貂蝉 and 刘备 as free: child 0 (刘备) has a badge, child 1 (李白) none, and
			// item 2 (貂蝉) holds the zhoumian drawable.
			assertNotNull(view.searchGrid.getChildAt(0).findViewById(R.id.up_icon).getBackground());
			assertNull(view.searchGrid.getChildAt(1).findViewById(R.id.up_icon).getBackground());
			assertEquals(R.drawable.zhoumian, ((ImageText.Item) view.searchGrid.getItems().get(2)).badge);
		} finally {
			// The proxy properties are JVM-wide, so they are cleared even when an assertion fails.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}
