/*
 * Robolectric tests of the recharge transactions screen. Transactions are seeded into the back
 * end's wallet, a member is logged in through the app database, and the screen is opened from
 * home. The tests check the balance and rows shown, the filter dialog's searches, and the SMS and
 * login paths. They also check what tapping a row or its ticket button does: refilling the mobile,
 * bill or DTH tab and proceeding, mailing a complaint, or asking the user to wait. A back end and
 * a mail server start before each test and stop after it.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Launcher;
import backend.MailServer;
import backend.Wallet;

@RunWith(AppTestRunner.class)
public class TransactionsTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
		MailServer.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
		MailServer.stop();
	}

	/** A transaction the server holds for the member with mobile owner. */
	static void recorded(String owner, String number, String network, long amount, String status, long balance) {
		Wallet.Txn t = new Wallet.Txn();
		t.owner = owner;
		t.rtype = "Recharge";
		t.number = number;
		t.network = network;
		t.amount = amount;
		t.status = status;
		t.balance = balance;
		t.date = "14-12-2026 10:15:00";
		// The id comes from the list size before the add, so within one test the first seeded
		// transaction gets 500 and the second 501.
		t.orderId = "50" + Wallet.transactions.size();
		Wallet.transactions.add(t);
	}

	/** Ravi (logged in) with a successful Airtel recharge and a failed Tata Sky one, the newest first on screen. */
	static Activity openTransactions() {
		// These are seeded oldest first and the screen lists newest first, so the failed one
		// becomes row 0.
		recorded("9876543210", "9876512345", "AT", 20, "SUCCESS", 1480);
		recorded("9876543210", "10412345678", "TS", 50, "FAILURE", 1480);
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		home.findViewById(R.id.rechargetransactions).performClick();
		return Launcher.follow(home);
	}

	static View row(Activity screen, int i) {
		ListView list = screen.findViewById(R.id.detailslist);
		// Rows are built straight from the adapter, so no layout pass is needed to read them.
		return list.getAdapter().getView(i, null, list);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String stored(String table) {
		// Reads the first column of the first row, or null for an empty table, which suits the
		// single-value tables the tabs fill.
		Cursor c = StartTest.db().rawQuery("select * from " + table, null);
		return c.moveToFirst() ? c.getString(0) : null;
	}

	@Test
	public void memberSeesWalletBalanceAndRecordedRecharges() {
		Activity screen = openTransactions();
		assertEquals("RechargeTransaction", screen.getClass().getSimpleName());
		assertEquals("Your PAYWALLET Balance \u20b9 1500.0000", StartTest.text(screen, R.id.walletcashbalance));
		// The last transactions are requested by user name, and neither that request nor a phone
		// query shows in the plain traffic.
		assertTrue(BackEnd.requests.contains("/API/last5.aspx?user=ravi"));
		assertFalse(BackEnd.plain.toString().contains("last5") || BackEnd.plain.toString().contains("phno="));
		assertEquals(3, ((ListView) screen.findViewById(R.id.detailslist)).getAdapter().getCount());
		View failed = row(screen, 0), done = row(screen, 1);
		assertEquals("10412345678", text(failed, R.id.operatornumber));
		// A failed row shows the full operator name for its short code, red status text and a Re
		// Process action, while a successful row offers Create Ticket.
		assertEquals("TATA SKY", text(failed, R.id.operatorid));
		assertEquals("Rs 50", text(failed, R.id.amountvolume));
		assertEquals("FAILURE", text(failed, R.id.rechargestatus));
		assertEquals(screen.getResources().getColor(android.R.color.holo_red_dark),
				((TextView) failed.findViewById(R.id.rechargestatus)).getCurrentTextColor());
		assertEquals("Re Process", text(failed, R.id.ticketstatus));
		assertEquals("AIRTEL", text(done, R.id.operatorid));
		assertEquals("SUCCESS", text(done, R.id.rechargestatus));
		assertEquals("Create Ticket", text(done, R.id.ticketstatus));
		// The balance prints as a double, so 1480 becomes 1480.0, and the date keeps only the part
		// before the time.
		assertEquals("Rs 1480.0", text(done, R.id.balance));
		assertEquals("14-12-2026", text(done, R.id.date));
		assertEquals("Click Plans To Recharge!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuIsRebuiltWhenTheServerCannotBeReached() {
		Activity screen = openTransactions();
		// With the server stopped, rebuilding the options menu leaves the static balance empty.
		BackEnd.stop();
		screen.invalidateOptionsMenu();
		Launcher.settle();
		assertEquals("", RechargeTransaction.balance);
	}

	@Test
	public void smsRouteAsksForTheTransactionsBySms() {
		ContentValues sms = new ContentValues();
		sms.put("serviceoption", "1");
		StartTest.db().execSQL("create table if not exists customer2(serviceoption varchar);");
		// A serviceoption '1' row selects the SMS route, so the button sends the request by SMS
		// and shows a toast instead of opening a screen.
		StartTest.db().insert("customer2", null, sms);
		Activity home = Launcher.launch();
		home.findViewById(R.id.rechargetransactions).performClick();
		assertEquals("TP LT", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertEquals("Last Transactions will receive as a SMS !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginComesFirstWhenNotLoggedIn() {
		Activity home = Launcher.launch();
		home.findViewById(R.id.rechargetransactions).performClick();
		Activity login = Launcher.follow(home);
		assertEquals("Login", login.getClass().getSimpleName());
		((EditText) login.findViewById(R.id.username1)).setText("ravi");
		((EditText) login.findViewById(R.id.password1)).setText("ravi123");
		// After logging in, the app goes straight on to the transactions screen that was asked
		// for.
		login.findViewById(R.id.loginmake).performClick();
		Activity screen = Launcher.follow(login);
		assertEquals("RechargeTransaction", screen.getClass().getSimpleName());
		assertEquals("Your PAYWALLET Balance \u20b9 1500.0000", StartTest.text(screen, R.id.walletcashbalance));
	}

	@Test
	public void filterByNumberOrCredit() {
		Activity screen = openTransactions();
		shadowOf(screen).clickMenuItem(R.id.action_refresh123);
		Dialog filter = ShadowDialog.getLatestDialog();
		((RadioGroup) filter.findViewById(R.id.transactiongroup)).check(R.id.rechargehistory);
		// The recharge history option reveals the number field, and pressing OK while it is empty
		// stops at a toast.
		assertEquals(View.VISIBLE, filter.findViewById(R.id.customernumber).getVisibility());
		filter.findViewById(R.id.customerok).performClick();
		assertEquals("Enter Recharge Number", ShadowToast.getTextOfLatestToast());

		((EditText) filter.findViewById(R.id.customernumber)).setText("9876512345");
		filter.findViewById(R.id.customerok).performClick();
		Launcher.settle();
		// The number search calls searchphno and replaces the list, leaving two rows.
		assertTrue(BackEnd.requests.contains("/api/searchphno.aspx?user=ravi&no=9876512345"));
		assertEquals(2, ((ListView) screen.findViewById(R.id.detailslist)).getAdapter().getCount());
		assertEquals("AIRTEL", text(row(screen, 0), R.id.operatorid));

		shadowOf(screen).clickMenuItem(R.id.action_refresh123);
		filter = ShadowDialog.getLatestDialog();
		((RadioGroup) filter.findViewById(R.id.transactiongroup)).check(R.id.credittransactions);
		filter.findViewById(R.id.customerok).performClick();
		Launcher.settle();
		assertTrue(BackEnd.requests.contains("/API/last5.aspx?user=rechargeportal"));
		assertEquals("No Transactions Found !!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.membermessage)).getText().toString());
	}

	@Test
	public void backingOutOfTheContactPickerKeepsTheScreen() {
		Activity screen = openTransactions();
		shadowOf(screen).clickMenuItem(R.id.action_refresh123);
		ShadowDialog.getLatestDialog().findViewById(R.id.contactbutton8).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		// Cancelling the picker with null data must leave the screen open.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void tappingARowFillsTheRechargeTab() {
		Activity screen = openTransactions();
		// Row 1 is the successful mobile recharge, and tapping it restarts home on the mobile tab
		// with number, operator and amount stored.
		row(screen, 1).performClick();
		Activity home = Launcher.follow(screen);
		assertEquals(MainActivity.class, home.getClass());
		assertEquals("2", home.getIntent().getStringExtra("setId"));
		assertEquals("9876512345", stored("number11"));
		assertEquals("AIRTEL", stored("circle1"));
		assertEquals("20", stored("amount1"));
		MobileRechargeTest.proceed(home).findViewById(R.id.confirmproceed).performClick();
		Launcher.settle();
		// The recharge message is URL-encoded with %20 between prefix, code, number and amount.
		assertTrue(BackEnd.requests.contains("/API/doezrecharge.aspx?fromno=9876543210&message=TP%20AT%209876512345%2020"));
	}

	@Test
	public void aPostpaidRowFillsTheBillTab() {
		// These two bills are seeded before openTransactions adds its two, so with newest first
		// the 449 bill is row 3 and the 399 bill is row 2.
		recorded("9876543210", "9841012345", "ATP", 449, "FAILURE", 1480);
		recorded("9876543210", "9841122334", "ATP", 399, "FAILURE", 1480);
		RechargeScreen2.operatorIndex = RechargeScreen2.selectedIndex = 0; // a fresh process: no bill operator picked
		Activity screen = openTransactions();
		row(screen, 3).performClick();
		Activity home = Launcher.follow(screen);
		// setId 1 opens the bill tab, and the network field is filled from the row's short code.
		assertEquals("1", home.getIntent().getStringExtra("setId"));
		assertEquals("9841012345", StartTest.text(home, R.id.rechargenumber));
		assertEquals("449", StartTest.text(home, R.id.rechargeamount));
		assertEquals("AIRTEL POST  PAID", StartTest.text(home, R.id.networkprovider));
		// back without paying, another row: the tab holds that row alone and Proceed charges it
		home.findViewById(R.id.rechargetransactions).performClick();
		screen = Launcher.follow(home);
		row(screen, 2).performClick();
		home = Launcher.follow(screen);
		assertEquals("9841122334", StartTest.text(home, R.id.rechargenumber));
		assertEquals("399", StartTest.text(home, R.id.rechargeamount));
		// The circle is picked by hand before proceeding, and the last wallet transaction must be
		// the second bill alone.
		PostpaidTest.pick(home, R.id.circleprovider, R.id.circlelist1, "Chennai");
		MobileRechargeTest.proceed(home).findViewById(R.id.confirmproceed).performClick();
		Launcher.settle();
		Wallet.Txn paid = Wallet.transactions.get(Wallet.transactions.size() - 1);
		assertEquals("9841122334 ATP 399", paid.number + " " + paid.network + " " + paid.amount);
	}

	@Test
	public void reProcessOfADthRowFillsTheDthTabAndProceeds() {
		// Seeded before the other two, this DTH row is row 2, and its Re Process button refills
		// the DTH tab (setId 3) before the online payment sends the recharge.
		recorded("9876543210", "02012345678", "DT", 150, "FAILURE", 1480);
		Activity screen = openTransactions();
		row(screen, 2).findViewById(R.id.ticketstatus).performClick();
		Activity home = Launcher.follow(screen);
		assertEquals("3", home.getIntent().getStringExtra("setId"));
		assertEquals("02012345678", stored("number21"));
		assertEquals("DISH TV DTH", stored("circle2"));
		DthRechargeTest.byOnline(home);
		assertTrue(BackEnd.requests.contains("/API/doezrecharge.aspx?fromno=9876543210&message=TP%20DT%2002012345678%20150"));
	}

	@Test
	public void createTicketMailsTheComplaint() throws Exception {
		Activity screen = openTransactions();
		// Create Ticket prefills the member name and a complaint describing the row; even with the
		// email cleared, submitting still mails the support address.
		row(screen, 1).findViewById(R.id.ticketstatus).performClick();
		Dialog ticket = ShadowDialog.getLatestDialog();
		assertEquals("ravi", ((EditText) ticket.findViewById(R.id.supportname)).getText().toString());
		assertTrue(((EditText) ticket.findViewById(R.id.supportcomplaint)).getText().toString()
				.startsWith("Network: AIRTEL\nRecharge Number: 9876512345\nAmount: 20"));
		((EditText) ticket.findViewById(R.id.supportemailaddress)).setText("");
		ticket.findViewById(R.id.supportsubmit).performClick();
		assertEquals("Ticket has been sent !!",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.membermessage)).getText().toString());
		MimeMessage mail = MailServer.received(1)[0];
		assertEquals("Recharge Complaint Reg - Name: ravi Mobile Number: 9876543210", mail.getSubject());
		assertEquals("support@recharge.example", mail.getAllRecipients()[0].toString());
	}

	@Test
	public void aPendingRowAsksToWait() {
		// Seeded first, the pending row is row 2, and its ticket button only shows a toast.
		recorded("9876543210", "9876512345", "AT", 30, "PENDING", 1470);
		Activity screen = openTransactions();
		assertEquals("Processing..", text(row(screen, 2), R.id.ticketstatus));
		row(screen, 2).findViewById(R.id.ticketstatus).performClick();
		assertEquals("Wait for a Minute!!", ShadowToast.getTextOfLatestToast());
	}
}
