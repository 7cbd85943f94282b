/*
 * Robolectric tests of the start screen, plus helpers that the other test classes call: db opens
 * the app database, logIn writes a login flag and mobile number into it, and text reads a
 * TextView. The tests cover the server announcement for guests, the member balance fetched from
 * the server, and an offline start that shows a fixed notice and clears the stored login. The back
 * end is reset with null and started before each test, and stopped after it.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Launcher;

@RunWith(AppTestRunner.class)
public class StartTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset(null);
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	static SQLiteDatabase db() {
		// Each call opens a new handle on the database the app uses; logIn closes its own, while
		// some callers chain calls without closing.
		return RuntimeEnvironment.getApplication().openOrCreateDatabase("Game", Context.MODE_PRIVATE, null);
	}

	/**
	 * A '1' row in checklogin marks the user as logged in, and the mobile table supplies the
	 * number; tables are created only if absent, so repeated calls add more rows.
	 */
	static void logIn(String mobile) {
		SQLiteDatabase db = db();
		db.execSQL("create table if not exists checklogin(logincheck varchar);");
		db.execSQL("create table if not exists mobile(MobileNumber varchar);");
		ContentValues login = new ContentValues();
		login.put("logincheck", "1");
		db.insert("checklogin", null, login);
		ContentValues number = new ContentValues();
		number.put("MobileNumber", mobile);
		db.insert("mobile", null, number);
		db.close();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void guestSeesTheServersAnnouncement() {
		BackEnd.announcement = "Festival offer today";
		Activity home = Launcher.launch();
		assertEquals(MainActivity.class, home.getClass());
		assertTrue(text(home, R.id.updateinfo).contains("Festival offer today"));
		// A guest gets no balance line at all.
		assertEquals(View.GONE, home.findViewById(R.id.balanceusername).getVisibility());

		// The announcement is read on every launch, so changing it and relaunching shows the new
		// text.
		BackEnd.announcement = "New DTH plans";
		home = Launcher.launch();
		assertTrue(text(home, R.id.updateinfo).contains("New DTH plans"));
	}

	@Test
	public void memberSeesTheBalanceTheServerHolds() {
		// The server holds 1500, which the home screen shows with the rupee sign and four
		// decimals.
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		logIn("9876543210");
		Activity home = Launcher.launch();
		assertEquals("Balance \u20B9 1500.0000", text(home, R.id.balanceusername));
		// The balance is requested by phone number, yet neither the query nor the balance appears
		// in the back end's plain traffic.
		assertTrue(BackEnd.requests.contains("/api/get_user.aspx?phno=9876543210"));
		assertFalse(BackEnd.plain.toString().contains("phno=") || BackEnd.plain.toString().contains("balance"));
	}

	@Test
	public void offlineStartShowsTheFixedAnnouncementAndClearsTheLogin() {
		logIn("9876543210");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, the launch shows a fixed notice, deletes every checklogin row and sends nothing
		// to the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity home = Launcher.launch();
		assertTrue(text(home, R.id.updateinfo).contains("Ensure Internet Connection available"));
		assertEquals(0, db().query("checklogin", null, null, null, null, null, null).getCount());
		assertTrue(BackEnd.requests.isEmpty());
	}
}
