package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Launcher;

/** Issue 3: the home screen's side menu, its dialogs and the bottom bar, from the program's start. */
@RunWith(AppTestRunner.class)
public class MenuTest {

	static final String PKG = "com.lanbefen.tpayindia.";

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset(null);
		BackEnd.start();
		MainActivity.pinMode = 0;
		// The device's networks carry their type names, as a phone's do.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : cm.getAllNetworkInfo())
			ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	static SQLiteDatabase db() {
		return StartTest.db();
	}

	static int rows(String table) {
		return db().query(table, null, null, null, null, null, null).getCount();
	}

	static void put(String table, String column, String value) {
		SQLiteDatabase db = db();
		db.execSQL("create table if not exists " + table + "(" + column + " varchar);");
		ContentValues v = new ContentValues();
		v.put(column, value);
		db.insert(table, null, v);
	}

	static ListView openMenu(Activity home) {
		home.findViewById(R.id.slideclick).performClick();
		Launcher.settle();
		return (ListView) home.findViewById(R.id.menu_listview);
	}

	static List<String> labels(ListView menu) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			out.add(((Selection) menu.getAdapter().getItem(i)).getLabel());
		return out;
	}

	/** Opens the side menu on the given screen and taps the item with this label. */
	static void tap(Activity home, String label) {
		ListView menu = openMenu(home);
		int i = labels(menu).indexOf(label);
		assertTrue(label, i >= 0);
		menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
		Launcher.settle();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void type(Dialog d, int id, String text) {
		((EditText) d.findViewById(id)).setText(text);
	}

	static Intent started() {
		Launcher.settle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void aLockedAppAsksForThePinAtTheStart() {
		put("enable", "Enable", "1");
		put("lockmyapp", "Pin", "4321");
		Launcher.launch();
		Dialog unlock = dialog();
		assertTrue(unlock.isShowing());
		type(unlock, R.id.pinnumber, "1111");
		unlock.findViewById(R.id.pinnumberok).performClick();
		assertEquals("Your Pin Number is wrong !!", ShadowToast.getTextOfLatestToast());
		type(unlock, R.id.pinnumber, "4321");
		unlock.findViewById(R.id.pinnumberok).performClick();
		assertFalse(unlock.isShowing());
	}

	@Test
	public void planDetailsButtonFollowsTheRoute() {
		Activity home = Launcher.launch();
		home.findViewById(R.id.plansaltered).performClick();
		Intent plans = started();
		assertEquals(PKG + "PlanDetails", plans.getComponent().getClassName());
		assertEquals("direct", plans.getStringExtra("way"));
		put("customer2", "serviceoption", "1");
		home = Launcher.launch();
		home.findViewById(R.id.plansaltered).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Access Denied !!"));
	}
}
