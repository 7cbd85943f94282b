/*
 * Robolectric tests of the postpaid bill tab, run against the stub back end. Each test opens the
 * tab from home and picks the operator and circle from list dialogs that open on touch. It then
 * fills number, amount and account, presses Proceed and confirms, and checks which path the app
 * took. The paths are the wallet payment over the server, the SMS route chosen by a customer2 row,
 * the guest payment page in a WebView, and the validation and activation dialogs. fillAndProceed
 * settles background work and returns the latest dialog, so callers can confirm or inspect
 * whatever appeared.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Contacts;
import backend.Launcher;
import backend.Wallet;

@RunWith(AppTestRunner.class)
public class PostpaidTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	static Activity billTab() {
		Activity home = Launcher.launch();
		home.findViewById(R.id.postpaidtab).performClick();
		// Clicking the postpaid tab starts a new home screen, and the followed activity holds the
		// bill fields.
		return Launcher.follow(home);
	}

	/** Touches the field and picks the entry from the list dialog it opens. */
	static void pick(Activity tab, int field, int list, String entry) {
		// These fields open their list on a touch-down event rather than a click, so a synthetic
		// ACTION_DOWN at the origin is dispatched.
		tab.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ListView view = (ListView) ShadowDialog.getLatestDialog().findViewById(list);
		// Items print like maps, so matching "=" + entry + "}" needs the entry to be the value
		// printed last, which stops a prefix such as a shorter name from matching; every match is
		// clicked, and none is clicked when the entry is absent.
		for (int i = 0; i < view.getCount(); i++)
			if (view.getItemAtPosition(i).toString().contains("=" + entry + "}"))
				view.performItemClick(null, i, i);
	}

	static Dialog fillAndProceed(Activity tab, String operator, String number, String amount, String account) {
		pick(tab, R.id.networkprovider, R.id.operatorList, operator);
		// The circle is always Chennai here, and an empty account argument leaves the account
		// field empty.
		pick(tab, R.id.circleprovider, R.id.circlelist1, "Chennai");
		((EditText) tab.findViewById(R.id.rechargenumber)).setText(number);
		((EditText) tab.findViewById(R.id.rechargeamount)).setText(amount);
		((EditText) tab.findViewById(R.id.postpaidaccount)).setText(account);
		tab.findViewById(R.id.proceed).performClick();
		// Settling lets background requests finish first, so the dialog returned is the one they
		// produced, not an earlier one.
		Launcher.settle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void memberPaysABillFromTheWallet() throws Exception {
		StartTest.logIn("9876543210");
		// A stored email lets the app mail the receipt to the mail server started next.
		DthRechargeTest.row("mail", "Email", "ravi@mail.example");
		backend.MailServer.start();
		Activity tab = billTab();
		Dialog confirm = fillAndProceed(tab, "AIRTEL POST  PAID", "9841012345", "200", "");
		// The confirmation shows the circle name with a leading space.
		assertEquals(" Chennai", ((EditText) confirm.findViewById(R.id.CircleConfirmation)).getText().toString());
		confirm.findViewById(R.id.confirmproceed).performClick();
		Launcher.settle();
		assertEquals("SUCCESS", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rechargestatusicon)).getText().toString());
		// The 200 bill takes the member's server balance to 1300, and the recharge endpoint's name
		// must not show up in the back end's plain traffic.
		assertEquals(1300, BackEnd.accounts.get("9876543210").balance);
		assertFalse(BackEnd.plain.toString().contains("doezrecharge"));
		// The wallet stores the short network code, not the operator name shown on the tab.
		assertEquals("9841012345 ATP 200", Wallet.transactions.get(0).number + " " + Wallet.transactions.get(0).network
				+ " " + Wallet.transactions.get(0).amount);
		assertEquals("ravi@mail.example NOVACHARGE Recharge Transactions\n", AccountTest.subjects(1));
		backend.MailServer.stop();
	}

	static void smsRoute() {
		StartTest.logIn("9876543210");
		// Logs in first, then adds a serviceoption '1' row to select the SMS route, with the
		// create guarded in case the table already exists.
		StartTest.db().execSQL("create table if not exists customer2(serviceoption varchar);");
		StartTest.db().execSQL("insert into customer2 values('1')");
	}

	@Test
	public void smsRouteSendsTheBillMessage() {
		smsRoute();
		Activity tab = billTab();
		fillAndProceed(tab, "BSNL LANDLINE", "04412345678", "450", "77001").findViewById(R.id.confirmproceed).performClick();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// The SMS joins prefix, operator code, number, amount, account and then the circle id.
		assertEquals("TP BSL 04412345678 450 77001 4", sms.getText());
		assertEquals("Request Sent !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactPickNamesTheOperatorAndTheCircleSendsItsId() {
		Contacts.install();
		smsRoute();
		Activity tab = billTab();
		tab.findViewById(R.id.contactbutton).performClick();
		Intent pick = shadowOf(tab).getNextStartedActivityForResult().intent;
		// Only a contact number is supplied, and the tab restarts with the network filled, so the
		// number alone decides the operator.
		shadowOf(tab).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Contacts.add("Bala", "+91 94410-12345")));
		tab = Launcher.follow(tab);
		assertEquals("BSNL POST  PAID", StartTest.text(tab, R.id.networkprovider));
		pick(tab, R.id.circleprovider, R.id.circlelist1, "Kolkatta");
		((EditText) tab.findViewById(R.id.rechargeamount)).setText("300");
		((EditText) tab.findViewById(R.id.postpaidaccount)).setText("55");
		tab.findViewById(R.id.proceed).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmproceed).performClick();
		// The Kolkatta pick makes the message end with circle id 12.
		assertEquals("TP BSP 9441012345 300 55 12", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void guestPaysTheBillOnThePaymentPage() {
		StartTest.logIn("9876543210");
		Activity tab = billTab();
		((RadioButton) tab.findViewById(R.id.guestaccount)).setChecked(true);
		// With the guest option checked, the payment goes to a web page instead of the wallet.
		fillAndProceed(tab, "BSNL POST  PAID", "9441012345", "300", "55");
		Activity page = Launcher.follow(tab);
		String url = shadowOf((WebView) page.findViewById(R.id.rechargewebview)).getLastLoadedUrl();
		// In the page URL, spaces in the operator name become plus signs, and the logged-in mobile
		// is sent as the email parameter.
		assertTrue(url, url.startsWith("https://") && url.endsWith("/payment.aspx?name=BSNL+POST++PAID&email=9876543210&amt=300&phone=9441012345&accno=55&circle=4&pdt=BSP"));
		assertEquals("9441012345 BSP", Wallet.payments.get(0).get("phone") + " " + Wallet.payments.get(0).get("pdt"));
	}

	@Test
	public void landlineNeedsTheAccountNumber() {
		StartTest.logIn("9876543210");
		Activity tab = billTab();
		// An empty account on a landline stops at a toast, before any wallet transaction is made.
		fillAndProceed(tab, "BSNL LANDLINE", "04412345678", "450", "");
		assertEquals("Enter PostPaid Account Number", ShadowToast.getTextOfLatestToast());
		assertTrue(Wallet.transactions.isEmpty());
	}

	@Test
	public void inactiveGuestRequestsActivation() throws Exception {
		StartTest.logIn("9000011111");
		Activity tab = billTab();
		((RadioButton) tab.findViewById(R.id.guestaccount)).setChecked(true);
		// Proceeding with this number opens the activation dialog and records no payment, and the
		// mail server is started only for the request that follows.
		Dialog activation = fillAndProceed(tab, "AIRTEL POST  PAID", "9841012345", "200", "");
		assertTrue(Wallet.payments.isEmpty());
		backend.MailServer.start();
		AccountTest.type(activation, R.id.activationemail, "sita@mail.example");
		activation.findViewById(R.id.clickhere).performClick();
		assertTrue(AccountTest.subjects(2).contains("sita@mail.example SWIFTTOPUP Activation Request submitted"));
		backend.MailServer.stop();
	}

	@Test
	public void noOperatorAsksForTheNetwork() {
		// operatorIndex is static, so without this reset a value left by an earlier test in the
		// same JVM would count as a picked operator.
		RechargeScreen2.operatorIndex = 0; // a fresh process: nothing picked from the list
		StartTest.logIn("9876543210");
		Activity tab = billTab();
		((EditText) tab.findViewById(R.id.rechargenumber)).setText("9841012345");
		((EditText) tab.findViewById(R.id.rechargeamount)).setText("200");
		tab.findViewById(R.id.proceed).performClick();
		assertEquals("Select your Network", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineFirstRunOffersTheFixedBillOperators() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network is marked disconnected and the active one removed, so a first run offers
		// the 11 built-in bill operators and nothing reaches the server.
		for (NetworkInfo info : cm.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity tab = billTab();
		tab.findViewById(R.id.networkprovider).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(11, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.operatorList)).getCount());
		assertTrue(BackEnd.requests.isEmpty());
	}
}
