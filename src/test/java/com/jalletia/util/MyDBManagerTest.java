/*
 * Tests the shared database helper: tables exist on first use, open and close calls are counted,
 * and a query can run inside another query's row callback, with names quoted for SQL. names
 * collects the name column of each row through query.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyDBManagerTest {
	static ArrayList<String> names(String sql) {
		final ArrayList<String> names = new ArrayList<String>();
		// query calls onRow once per row, with no explicit open around it.
		MyDBManager.query(sql, new MyDBManager.RowCallback() {
			@Override
			public void onRow(Cursor c) {
				names.add(MyDBManager.getString(c, "name"));
			}
		});
		return names;
	}

	@Test
	public void schemaIsCreatedOnceAndQueriesNeedNoOpen() {
		MyDBManager.getDatabase().execSQL("insert into rock (name) values ('a')");
		assertEquals(Arrays.asList("a"), names("select * from rock"));
		// A second query opens the same file again: the row is still there, the tables were not made anew.
		assertEquals(Arrays.asList("a"), names("select * from rock"));
		// After one insert the largest id is 1.
		assertEquals(1, MyDBManager.getMaxValue("rock", "id"));
	}

	@Test
	public void openAndCloseNest() {
		MyDBManager.open();
		MyDBManager.open();
		// Two opens need two closes: after the first close the database stays open.
		MyDBManager.close();
		assertTrue(MyDBManager.database.isOpen());
		MyDBManager.close();
		// Either a null field or a closed database passes.
		assertFalse(MyDBManager.database != null && MyDBManager.database.isOpen());
	}

	@Test
	public void aQueryMayRunInsideAnotherAndNamesAreQuoted() {
		// The doubled quote stores the name O'Neil.
		MyDBManager.getDatabase().execSQL("insert into hero (name) values ('O''Neil')");
		MyDBManager.getDatabase().execSQL("insert into hero_skill (hero, name) values ('O''Neil', 'x')");
		final ArrayList<String> skills = new ArrayList<String>();
		// joinNames must quote O'Neil so the in list stays valid SQL; the inner query then runs
		// while the outer cursor is still open.
		MyDBManager.query("select * from hero where name in (" + MyDBManager.joinNames(new ArrayList<String>(Arrays.asList("O'Neil", "b"))) + ")",
				new MyDBManager.RowCallback() {
					@Override
					public void onRow(Cursor c) {
						// quote must escape the apostrophe as well, or the inner select fails.
						skills.addAll(names("select * from hero_skill where hero = " + MyDBManager.quote(MyDBManager.getString(c, "name"))));
					}
				});
		assertEquals(Arrays.asList("x"), skills);
	}
}
