/*
 * Robolectric tests for the saved-numbers screens: listing, tapping to recharge, adding by hand or
 * from contacts, refusing duplicates, removing, and the member panel's contact picker. Each test
 * starts a backend with no stub file, calls Contacts.install and clears two static selections the
 * app keeps across screens. Tests that need stub accounts reset again. The save helper puts rows
 * straight into connectionslist, myNumbers and addScreen reach the screens from home, row renders
 * a list row from the adapter, and saved reads the table back as one sorted string.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Catalog;
import backend.Contacts;
import backend.Launcher;

@RunWith(AppTestRunner.class)
public class MyNumbersTest {

	@Before
	public void serverUp() throws Exception {
		// No stub file is loaded here. Tests that need the stub accounts reload it with
		// stubs/backend.txt.
		BackEnd.reset(null);
		BackEnd.start();
		Contacts.install();
		ExtraConnectionsAdd.selectedNetwork = null; // a fresh process: the picker's kept network is gone
		RechargeScreen2.operatorIndex = RechargeScreen2.selectedIndex = 0; // nor the bill tab's operator
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	static void save(String number, String network) {
		SQLiteDatabase db = StartTest.db();
		// The table is created if missing, so numbers can be saved before the app has ever made
		// it.
		db.execSQL("create table if not exists connectionslist(Number varchar,Network varchar);");
		ContentValues row = new ContentValues();
		row.put("Number", number);
		row.put("Network", network);
		db.insert("connectionslist", null, row);
	}

	static Activity myNumbers() {
		Activity home = Launcher.launch();
		// The home screen's add-numbers button starts MyConnections, which follow returns.
		home.findViewById(R.id.addnumbers).performClick();
		return Launcher.follow(home);
	}

	static View row(Activity my, int position) {
		ListView list = (ListView) my.findViewById(R.id.myconnectionslist);
		// The row view is built straight from the adapter with no recycled view, and position 0 is
		// the top row.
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
		// Numbers are listed newest first, so 9123456789, saved last, sits at 0. The row at 1
		// shows the contact name Amma, because +91 98765-43210 reduces to 9876543210.
		assertEquals("9123456789", label(row(my, 0)));
		assertEquals("Amma", label(row(my, 1)));
		ImageView icon = (ImageView) row(my, 1).findViewById(R.id.connectionsnetwork);
		// The row icon is the drawable for the saved network, AIRTEL here.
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
	public void tappingASavedNumberOpensTheRechargeTabOfItsNetworkFilledIn() throws Exception {
		Contacts.add("Dish at home", "1234567890");
		save("1234567890", "TATA SKY");
		Activity my = myNumbers();
		assertEquals("Dish at home", label(row(my, 0)));
		row(my, 0).performClick();
		Activity home = Launcher.follow(my);
		assertEquals(MainActivity.class, home.getClass());
		// Tapping the row opens MainActivity on the tab for the number's network, setId 3 for TATA
		// SKY, with number and network filled in.
		assertEquals("3", home.getIntent().getStringExtra("setId"));
		assertEquals("1234567890", ((EditText) home.findViewById(R.id.rechargenumber)).getText().toString());
		assertEquals("TATA SKY", ((EditText) home.findViewById(R.id.networkprovider)).getText().toString());

		// Second part: the stub is reloaded and AIRTEL LANDLINE is added to the operator catalog
		// with code ATL. The SMS route is switched on and a BSNL landline is saved, whose tab asks
		// for circle, amount and account.
		BackEnd.reset("stubs/backend.txt");
		Catalog.addOperator("AIRTEL LANDLINE", "ATL", "bill", "11", "11");
		PostpaidTest.smsRoute();
		save("04423456789", "BSNL LANDLINE");
		my = myNumbers();
		row(my, 0).performClick();
		home = Launcher.follow(my);
		PostpaidTest.pick(home, R.id.circleprovider, R.id.circlelist1, "Chennai");
		((EditText) home.findViewById(R.id.rechargeamount)).setText("520");
		home.findViewById(R.id.proceed).performClick();
		// Proceeding without the account number is refused before any confirmation.
		assertEquals("Enter PostPaid Account Number", ShadowToast.getTextOfLatestToast());
		((EditText) home.findViewById(R.id.postpaidaccount)).setText("77001");
		MobileRechargeTest.proceed(home).findViewById(R.id.confirmproceed).performClick();
		// The SMS lays out code, number, amount and account, then a trailing 4 that appears in
		// both landline messages with Chennai as the circle.
		assertEquals("TP BSL 04423456789 520 77001 4", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		// the landline picked before leaves no account check on the next operator
		save("04428765432", "AIRTEL LANDLINE");
		my = myNumbers();
		row(my, 0).performClick();
		home = Launcher.follow(my);
		// AIRTEL LANDLINE opens the tab with setId 1.
		assertEquals("1", home.getIntent().getStringExtra("setId"));
		assertEquals("04428765432", ((EditText) home.findViewById(R.id.rechargenumber)).getText().toString());
		assertEquals("AIRTEL LANDLINE", ((EditText) home.findViewById(R.id.networkprovider)).getText().toString());
		// the landline's 11 digits are its operator's length
		PostpaidTest.pick(home, R.id.circleprovider, R.id.circlelist1, "Chennai");
		((EditText) home.findViewById(R.id.rechargeamount)).setText("450");
		MobileRechargeTest.proceed(home).findViewById(R.id.confirmproceed).performClick();
		// With no account asked for, the account slot in the message is 0.
		assertEquals("TP ATL 04428765432 450 0 4", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void tickingSaveAfterARechargeOfASavedNumberSaysItExists() throws Exception {
		BackEnd.reset("stubs/backend.txt");
		StartTest.logIn("9876543210");
		save("9812345678", "AIRTEL");
		Activity home = Launcher.launch();
		MobileRechargeTest.fill(home, "AIRTEL", "9812345678", "100");
		MobileRechargeTest.proceed(home).findViewById(R.id.confirmproceed).performClick();
		// Settling lets the recharge finish, so the newest dialog is the response that holds the
		// save checkbox.
		Launcher.settle();
		((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.addconnectionschecklist)).setChecked(true);
		assertEquals("Connection Already Exists!!", ShadowToast.getTextOfLatestToast());
		// The table still holds only the row saved before the recharge.
		assertEquals("9812345678/AIRTEL;", saved());
	}

	static Activity addScreen() {
		Activity my = myNumbers();
		my.findViewById(R.id.addconnections).performClick();
		return Launcher.follow(my);
	}

	static void pickNetwork(Activity add, String network) {
		EditText field = (EditText) add.findViewById(R.id.networkprovider);
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		Dialog list = ShadowDialog.getLatestDialog();
		ListView networks = (ListView) list.findViewById(R.id.operatorList);
		// Unlike MobileRechargeTest.fill, this matches each list item, a map, on the exact value
		// of its circles key.
		for (int i = 0; i < networks.getCount(); i++)
			if (network.equals(((Map) networks.getItemAtPosition(i)).get("circles")))
				networks.performItemClick(null, i, i);
	}

	static String saved() {
		// Rows come back ordered by Number and joined as Number/Network; the string is empty when
		// the table has none.
		Cursor c = StartTest.db().query("connectionslist", new String[] { "Number", "Network" }, null, null, null, null, "Number");
		StringBuilder out = new StringBuilder();
		while (c.moveToNext())
			out.append(c.getString(0)).append('/').append(c.getString(1)).append(';');
		return out.toString();
	}

	@Test
	public void addANumberByHandStoresAndListsIt() {
		Activity add = addScreen();
		assertEquals(ExtraConnectionsAdd.class, add.getClass());
		// The checks run number first, then network, each giving a toast that keeps the add screen
		// open.
		add.findViewById(R.id.connectbutton).performClick();
		assertEquals("Enter your Connection Number !!", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.rechargenumber)).setText("9988776655");
		add.findViewById(R.id.connectbutton).performClick();
		assertEquals("Enter your Connection Network!!", ShadowToast.getTextOfLatestToast());
		// The name is matched exactly, including its double space, and is stored as picked.
		pickNetwork(add, "AIRTEL POST  PAID");
		add.findViewById(R.id.connectbutton).performClick();
		Activity my = Launcher.follow(add);
		assertEquals(MyConnections.class, my.getClass());
		assertEquals("9988776655", label(row(my, 0)));
		assertEquals("9988776655/AIRTEL POST  PAID;", saved());
	}

	@Test
	public void guestsAccountMenuOnTheAddScreenLeadsToLogin() {
		Activity add = addScreen();
		// menu1 leaves the add screen where it is, while action_settings1 opens Login for a guest.
		assertEquals(add, DistributorTest.tapMenu(add, R.id.menu1));
		assertEquals(Login.class, DistributorTest.tapMenu(add, R.id.action_settings1).getClass());
	}

	@Test
	public void aNumberAlreadySavedIsNotAddedAgain() {
		save("9988776655", "AIRTEL");
		Activity add = addScreen();
		((EditText) add.findViewById(R.id.rechargenumber)).setText("9988776655");
		pickNetwork(add, "IDEA");
		// The duplicate check looks at the number alone. The same number under IDEA is refused,
		// and the AIRTEL row stays.
		add.findViewById(R.id.connectbutton).performClick();
		assertEquals("Connection Already Exists!!", ShadowToast.getTextOfLatestToast());
		assertEquals("9988776655/AIRTEL;", saved());
	}

	@Test
	public void aPickedContactFillsTheNumber() {
		Uri picked = Contacts.add("Ravi", "+91 91234-56789");
		Activity add = addScreen();
		// The network is picked before the contact, which shows that picking a contact keeps it.
		// The number +91 91234-56789 is filled in as 9123456789.
		pickNetwork(add, "VODAFONE");
		add.findViewById(R.id.contactbutton).performClick();
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals("9123456789", ((EditText) add.findViewById(R.id.rechargenumber)).getText().toString());
		assertEquals("VODAFONE", ((EditText) add.findViewById(R.id.networkprovider)).getText().toString());
	}

	@Test
	public void removeSelectedNumbers() {
		save("9000000011", "AIRTEL");
		save("9000000022", "IDEA");
		save("9000000033", "BSNL");
		Activity my = myNumbers();
		my.findViewById(R.id.removeconnections).performClick();
		// The remove button shows a spinner, which is dismissed once RemoveChoiceConnections
		// opens.
		Dialog spinner = ShadowDialog.getLatestDialog();
		Activity remove = Launcher.follow(my);
		assertEquals(RemoveChoiceConnections.class, remove.getClass());
		assertFalse(spinner.isShowing());
		assertEquals("Click Connection to Select", ShadowToast.getTextOfLatestToast());
		// Rows are newest first, so positions 0 and 2 are 9000000033 and 9000000011, and only
		// 9000000022 remains afterwards.
		row(remove, 0).performClick();
		row(remove, 2).performClick();
		remove.findViewById(R.id.removeconnectionsprocess).performClick();
		my = Launcher.follow(remove);
		assertEquals(MyConnections.class, my.getClass());
		assertEquals("9000000022", label(row(my, 0)));
		assertEquals("9000000022/IDEA;", saved());
	}

	@Test
	public void removeWithNothingSelectedKeepsEveryNumber() {
		save("9000000011", "AIRTEL");
		save("9000000022", "IDEA");
		Activity my = myNumbers();
		my.findViewById(R.id.removeconnections).performClick();
		Activity remove = Launcher.follow(my);
		row(remove, 0).performClick();
		// Leaving through the back button and reopening the remove screen drops the earlier
		// selection, so removing now deletes nothing.
		remove.findViewById(R.id.backtoconnection).performClick();
		my = Launcher.follow(remove);
		my.findViewById(R.id.removeconnections).performClick();
		remove = Launcher.follow(my);
		remove.findViewById(R.id.removeconnectionsprocess).performClick();
		Launcher.follow(remove);
		assertEquals("9000000011/AIRTEL;9000000022/IDEA;", saved());
	}

	@Test
	public void memberPanelDialogTakesTheNumberPickedFromContacts() {
		// A Distributor account is added to the backend and logged in before the member panel is
		// opened.
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Distributor", true, 1500, "");
		StartTest.logIn("9876543210");
		// The pick result is given as a URI under ContactsContract.Contacts, built from the id in
		// the URI that Contacts.add returned.
		Uri picked = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Contacts.add("Shop", "98400 12345").getLastPathSegment());
		Activity my = myNumbers();
		my.findViewById(R.id.slideclick).performClick();
		ListView menu = (ListView) my.findViewById(R.id.menu_listview);
		// The panel entry is found by its label, Customer Balance, and clicked to open its dialog.
		for (int i = 0; i < menu.getCount(); i++)
			if (((Selection) menu.getItemAtPosition(i)).getLabel().equals("Customer Balance"))
				menu.performItemClick(null, i, i);
		ShadowDialog.getLatestDialog().findViewById(R.id.contactbutton8).performClick();
		Intent pick = shadowOf(my).getNextStartedActivityForResult().intent;
		shadowOf(my).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		EditText number = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.customernumber);
		// The contact's 98400 12345 arrives with its space removed.
		assertEquals("9840012345", number.getText().toString());
		// Filling the number from a contact must leave no phno= text in BackEnd.plain.
		assertFalse(BackEnd.plain.toString().contains("phno="));
	}
}
