/*
 * Runs the app from its launcher offline, with one hero row in the database, and records two
 * screens: the welcome screen, then the tab screen that the main activity opens first.
 */
package com.jalletia.zyzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.util.MyDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: Robolectric is the host that runs the app here. It starts the launcher, lets
 * its delay pass, and prints and saves each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		// The host here has no network: the app sees it offline and skips its page fetches.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// No game rows ship with the app: the run brings one hero for the welcome screen.
		MyDBManager.getDatabase().execSQL("insert into hero (name, icon, info) values (?, ?, ?)",
				new Object[] {"阿瑞斯", "login", "远古战神，擅长冲锋陷阵"});
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		show("welcome", welcome);
		// One second of main-looper time lets the welcome screen's delayed start of the next
		// activity run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// MainActivity starts a tab screen as soon as it is set up, and that intent builds the
		// GameDataActivity shown as main.
		Intent tab = shadowOf(main).getNextStartedActivity();
		show("main", Robolectric.buildActivity(GameDataActivity.class, tab).setup().get());
	}

	static void show(String name, Activity activity) throws Exception {
		// Uses the decor view as setup measured it; a zero width or height would make createBitmap
		// throw.
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println(name + ": " + texts);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// PNGs go under target/screens, which is created if missing, one file per name,
		// overwriting the file from an earlier run.
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Depth-first walk that appends the text of each shown TextView as [text] in tree order.
	 */
	static void collect(View view, StringBuilder texts) {
		// isShown is false when the view or any ancestor is hidden, so text in hidden parts of the
		// tree is left out.
		if (view instanceof TextView && view.isShown()) {
			texts.append('[').append(((TextView) view).getText()).append("] ");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
