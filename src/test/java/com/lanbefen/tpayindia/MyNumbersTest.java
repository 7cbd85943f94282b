package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Contacts;
import backend.Launcher;

@RunWith(AppTestRunner.class)
public class MyNumbersTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset(null);
		BackEnd.start();
		Contacts.install();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	static void save(String number, String network) {
		SQLiteDatabase db = StartTest.db();
		db.execSQL("create table if not exists connectionslist(Number varchar,Network varchar);");
		ContentValues row = new ContentValues();
		row.put("Number", number);
		row.put("Network", network);
		db.insert("connectionslist", null, row);
	}

	static Activity myNumbers() {
		Activity home = Launcher.launch();
		home.findViewById(R.id.addnumbers).performClick();
		return Launcher.follow(home);
	}

	static View row(Activity my, int position) {
		ListView list = (ListView) my.findViewById(R.id.myconnectionslist);
		return list.getAdapter().getView(position, null, list);
	}

	static String label(View row) {
		return ((TextView) row.findViewById(R.id.connectionsnumbers)).getText().toString();
	}

	@Test
	public void homeButtonListsSavedNumbersNewestFirstWithContactNames() {
		Contacts.add("Amma", "+91 98765-43210");
		save("9876543210", "AIRTEL");
		save("9123456789", "TATA SKY");
		Activity my = myNumbers();
		assertEquals(MyConnections.class, my.getClass());
		assertEquals("9123456789", label(row(my, 0)));
		assertEquals("Amma", label(row(my, 1)));
		ImageView icon = (ImageView) row(my, 1).findViewById(R.id.connectionsnetwork);
		assertEquals(R.drawable.airtel, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("Click Connection to Recharge", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noSavedNumbersSaysSo() {
		Activity my = myNumbers();
		assertEquals(MyConnections.class, my.getClass());
		assertEquals(0, ((ListView) my.findViewById(R.id.myconnectionslist)).getCount());
		assertEquals("No Connections Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingASavedNumberOpensTheRechargeTabOfItsNetworkFilledIn() {
		Contacts.add("Dish at home", "1234567890");
		save("1234567890", "TATA SKY");
		Activity my = myNumbers();
		assertEquals("Dish at home", label(row(my, 0)));
		row(my, 0).performClick();
		Intent tab = Launcher.follow(my).getIntent();
		assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
		assertEquals("3", tab.getStringExtra("setId"));
		assertEquals("yes", tab.getStringExtra("Connections"));
		assertEquals("1234567890", tab.getStringExtra("ConnectionsNumber"));
		assertEquals("TATA SKY", tab.getStringExtra("ConnectionsNetwork"));
	}
}
