/*
 * Robolectric tests of the DTH tab against the stub backend. Helpers pick an operator from the
 * list dialog, fill number and amount, and walk through the proceed, By Online and confirm steps.
 * The tests cover the wallet, SMS, guest-payment and login routes, the field checks and the
 * number-length bounds, and check the backend requests, balances, recorded SMS, wallet payments
 * and local tables.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.telephony.SmsManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Catalog;
import backend.Contacts;
import backend.Launcher;
import backend.MailServer;
import backend.Wallet;

@RunWith(AppTestRunner.class)
public class DthRechargeTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	/**
	 * Creates the table if it is missing, with the one varchar column, inserts the value, and
	 * closes the handle it got.
	 */
	static void row(String table, String column, String value) {
		SQLiteDatabase db = StartTest.db();
		db.execSQL("create table if not exists " + table + "(" + column + " varchar);");
		ContentValues v = new ContentValues();
		v.put(column, value);
		db.insert(table, null, v);
		db.close();
	}

	/** From the start, the user taps the DTH tab. */
	static Activity dthTab() {
		// Each call launches a fresh home screen, which lets tests check what the tab keeps
		// between launches.
		Activity home = Launcher.launch();
		home.findViewById(R.id.dthtab).performClick();
		return Launcher.follow(home);
	}

	/** Picks the operator from the "Select Network" list and fills number and amount. */
	static void fill(Activity a, String network, String number, String amount) {
		if (network != null) {
			// A touch-down on the network field opens the operator list dialog.
			a.findViewById(R.id.networkprovider).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.operatorList);
			// Every item whose text contains the network name is clicked, not only the first; a
			// null network keeps the current operator.
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				if (list.getAdapter().getItem(i).toString().contains(network))
					list.performItemClick(null, i, i);
		}
		((EditText) a.findViewById(R.id.rechargenumber)).setText(number);
		((EditText) a.findViewById(R.id.rechargeamount)).setText(amount);
	}

	/**
	 * Settling after the click lets the work that the click started run before the test reads
	 * results.
	 */
	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		Launcher.settle();
	}

	/** Proceed, "By Online" in the choice, proceed in the confirmation: the response dialog. */
	static Dialog byOnline(Activity a) {
		a.findViewById(R.id.proceed).performClick();
		Launcher.settle();
		// Settling between the steps makes the next dialog the latest one before it is looked up.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.settle();
		click(ShadowDialog.getLatestDialog(), R.id.confirmproceed);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void memberRechargesDthFromTheWalletAndSavesTheNumber() throws Exception {
		StartTest.logIn("9876543210");
		row("mail", "Email", "ravi@mail.example");
		MailServer.start();
		try {
			Activity a = dthTab();
			fill(a, "TATA SKY", "1012345678", "300");
			Dialog response = byOnline(a);
			assertEquals("SUCCESS", ((TextView) response.findViewById(R.id.rechargestatusicon)).getText().toString());
			// The request carries the operator code TS, then the number and the amount; the
			// balance drops from 1500 to 1200.
			assertTrue(BackEnd.requests.contains("/API/doezrecharge.aspx?fromno=9876543210&message=TP%20TS%201012345678%20300"));
			assertEquals(1200, BackEnd.accounts.get("9876543210").balance);
			((CheckBox) response.findViewById(R.id.addconnectionschecklist)).setChecked(true);
			// Ticking the box on the response dialog saves the number into connectionslist.
			assertEquals(1, StartTest.db().query("connectionslist", null, "Number='1012345678'", null, null, null, null).getCount());
			// The recharge mail is sent because a stored address was put in the mail table above.
			assertTrue(MailServer.received(1)[0].getSubject().contains("Recharge Transactions"));
		} finally {
			MailServer.stop();
		}
	}

	@Test
	public void fieldChecksShowTheCodesMessagesAndSendNothing() {
		StartTest.logIn("9876543210");
		Activity a = dthTab();
		// Each case is network, number, amount and expected toast; a six-digit number is too short
		// for the chosen operator.
		String[][] cases = { { null, "", "300", "Enter your Recharge Number" },
				{ "TATA SKY", "101234", "300", "Enter Valid Recharge Number !!" },
				{ null, "1012345678", "", "Enter your Recharge Amount" } };
		for (String[] c : cases) {
			fill(a, c[0], c[1], c[2]);
			a.findViewById(R.id.proceed).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		((EditText) a.findViewById(R.id.networkprovider)).setText("");
		// The network field was cleared just above and fill with null does not pick again, so only
		// the network check can fail.
		fill(a, null, "1012345678", "300");
		a.findViewById(R.id.proceed).performClick();
		assertEquals("Select your Network", ShadowToast.getTextOfLatestToast());
		// None of the refused attempts may reach the recharge endpoint.
		assertTrue(BackEnd.requests.stream().noneMatch(r -> r.contains("doezrecharge")));
	}

	@Test
	public void smsRouteSendsTheRechargeAsAnSms() {
		// A serviceoption row sends the recharge as an SMS, so it needs no login; the text is TP,
		// the operator code, the number and the amount.
		row("customer2", "serviceoption", "1");
		Activity a = dthTab();
		fill(a, "DISH TV DTH", "30112345678", "250");
		a.findViewById(R.id.proceed).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.confirmproceed);
		assertEquals("TP DT 30112345678 250", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertEquals("9000000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Request Sent !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestPaysOnThePaymentPage() {
		// With the guest option ticked, proceed opens the payment page directly, and the wallet
		// records the number as phone and the operator code as pdt.
		StartTest.logIn("9876543210");
		Activity a = dthTab();
		((RadioButton) a.findViewById(R.id.guestaccount)).setChecked(true);
		fill(a, "TATA SKY", "1012345678", "199");
		a.findViewById(R.id.proceed).performClick();
		Activity page = Launcher.follow(a);
		assertEquals(RechargeActivity.class, page.getClass());
		assertEquals("1012345678", Wallet.payments.get(0).get("phone"));
		assertEquals("TS", Wallet.payments.get(0).get("pdt"));
		assertFalse(BackEnd.plain.toString().contains("payment.aspx"));
	}

	@Test
	public void inactiveGuestGetsTheActivationDialog() throws Exception {
		// This number's stub account leads to the activation dialog instead of a payment.
		StartTest.logIn("9000011111");
		Activity a = dthTab();
		((RadioButton) a.findViewById(R.id.guestaccount)).setChecked(true);
		fill(a, "TATA SKY", "1012345678", "199");
		a.findViewById(R.id.proceed).performClick();
		assertTrue(Wallet.payments.isEmpty());
		MailServer.start();
		AccountTest.type(ShadowDialog.getLatestDialog(), R.id.activationemail, "sita@mail.example");
		click(ShadowDialog.getLatestDialog(), R.id.clickhere);
		assertTrue(AccountTest.subjects(2).contains("sita@mail.example QUICKTOPUP Activation Request submitted"));
		MailServer.stop();
	}

	@Test
	public void theTabRemembersTheGuestChoice() {
		Activity a = dthTab();
		((RadioButton) a.findViewById(R.id.guestaccount)).setChecked(true);
		// Relaunching the tab shows the guest option still ticked.
		a = dthTab();
		assertTrue(((RadioButton) a.findViewById(R.id.guestaccount)).isChecked());
	}

	@Test
	public void pickedContactGetsTheDthOperatorTheServerNames() {
		Activity a = dthTab();
		a.findViewById(R.id.contactbutton).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		// The picked contact's "+91 104-000 0001" is entered as 1040000001, and the operator is
		// then looked up with find_operator for that number.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Contacts.add("Mani", "+91 104-000 0001")));
		Activity tab = Launcher.follow(a);
		assertEquals("1040000001", ((EditText) tab.findViewById(R.id.rechargenumber)).getText().toString());
		assertEquals("TATA SKY", ((EditText) tab.findViewById(R.id.networkprovider)).getText().toString());
		assertTrue(BackEnd.requests.contains("/find_operator.aspx?phone=1040000001"));
	}

	@Test
	public void aShortWalletShowsFailureAndKeepsTheBalance() {
		// A balance of 100 cannot cover 300, so the response is FAILURE and the balance stays at
		// 100.
		BackEnd.addAccount("mani", "9111111111", "mani123", "Retailer", true, 100, "");
		StartTest.logIn("9111111111");
		Activity a = dthTab();
		fill(a, "TATA SKY", "1012345678", "300");
		Dialog response = byOnline(a);
		assertEquals("FAILURE", ((TextView) response.findViewById(R.id.rechargestatusicon)).getText().toString());
		assertEquals(100, BackEnd.accounts.get("9111111111").balance);
	}

	@Test
	public void theRechargeGoesOnAfterLogin() {
		Activity a = dthTab();
		fill(a, "TATA SKY", "1012345678", "300");
		a.findViewById(R.id.proceed).performClick();
		// Without a login, proceed leads to Login; after login the confirmation dialog comes
		// straight up, and confirming it charges the wallet.
		Activity login = Launcher.follow(a);
		((EditText) login.findViewById(R.id.username1)).setText("ravi");
		((EditText) login.findViewById(R.id.password1)).setText("ravi123");
		login.findViewById(R.id.loginmake).performClick();
		Launcher.follow(login);
		click(ShadowDialog.getLatestDialog(), R.id.confirmproceed);
		assertTrue(BackEnd.requests.contains("/API/doezrecharge.aspx?fromno=9876543210&message=TP%20TS%201012345678%20300"));
		assertEquals(1200, BackEnd.accounts.get("9876543210").balance);
	}

	@Test
	public void numberLengthFollowsTheServersMinimumAndMaximum() {
		// The operator is added with bounds 10 and 12, so a 13-digit number is refused and an
		// 11-digit one goes through the SMS route.
		Catalog.addOperator("VIDEOCON DTH", "VT", "dth", "10", "12");
		row("customer2", "serviceoption", "1");
		Activity a = dthTab();
		fill(a, "VIDEOCON DTH", "1234567890123", "150");
		a.findViewById(R.id.proceed).performClick();
		assertEquals("Enter Valid Recharge Number !!", ShadowToast.getTextOfLatestToast());
		fill(a, null, "12345678901", "150");
		a.findViewById(R.id.proceed).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.confirmproceed);
		assertEquals("TP VT 12345678901 150", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}
}
