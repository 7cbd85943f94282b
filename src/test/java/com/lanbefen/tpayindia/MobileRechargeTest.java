/*
 * Robolectric tests for the mobile recharge form on the home screen. Before each test the stub
 * backend is reloaded and started, and it is stopped after. The fill helper picks an operator from
 * the list dialog and types the number and amount. The proceed helper clicks the button, lets
 * pending work settle and hands back the newest dialog. The tests cover wallet recharges, a guest
 * logging in and resuming, an unreachable server, a short balance, field checks, the SMS route,
 * the guest payment page, activation, contact picking, and how the operator list is fetched,
 * stored and replaced when offline.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SmsManager;
import android.webkit.WebView;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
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
public class MobileRechargeTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	/** Fills the tab's form: the operator picked from the "Select Network" list, number and amount. */
	static void fill(Activity tab, String operator, String number, String amount) {
		// A synthetic ACTION_DOWN touch on the field opens the operator dialog, and the list is
		// then read from the newest dialog.
		EditText provider = (EditText) tab.findViewById(R.id.networkprovider);
		provider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.operatorList);
		// Items are matched when their string form contains =OPERATOR}, the text that ends a map
		// entry, so AIRTEL does not match AIRTEL LANDLINE. A null operator skips the loop and
		// leaves the network unpicked.
		for (int i = 0; operator != null && i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().contains("=" + operator + "}"))
				list.performItemClick(null, i, i);
		((EditText) tab.findViewById(R.id.rechargenumber)).setText(number);
		((EditText) tab.findViewById(R.id.rechargeamount)).setText(amount);
	}

	static Dialog proceed(Activity tab) {
		tab.findViewById(R.id.proceed).performClick();
		// Settling lets queued work finish first. The dialog returned is whichever one the app
		// opened last: the confirmation, the activation dialog or another.
		Launcher.settle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void memberRechargesFromTheWalletAndSavesTheNumber() {
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		fill(home, "AIRTEL", "9812345678", "100");
		Dialog confirm = proceed(home);
		// The confirmation shows the number with a leading space.
		assertEquals(" 9812345678", ((EditText) confirm.findViewById(R.id.NumberConfirmation)).getText().toString());
		confirm.findViewById(R.id.confirmproceed).performClick();
		Launcher.settle();
		Dialog response = ShadowDialog.getLatestDialog();
		assertEquals("SUCCESS", ((TextView) response.findViewById(R.id.rechargestatusicon)).getText().toString());
		// The balance is 1500 less the 100 recharge.
		assertEquals(1400, BackEnd.accounts.get("9876543210").balance);
		assertFalse(BackEnd.plain.toString().contains("doezrecharge"));
		Wallet.Txn t = Wallet.transactions.get(0);
		// The wallet records the operator by its code, AT for AIRTEL.
		assertEquals("9812345678 AT 100", t.number + " " + t.network + " " + t.amount);
		((CheckBox) response.findViewById(R.id.addconnectionschecklist)).setChecked(true);
		// Ticking the checkbox saves the number and operator name straight away, which gives
		// exactly one matching row.
		assertEquals(1, StartTest.db().query("connectionslist", null, "Number='9812345678' and Network='AIRTEL'",
				null, null, null, null).getCount());
	}

	@Test
	public void guestMemberLogsInAndTheRechargeResumesFromTheWallet() {
		Activity home = Launcher.launch();
		((android.widget.RadioButton) home.findViewById(R.id.memberaccount)).setChecked(true);
		fill(home, "AIRTEL", "9812345678", "100");
		// With member chosen and nobody logged in, proceeding opens the login screen with pageid
		// 2.
		home.findViewById(R.id.proceed).performClick();
		Activity login = Launcher.follow(home);
		assertEquals("2", login.getIntent().getStringExtra("pageid"));
		AccountTest.type(login, R.id.username1, "ravi");
		AccountTest.type(login, R.id.password1, "ravi123");
		Activity back = AccountTest.click(login, R.id.loginmake);
		// After login the app returns to the home screen flagged Loginafterrecharge=yes and shows
		// the confirmation dialog. The recharge therefore resumes without the form being filled
		// again.
		assertEquals("yes", back.getIntent().getStringExtra("Loginafterrecharge"));
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.confirmproceed).performClick();
		Launcher.settle();
		assertEquals(1400, BackEnd.accounts.get("9876543210").balance);
	}

	@Test
	public void guestRechargeAfterLoginSaysWhenTheAccountCheckFails() {
		Activity home = Launcher.launch();
		((android.widget.RadioButton) home.findViewById(R.id.guestaccount)).setChecked(true);
		fill(home, "BSNL", "9812345678", "30");
		home.findViewById(R.id.proceed).performClick();
		Activity login = Launcher.follow(home);
		AccountTest.type(login, R.id.username1, "ravi");
		AccountTest.type(login, R.id.password1, "ravi123");
		login.findViewById(R.id.loginmake).performClick();
		// The backend is stopped after the login click but before following. The check that runs
		// on return then fails, which gives the toast and leaves no dialog showing.
		BackEnd.stop();
		Activity back = Launcher.follow(login);
		assertEquals("yes", back.getIntent().getStringExtra("Loginafterrecharge"));
		assertEquals("Unable to reach server", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shortWalletShowsFailureAndChargesNothing() {
		// The balance is set before login so the app sees 50, short of the 100 asked. FAILURE is
		// shown and nothing is charged.
		BackEnd.accounts.get("9876543210").balance = 50;
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		fill(home, "IDEA", "9812345678", "100");
		proceed(home).findViewById(R.id.confirmproceed).performClick();
		Launcher.settle();
		assertEquals("FAILURE", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rechargestatusicon)).getText().toString());
		assertEquals(50, BackEnd.accounts.get("9876543210").balance);
	}

	@Test
	public void fieldChecksStopTheRequest() {
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		// Each case blanks or spoils one input. The number 98123 is too short, so it gets the
		// validity message rather than the empty one. The last case leaves the operator unpicked.
		String[][] cases = { { "AIRTEL", "", "100", "Enter your Recharge Number !!" },
				{ "AIRTEL", "98123", "100", "Enter Valid Recharge Number !!" },
				{ "AIRTEL", "9812345678", "", "Enter your Recharge Amount !!" },
				{ null, "9812345678", "100", "Select your Network !!" } };
		// The count is taken after launch and must be unchanged at the end, so neither the checks
		// nor reopening the operator list sent anything.
		int before = BackEnd.requests.size();
		for (String[] c : cases) {
			((EditText) home.findViewById(R.id.networkprovider)).setText("");
			fill(home, c[0], c[1], c[2]);
			proceed(home);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(before, BackEnd.requests.size());
	}

	@Test
	public void smsRouteSendsTheRechargeMessage() {
		StartTest.logIn("9876543210");
		ContentValues smsRoute = new ContentValues();
		smsRoute.put("serviceoption", "1");
		// The table is created if it is missing, so the insert works before the app has made it. A
		// serviceoption of 1 selects the SMS route.
		StartTest.db().execSQL("create table if not exists customer2(serviceoption varchar);");
		StartTest.db().insert("customer2", null, smsRoute);
		Activity home = Launcher.launch();
		fill(home, "VODAFONE", "9812345678", "50");
		proceed(home).findViewById(R.id.confirmproceed).performClick();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// VODAFONE is sent as the code VF, in the text TP code number amount.
		assertEquals("5550100100: TP VF 9812345678 50", sms.getDestinationAddress() + ": " + sms.getText());
		assertEquals("Request Sent !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestPaysOnThePaymentPage() {
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		((android.widget.RadioButton) home.findViewById(R.id.guestaccount)).setChecked(true);
		fill(home, "BSNL", "9812345678", "30");
		home.findViewById(R.id.proceed).performClick();
		// With guest chosen, proceeding opens RechargeActivity, which loads the payment page in
		// its WebView instead of charging the wallet.
		Activity page = Launcher.follow(home);
		assertEquals(RechargeActivity.class, page.getClass());
		String url = shadowOf((WebView) page.findViewById(R.id.rechargewebview)).getLastLoadedUrl();
		// The URL carries the operator name, the logged-in number as email, the amount, the
		// recharged phone and the product code, BS for BSNL.
		assertTrue(url, url.startsWith("https://") && url.endsWith("/payment.aspx?name=BSNL&email=9876543210&amt=30&phone=9812345678&pdt=BS"));
		assertEquals("30 9812345678 BS", Wallet.payments.get(0).get("amt") + " " + Wallet.payments.get(0).get("phone")
				+ " " + Wallet.payments.get(0).get("pdt"));
		// The add-numbers button shows a spinner, which must be dismissed once MyConnections
		// opens.
		page.findViewById(R.id.addnumbers).performClick();
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertEquals(MyConnections.class, Launcher.follow(page).getClass());
		assertFalse(spinner.isShowing());
	}

	@Test
	public void inactiveGuestGetsTheActivationDialog() throws Exception {
		StartTest.logIn("9000011111");
		Activity home = Launcher.launch();
		((android.widget.RadioButton) home.findViewById(R.id.guestaccount)).setChecked(true);
		fill(home, "BSNL", "9812345678", "30");
		// For the inactive account, proceed returns the activation dialog, and no payment has been
		// recorded.
		Dialog activation = proceed(home);
		assertTrue(Wallet.payments.isEmpty());
		backend.MailServer.start();
		AccountTest.type(activation, R.id.activationemail, "sita@mail.example");
		activation.findViewById(R.id.clickhere).performClick();
		assertTrue(AccountTest.subjects(2).contains("sita@mail.example ZENTOPUP Activation Request submitted"));
		// a plan picked through the offers button proceeds to the same request
		home.findViewById(R.id.offers).performClick();
		Activity list = PlansTest.pick(Launcher.follow(home), R.id.airtel, 0);
		shadowOf(PlansTest.list(list)).performItemClick(0);
		Launcher.follow(list);
		activation = ShadowDialog.getLatestDialog();
		AccountTest.type(activation, R.id.activationemail, "sita@mail.example");
		activation.findViewById(R.id.clickhere).performClick();
		assertTrue(AccountTest.subjects(4).contains("sita@mail.example QUICKTOPUP Activation Request submitted"));
		backend.MailServer.stop();
	}

	@Test
	public void pickedContactGetsTheOperatorTheServerNames() {
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		home.findViewById(R.id.contactbutton).performClick();
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		// The picked contact's +91 98765-43210 comes back as 9876543210, without the country code,
		// space and dash. The operator name comes from the server's find_operator lookup.
		shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Contacts.add("Anand", "+91 98765-43210")));
		Activity tab = Launcher.follow(home);
		assertEquals("9876543210", ((EditText) tab.findViewById(R.id.rechargenumber)).getText().toString());
		assertEquals("AIRTEL", ((EditText) tab.findViewById(R.id.networkprovider)).getText().toString());
		assertTrue(BackEnd.requests.contains("/find_operator.aspx?phone=9876543210"));
	}

	static int operators(Activity tab) {
		((EditText) tab.findViewById(R.id.networkprovider)).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.operatorList);
		// With no adapter the list counts as empty rather than throwing.
		return list.getAdapter() == null ? 0 : list.getCount();
	}

	@Test
	public void operatorListIsFetchedOnceThenStoredOrFixed() {
		Activity home = Launcher.launch();
		// The first launch fetches 5 operators and stores them in networkdetails. Offline, the
		// stored rows still give 5. With those rows deleted, a built-in list of 21 is used. The
		// empty request log then shows that neither offline launch contacted the server.
		assertEquals(5, operators(home));
		assertEquals(5, StartTest.db().query("networkdetails", null, null, null, null, null, null).getCount());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network is marked disconnected and the active network is cleared, so the app sees
		// itself as offline.
		for (NetworkInfo info : cm.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setActiveNetworkInfo(null);
		BackEnd.requests.clear();
		assertEquals(5, operators(Launcher.launch()));
		StartTest.db().delete("networkdetails", null, null);
		assertEquals(21, operators(Launcher.launch()));
		assertTrue(BackEnd.requests.isEmpty());
	}
}
