/*
 * Covers the home screen's side menu, its dialogs and the bottom bar, for a guest and for a
 * member. The areas tested are the item lists per user type, route selection, the app-lock PIN
 * (set, check, change, reset), invites, support mail, the forgotten password, info pages and exit.
 * Helpers write rows straight into the app's SQLite database through StartTest.db, open the menu
 * by its slide button, and tap items by label. Other helpers read the latest dialog or the next
 * started intent after settling, so each step sees the effect of the one before it. BackEnd is
 * reset without a file and started for each test.
 */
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Launcher;

/** The home screen's side menu, its dialogs and the bottom bar, from the program's start. */
@RunWith(AppTestRunner.class)
public class MenuTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset(null);
		BackEnd.start();
		// pinMode is a static field and so outlives a single test. Zeroing it here keeps the lock
		// tests that set it to 1 from changing which Lock My App options later tests see.
		MainActivity.pinMode = 0;
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	static SQLiteDatabase db() {
		return StartTest.db();
	}

	static int rows(String table) {
		// Counts every row of the table; the query throws if the table does not exist yet.
		return db().query(table, null, null, null, null, null, null).getCount();
	}

	static void put(String table, String column, String value) {
		SQLiteDatabase db = db();
		// Creates a one-column varchar table only if it is missing, so a test can seed a table
		// before the app makes it. An existing table keeps its columns, and each call appends a
		// row rather than replacing one.
		db.execSQL("create table if not exists " + table + "(" + column + " varchar);");
		ContentValues v = new ContentValues();
		v.put(column, value);
		db.insert(table, null, v);
	}

	static ListView openMenu(Activity home) {
		home.findViewById(R.id.slideclick).performClick();
		// settle lets the menu finish opening before the list is looked up. The list is found only
		// while the menu is open, as the null check after closing it shows.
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
		// The label doubles as the failure message, so a missing item names itself.
		assertTrue(label, i >= 0);
		// A real row view is built from the adapter so the item click reaches the list's listener
		// as a user tap would, with position and id both equal to the index.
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
		// getNextStartedActivity removes the intent it returns, so each call sees a later start,
		// and it returns null if nothing new was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void guestMenuOpensWithItsItemsAndClosesOnATapBesideIt() {
		Activity home = Launcher.launch();
		ListView menu = openMenu(home);
		assertEquals("   Welcome , Guest", ((TextView) home.findViewById(R.id.memberusername)).getText().toString());
		assertEquals(List.of("Route Selection", "Why TPAYINDIA ?", "Login", "Sign Up", "Invite Friends", "Forgot Password",
				"Support", "Our Services", "Contact Us", "Our Banks", "Lock My App", "Exit"), labels(menu));
		// a tap at the screen's right edge, beside the list's first row, lands on the overlay and closes the menu
		View screen = home.getWindow().getDecorView();
		// The tap lands 5 pixels inside the screen's right edge and 10 pixels below the list's
		// top, so it sits beside the list's first row rather than on it.
		int[] at = new int[2];
		menu.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, make one tap. Both are sent to the
		// decor view so the window routes them as it would a real touch.
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, screen.getWidth() - 5, at[1] + 10, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, screen.getWidth() - 5, at[1] + 10, 0));
		Launcher.settle();
		assertNull(home.findViewById(R.id.menu_listview));
	}

	@Test
	public void memberMenuShowsNameBalanceAndTheItemsOfTheUserType() {
		// Balance 1500 is shown with four decimals, as asserted just below.
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		ListView menu = openMenu(home);
		assertEquals("Welcome ,  ravi", ((TextView) home.findViewById(R.id.memberusername)).getText().toString());
		assertEquals("Balance \u20b9 1500.0000", ((TextView) home.findViewById(R.id.memberbalance)).getText().toString());
		assertTrue(labels(menu).contains("Sign Out"));
		assertFalse(labels(menu).contains("Payment Transfer"));

		// Only the backend's type changes before the relaunch, so the menu is rebuilt from the
		// server's user type. A Retailer lacks Payment Transfer and a Distributor has it.
		BackEnd.accounts.get("9876543210").type = "Distributor";
		assertTrue(labels(openMenu(Launcher.launch())).contains("Payment Transfer"));
	}

	@Test
	public void smsRouteIsStoredAndGatesTheMenuAndBottomBar() {
		Activity home = Launcher.launch();
		tap(home, "Route Selection");
		((RadioGroup) dialog().findViewById(R.id.activateinstantsms)).check(R.id.smsroute);
		assertEquals(1, rows("customer2"));
		// Storing the route starts a new home activity, so the test follows to it before opening
		// the menu again.
		home = Launcher.follow(home);
		assertTrue(labels(openMenu(home)).contains("My Balance"));
		home.findViewById(R.id.plansaltered).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Access Denied !!"));
		home.findViewById(R.id.rechargetransactions).performClick();
		// On the SMS route, plans are refused with a toast and the transactions button sends a
		// text instead of opening a screen.
		assertEquals("TP LT", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void webRouteIsRefusedOffline() {
		// The row is seeded first, so the refused switch to the web route can be shown to add
		// nothing: the row count stays at one.
		put("customer2", "serviceoption", "1");
		Activity home = Launcher.launch();
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network is marked disconnected, so the web-route check sees no data connection.
		for (NetworkInfo info : cm.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		tap(home, "Route Selection");
		((RadioGroup) dialog().findViewById(R.id.activateinstantsms)).check(R.id.webroute);
		assertTrue(((TextView) dialog().findViewById(R.id.membermessage)).getText().toString().startsWith("Check your Data Connection"));
		assertEquals(1, rows("customer2"));
	}

	@Test
	public void lockMyAppAsksForThePinAtTheNextStart() {
		Activity home = Launcher.launch();
		tap(home, "Lock My App");
		// Enabling the lock opens a second dialog that takes an account name and a PIN; its set
		// button stores both.
		dialog().findViewById(R.id.enablelockmode).performClick();
		Dialog pin = dialog();
		type(pin, R.id.rajanaccountname, "ravi");
		type(pin, R.id.rajanpins, "4321");
		pin.findViewById(R.id.rajanset).performClick();
		assertEquals("Pin Settings Successfully !!", ShadowToast.getTextOfLatestToast());

		// The next launch reads the stored lock and shows the unlock dialog first.
		Launcher.launch();
		Dialog unlock = dialog();
		assertTrue(unlock.isShowing());
		type(unlock, R.id.pinnumberauthenticationpinnumber, "1111");
		unlock.findViewById(R.id.pinnumberauthenticationok).performClick();
		// A wrong PIN only toasts and keeps the dialog open, while the PIN set earlier dismisses
		// it.
		assertEquals("Your Pin Number is wrong !!", ShadowToast.getTextOfLatestToast());
		type(unlock, R.id.pinnumberauthenticationpinnumber, "4321");
		unlock.findViewById(R.id.pinnumberauthenticationok).performClick();
		assertFalse(unlock.isShowing());
	}

	@Test
	public void theUnlockDialogResetsAForgottenPin() {
		// Seeding the enable, lockmyapp and user rows directly gives a locked app with a stored
		// account name, without going through the set-PIN dialog.
		put("enable", "Enable", "1");
		put("lockmyapp", "Pin", "4321");
		put("user", "User", "ravi");
		Launcher.launch();
		Dialog unlock = dialog();
		unlock.findViewById(R.id.pinnumberauthenticationforgetpassword).performClick();
		Dialog account = dialog();
		type(account, R.id.customernumber, "ravi");
		account.findViewById(R.id.customerok).performClick();
		Dialog pin = dialog();
		type(pin, R.id.rajanaccountname, "ravi");
		type(pin, R.id.rajanpins, "2468");
		pin.findViewById(R.id.rajanset).performClick();
		// Resetting the PIN leaves the unlock dialog open, and the new PIN, not 4321, now
		// dismisses it.
		assertTrue(unlock.isShowing());
		type(unlock, R.id.pinnumberauthenticationpinnumber, "2468");
		unlock.findViewById(R.id.pinnumberauthenticationok).performClick();
		assertFalse(unlock.isShowing());
	}

	@Test
	public void changePinChecksItsFieldsAndStoresTheNewPin() {
		put("enable", "Enable", "1");
		put("lockmyapp", "Pin", "4321");
		// With pinMode 1, the Lock My App dialog offers changepin and forgotpin, where mode 0
		// offered enablelockmode.
		MainActivity.pinMode = 1;
		Activity home = Launcher.launch();
		tap(home, "Lock My App");
		dialog().findViewById(R.id.changepin).performClick();
		Dialog change = dialog();
		type(change, R.id.resetoldpin, "4321");
		type(change, R.id.resetnewpin, "4321");
		type(change, R.id.resetnewreenterpin, "4321");
		// The checks run in a fixed order: old and new PINs the same, then the new PINs not
		// matching, then a wrong old PIN. Each later case changes just enough to pass the earlier
		// checks and trip the next one.
		change.findViewById(R.id.resetpinrequest).performClick();
		assertEquals("Old and New Pins are both same !!", ShadowToast.getTextOfLatestToast());
		type(change, R.id.resetnewpin, "5555");
		change.findViewById(R.id.resetpinrequest).performClick();
		assertEquals("Pins does not match !!", ShadowToast.getTextOfLatestToast());
		type(change, R.id.resetnewreenterpin, "5555");
		type(change, R.id.resetoldpin, "1111");
		change.findViewById(R.id.resetpinrequest).performClick();
		assertEquals("Wrong Old Pin !!", ShadowToast.getTextOfLatestToast());
		type(change, R.id.resetoldpin, "4321");
		change.findViewById(R.id.resetpinrequest).performClick();
		assertEquals("Pin Changed Successfully !!", ShadowToast.getTextOfLatestToast());
		android.database.Cursor c = db().query("lockmyapp", null, null, null, null, null, null);
		c.moveToFirst();
		// The first lockmyapp row's only column must now hold 5555, so the seeded 4321 no longer
		// comes first.
		assertEquals("5555", c.getString(0));
	}

	@Test
	public void forgotPinNeedsTheStoredAccountName() {
		put("enable", "Enable", "1");
		put("lockmyapp", "Pin", "4321");
		put("user", "User", "ravi");
		MainActivity.pinMode = 1;
		Activity home = Launcher.launch();
		tap(home, "Lock My App");
		dialog().findViewById(R.id.forgotpin).performClick();
		Dialog account = dialog();
		type(account, R.id.customernumber, "someone");
		account.findViewById(R.id.customerok).performClick();
		// An account name other than the stored user only toasts, and the same dialog stays latest
		// for the retry.
		assertEquals("Entered Account Name is wrong !!", ShadowToast.getTextOfLatestToast());
		type(account, R.id.customernumber, "ravi");
		account.findViewById(R.id.customerok).performClick();
		Dialog pin = dialog();
		type(pin, R.id.rajanaccountname, "ravi");
		type(pin, R.id.rajanpins, "2468");
		pin.findViewById(R.id.rajanset).performClick();
		android.database.Cursor c = db().query("lockmyapp", null, null, null, null, null, null);
		c.moveToFirst();
		assertEquals("2468", c.getString(0));
	}

	@Test
	public void inviteGoesOutOnceAndIsRemembered() {
		Activity home = Launcher.launch();
		tap(home, "Invite Friends");
		// Confirming starts a chooser intent and records the invite in the refer table. That row
		// is what turns the second tap into a toast.
		dialog().findViewById(R.id.confirmproceed).performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(1, rows("refer"));
		tap(home, "Invite Friends");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Already App Referred"));
	}

	@Test
	public void supportTicketArrivesAsMail() throws Exception {
		backend.MailServer.start();
		try {
			Activity home = Launcher.launch();
			tap(home, "Support");
			Dialog support = dialog();
			type(support, R.id.supportname, "Asha");
			type(support, R.id.supportmobilenumber, "9876500000");
			type(support, R.id.supportemailaddress, "asha@mail.example");
			type(support, R.id.supportcomplaint, "Recharge not credited");
			support.findViewById(R.id.supportsubmit).performClick();
			Launcher.settle();
			java.io.ByteArrayOutputStream mail = new java.io.ByteArrayOutputStream();
			// writeTo yields the raw MIME text, so the complaint is found wherever the mail places
			// it.
			backend.MailServer.received(1)[0].writeTo(mail);
			assertTrue(mail.toString().contains("Recharge not credited"));
		} finally {
			// Stopped in finally because this class's After method stops only BackEnd.
			backend.MailServer.stop();
		}
	}

	@Test
	public void forgotPasswordIdSentBySmsOpensThePasswordReset() {
		Activity home = Launcher.launch();
		tap(home, "Forgot Password");
		Dialog number = dialog();
		type(number, R.id.customernumber, "9876500000");
		number.findViewById(R.id.customerok).performClick();
		// BackEnd records the outgoing texts; the first one must go to the typed number and
		// carries the id.
		String sent = BackEnd.sms.get(0).text;
		assertEquals("9876500000", BackEnd.sms.get(0).to);
		Dialog id = dialog();
		// 0 is refused as an id. The real id is then cut from the sent text by capturing the
		// digits after "Password Id is"; without that phrase, replaceAll would return the whole
		// text and the check would fail.
		type(id, R.id.customernumber, "0");
		id.findViewById(R.id.customerok).performClick();
		assertEquals("Enter Valid Forgot Password Id !!", ShadowToast.getTextOfLatestToast());
		type(id, R.id.customernumber, sent.replaceAll(".*Password Id is (\\d+).*", "$1"));
		id.findViewById(R.id.customerok).performClick();
		assertEquals(ResetPasswordActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void infoDialogsOpen() {
		Activity home = Launcher.launch();
		for (String label : new String[]{"Our Services", "Contact Us", "Our Banks"}) {
			tap(home, label);
			// Each info dialog's title equals the menu label that opened it.
			assertEquals(label, shadowOf(dialog()).getTitle().toString());
		}
	}

	@Test
	public void exitClearsTheCachedEntriesAndCloses() {
		put("amount", "Amount", "100");
		put("number1", "Number", "9876500000");
		Activity home = Launcher.launch();
		tap(home, "Exit");
		// Exit empties both seeded tables and finishes the home activity.
		assertEquals(0, rows("amount"));
		assertEquals(0, rows("number1"));
		assertTrue(home.isFinishing());
	}

	@Test
	public void howToRechargePageLoadsItsUrl() {
		Activity home = Launcher.launch();
		tap(home, "Why TPAYINDIA ?");
		Activity page = Launcher.follow(home);
		assertEquals(TpayIndiaPage.class, page.getClass());
		assertEquals("http://examplepay.example/how-to-recharge",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.rechargewebview)).getLastLoadedUrl());
		// The page's home button leads back by starting MainActivity.
		page.findViewById(R.id.home).performClick();
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void bottomBarGoesToLoginFirstForAGuest() {
		// A guest's bottom-bar taps go to Login with a planid naming the target screen, except
		// addnumbers, which opens MyConnections directly. Home is relaunched before each tap
		// because the previous one moved on from it.
		Activity home = Launcher.launch();
		home.findViewById(R.id.rechargetransactions).performClick();
		Intent login = started();
		assertEquals(Login.class.getName(), login.getComponent().getClassName());
		assertEquals("Transactions", login.getStringExtra("planid"));
		home = Launcher.launch();
		home.findViewById(R.id.addmoney).performClick();
		assertEquals("AddMoney1", started().getStringExtra("planid"));
		home = Launcher.launch();
		home.findViewById(R.id.addnumbers).performClick();
		assertEquals(MyConnections.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void bottomBarOpensTheScreensForAMember() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		// A member reaches each screen directly. started() consumes each intent, so all four taps
		// can share one home activity.
		home.findViewById(R.id.rechargetransactions).performClick();
		assertEquals(RechargeTransaction.class.getName(), started().getComponent().getClassName());
		home.findViewById(R.id.exit1235).performClick();
		assertEquals(Verfication.class.getName(), started().getComponent().getClassName());
		home.findViewById(R.id.addmoney).performClick();
		assertEquals(AddMoneyInterface.class.getName(), started().getComponent().getClassName());
		home.findViewById(R.id.plansaltered).performClick();
		Intent plans = started();
		assertEquals(PlanDetails.class.getName(), plans.getComponent().getClassName());
		// Plans opened from the bottom bar carry way=direct.
		assertEquals("direct", plans.getStringExtra("way"));
	}
}
