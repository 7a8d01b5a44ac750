/*
 * Keeps one shared SQLite connection behind a reference count. open and close bracket a span of
 * work, query does its own open and close around its cursor, and the connection is released only
 * when the count returns to zero. The helper runs the schema script when the database is first
 * created and is rebuilt whenever AppUtil.context changes.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's SQLite database, created on first use from the schema script in assets. open and close
 * nest; a query made while it is closed opens it for that query only.
 */
public class MyDBManager {
	public interface RowCallback {
		void onRow(Cursor c);
	}

	static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			// Version 1 with an empty onUpgrade, so raising the version would run no migration.
			super(context, "zyzz.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try (InputStream in = AppUtil.context.getAssets().open("schema.sql")) {
				// The script is split at every semicolon, so no statement may contain a semicolon
				// inside a string or a trigger body.
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";");
				while (scanner.hasNext()) {
					String sql = scanner.next().trim();
					// Skips the empty piece after the last semicolon and any gaps that hold only
					// whitespace.
					if (sql.length() > 0) {
						db.execSQL(sql);
					}
				}
			} catch (IOException e) {
				// Rethrown unchecked, so the failure surfaces from getWritableDatabase, which
				// calls onCreate.
				throw new IllegalStateException("schema.sql", e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	static Helper helper;
	static Context helperContext;
	static SQLiteDatabase database;
	static int openCount = 0;

	public static synchronized SQLiteDatabase getDatabase() {
		// A new application context (a new process) gets a new helper.
		if (helperContext != AppUtil.context) {
			helper = new Helper(AppUtil.context);
			helperContext = AppUtil.context;
			database = null;
			openCount = 0;
		}
		if (database == null) {
			database = helper.getWritableDatabase();
		}
		return database;
	}

	public static synchronized void open() {
		getDatabase();
		openCount++;
	}

	public static synchronized void close() {
		// Extra closes at zero are ignored, so the count never goes negative; the connection
		// closes only on the call that takes the count from 1 to 0.
		if (openCount > 0 && --openCount == 0) {
			helper.close();
			database = null;
		}
	}

	public static void query(String sql, RowCallback callback) {
		query(sql, null, callback);
	}

	/**
	 * Runs the callback for every row before it returns; the callback may query again.
	 */
	public static void query(String sql, String[] args, RowCallback callback) {
		// Counting this query lets nested queries from the callback share the same connection
		// instead of closing it under the outer cursor.
		open();
		try (Cursor c = getDatabase().rawQuery(sql, args)) {
			while (c.moveToNext()) {
				callback.onRow(c);
			}
		} finally {
			close();
		}
	}

	/**
	 * A missing column or a NULL gives "".
	 */
	public static String getString(Cursor c, String column) {
		int index = c.getColumnIndex(column);
		// getColumnIndex returns -1 for an unknown column, which is handled the same as NULL.
		String value = index < 0 ? null : c.getString(index);
		return value == null ? "" : value;
	}

	public static int getInt(Cursor c, String column) {
		return c.getInt(c.getColumnIndexOrThrow(column));
	}

	public static long getLong(Cursor c, String column) {
		return c.getLong(c.getColumnIndexOrThrow(column));
	}

	public static int getDrawableId(Cursor c, String column) {
		return AppUtil.getDrawableId(getString(c, column));
	}

	public static int getMaxValue(String table, String column) {
		// A one-element array lets the anonymous callback write the result; it stays 0 if no row
		// is read.
		final int[] max = {0};
		query(String.format("select max(%s) as m from %s", column, table), new RowCallback() {
			@Override
			public void onRow(Cursor c) {
				max[0] = getInt(c, "m");
			}
		});
		return max[0];
	}

	public static String quote(String s) {
		return DatabaseUtils.sqlEscapeString(s);
	}

	/**
	 * The body of an SQL in (...) list: each name quoted, joined with commas.
	 */
	public static String joinNames(ArrayList<String> names) {
		StringBuilder sb = new StringBuilder();
		for (String name : names) {
			// A comma goes before every name but the first, so a and b give 'a','b', and an empty
			// list gives an empty string.
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(quote(name));
		}
		return sb.toString();
	}
}
