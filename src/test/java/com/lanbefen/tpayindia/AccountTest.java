/*
 * Robolectric tests of the account flows: login, activation requests, guest sign-up, profile and
 * password changes, the confirmation preference, PIN-guarded number changes and sign-out. Each
 * test starts a stub BackEnd and a MailServer, drives screens by clicking view ids and following
 * with Launcher, and then checks four things: the app's SQLite tables through row, the backend's
 * account records, received mail through subjects, and recorded SMS through lastSms. Other test
 * classes reuse the static helpers.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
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

@RunWith(AppTestRunner.class)
public class AccountTest {

	@Before
	public void serversUp() throws Exception {
		// Passing null instead of the stubs file the other test classes load means each test here
		// adds the accounts it needs.
		BackEnd.reset(null);
		BackEnd.start();
		// Mail is started for every test because several flows assert on the messages sent.
		MailServer.start();
	}

	@After
	public void serversDown() {
		BackEnd.stop();
		MailServer.stop();
	}

	/**
	 * Returns what Launcher.follow yields for the screen; the tests treat that as the activity now
	 * showing, so the same screen comes back when the click opens nothing new.
	 */
	static Activity click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return Launcher.follow(screen);
	}

	/**
	 * The view lives in the dialog, but following starts from the screen that owns it.
	 */
	static Activity clickIn(Dialog dialog, int id, Activity screen) {
		dialog.findViewById(id).performClick();
		return Launcher.follow(screen);
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/**
	 * Gives the first column of the first row, or null for an empty table; after a login, for
	 * example, checklogin reads "1", and after sign-out it reads null.
	 */
	static String row(String table) {
		Cursor c = StartTest.db().rawQuery("select * from " + table, null);
		return c.moveToFirst() ? c.getString(0) : null;
	}

	static String message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.membermessage)).getText().toString();
	}

	/**
	 * Each received mail becomes one line of first recipient, a space and the subject, so a mail
	 * to a@b with subject S gives "a@b S". Tests then search the joined text with contains.
	 */
	static String subjects(int count) {
		StringBuilder out = new StringBuilder();
		try {
			for (MimeMessage m : MailServer.received(count))
				out.append(m.getAllRecipients()[0]).append(' ').append(m.getSubject()).append('\n');
		} catch (Exception e) {
			// Checked exceptions from the mail server are rethrown as an AssertionError so that
			// callers fail the test without declaring throws.
			throw new AssertionError(e);
		}
		return out.toString();
	}

	/** From the start as a guest: the bottom bar's Settings opens Login. */
	static Activity loginScreen() {
		Activity login = click(Launcher.launch(), R.id.exit1235);
		assertEquals("Login", login.getClass().getSimpleName());
		return login;
	}

	/**
	 * Leaves the emails field untouched, unlike the first test, which fills it in.
	 */
	static Activity logIn(String user, String password) {
		Activity login = loginScreen();
		type(login, R.id.username1, user);
		type(login, R.id.password1, password);
		return click(login, R.id.loginmake);
	}

	@Test
	public void memberLogsInAndReachesTheAccountScreen() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		Activity login = loginScreen();
		type(login, R.id.username1, "ravi");
		type(login, R.id.password1, "ravi123");
		type(login, R.id.emails, "Ravi.K@mail.co.in");
		Activity account = click(login, R.id.loginmake);
		assertEquals("Verfication", account.getClass().getSimpleName());
		// A successful login leaves "1" in checklogin and the account's number in the mobile
		// table.
		assertEquals("1", row("checklogin"));
		assertEquals("9876543210", row("mobile"));
		assertEquals("ravi", StartTest.text(account, R.id.username));
		assertEquals("Active", StartTest.text(account, R.id.accountstatus));
		assertFalse(BackEnd.plain.toString().contains("login.aspx"));
	}

	@Test
	public void loginRefusesWrongPasswordAndEmptyName() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		// A wrong password stays on Login and writes no checklogin row; clearing the name then
		// triggers the empty-name message.
		Activity login = logIn("ravi", "wrong");
		assertEquals("Login", login.getClass().getSimpleName());
		assertEquals("Incorrect Authentication !!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, row("checklogin"));
		type(login, R.id.username1, "");
		click(login, R.id.loginmake);
		assertEquals("Enter your User Name !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inactiveMemberRequestsActivationFromLogin() {
		// The account is created inactive, so login raises the activation dialog instead of
		// opening an account screen.
		BackEnd.addAccount("sita", "9123456780", "sita1", "Customer", false, 0, "");
		Activity login = logIn("sita", "sita1");
		Dialog activation = ShadowDialog.getLatestDialog();
		type(activation, R.id.activationemail, "sita@mail.example");
		clickIn(activation, R.id.clickhere, login);
		// Two mails are awaited; the one checked is addressed to the e-mail typed in the dialog.
		assertTrue(subjects(2).contains("sita@mail.example RECHARGEHUB Activation Request submitted"));
		assertEquals(null, row("checklogin"));
	}

	@Test
	public void guestSignsUpFromLogin() {
		Activity signUp = click(loginScreen(), R.id.loginsignup);
		assertEquals("settingsaltered", signUp.getClass().getSimpleName());
		type(signUp, R.id.username, "asha");
		type(signUp, R.id.mobilenumber, "9000011111");
		type(signUp, R.id.password, "asha9");
		type(signUp, R.id.emailcreation, "asha@mail.example");
		click(signUp, R.id.settingsupdate);
		// The new account's password is stored at the backend under its mobile number as the key.
		assertEquals("asha9", BackEnd.accounts.get("9000011111").password);
		assertFalse(BackEnd.plain.toString().contains("createcustomer"));
		assertTrue(message().startsWith("Account has been created !!"));
		String mails = subjects(4);
		assertTrue(mails.contains("contact@acmetopup.example Account Created via ACMETOPUP APP"));
		assertTrue(mails.contains("asha@mail.example ACMETOPUP Account Request submitted"));

		// Resubmitting the same number is refused as a duplicate; a five-digit number is refused
		// as invalid.
		click(signUp, R.id.settingsupdate);
		assertEquals("Account Already Exists !!", ShadowToast.getTextOfLatestToast());
		type(signUp, R.id.mobilenumber, "90000");
		click(signUp, R.id.settingsupdate);
		assertEquals("Enter Valid Mobile Number !!", ShadowToast.getTextOfLatestToast());
	}

	/** A member the tables say is logged in, with a stored e-mail, opens the account screen from the home screen. */
	static Activity accountScreen(String mobile, String email) {
		// The mail table is created and filled only when an e-mail is given, so passing null
		// leaves the member with no stored address.
		StartTest.logIn(mobile);
		if (email != null) {
			StartTest.db().execSQL("create table if not exists mail(Email varchar)");
			StartTest.db().execSQL("insert into mail(Email) values(?)", new Object[] { email });
		}
		Activity account = click(Launcher.launch(), R.id.exit1235);
		assertEquals("Verfication", account.getClass().getSimpleName());
		return account;
	}

	@Test
	public void inactiveMemberRequestsActivationFromTheAccountScreen() {
		// The returned record is kept so that the test can switch the account to active at the
		// backend later.
		BackEnd.Account sita = BackEnd.addAccount("sita", "9123456780", "sita1", "Customer", false, 0, "");
		Activity account = accountScreen("9123456780", null);
		assertEquals("sita", StartTest.text(account, R.id.username));
		assertEquals("Inactive", StartTest.text(account, R.id.accountstatus));
		click(account, R.id.accountactivate);
		Dialog activation = ShadowDialog.getLatestDialog();
		type(activation, R.id.activationemail, "sita@mail.example");
		clickIn(activation, R.id.clickhere, account);
		String mails = subjects(2);
		assertTrue(mails.contains("support@quicktopup.example Account Activation Request via QUICKTOPUP APP"));
		assertTrue(mails.contains("sita@mail.example QUICKTOPUP Activation Request submitted"));

		// Changing only the backend record and reopening shows Active and hides the activate
		// button, so the status is read again each time the screen opens.
		sita.active = true;
		account = click(Launcher.launch(), R.id.exit1235);
		assertEquals("Active", StartTest.text(account, R.id.accountstatus));
		assertFalse(account.findViewById(R.id.accountactivate).isShown());
	}

	@Test
	public void memberUpdatesProfileWithPassword() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		Activity account = accountScreen("9876543210", "ravi@mail.example");
		// Pressing update with nothing changed is refused; only a changed mobile number brings up
		// the password dialog.
		click(account, R.id.settingsupdate);
		assertEquals("Details not Updated !!", ShadowToast.getTextOfLatestToast());
		type(account, R.id.mobilenumber, "9876500000");
		click(account, R.id.settingsupdate);
		Dialog password = ShadowDialog.getLatestDialog();
		type(password, R.id.pinnumber, "ravi123");
		clickIn(password, R.id.pinnumberok, account);
		// After the change, the backend account is found under the new number and the local mobile
		// table holds it too.
		assertEquals("ravi", BackEnd.accounts.get("9876500000").user);
		assertEquals("9876500000", row("mobile"));
		assertEquals("Details Updated !!", message());
		assertTrue(subjects(1).contains("ravi@mail.example Your QUICKTOPUP Mobile Number Changed"));
	}

	@Test
	public void memberChangesPassword() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		Activity account = accountScreen("9876543210", "ravi@mail.example");
		click(account, R.id.resetpassword);
		Dialog change = ShadowDialog.getLatestDialog();
		type(change, R.id.resetoldpassword, "ravi123");
		type(change, R.id.resetnewpassword, "ravi123");
		type(change, R.id.resetnewreenterpassword, "ravi123");
		clickIn(change, R.id.resetpasswordrequest, account);
		// The new-equals-old check comes before the match check, so the mismatch message appears
		// only after the new password is changed.
		assertEquals("Old and New Passwords are both same !!", ShadowToast.getTextOfLatestToast());
		type(change, R.id.resetnewpassword, "new456");
		clickIn(change, R.id.resetpasswordrequest, account);
		assertEquals("Passwords does not match !!", ShadowToast.getTextOfLatestToast());
		type(change, R.id.resetnewreenterpassword, "new456");
		clickIn(change, R.id.resetpasswordrequest, account);
		assertEquals("new456", BackEnd.accounts.get("9876543210").password);
		assertFalse(BackEnd.plain.toString().contains("changepassword") || BackEnd.plain.toString().contains("phno="));
		assertTrue(subjects(1).contains("ravi@mail.example Your QUICKTOPUP Password Changed"));
	}

	@Test
	public void confirmationPreferenceIsStored() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		Activity account = accountScreen("9876543210", null);
		CheckBox show = (CheckBox) account.findViewById(R.id.showconfirmationdialog);
		// The box starts ticked; unticking stores noshow "1", and ticking again empties noshow and
		// stores showconfirmation "1".
		assertTrue(show.isChecked());
		show.performClick();
		assertEquals("1", row("noshow"));
		show.performClick();
		assertEquals(null, row("noshow"));
		assertEquals("1", row("showconfirmation"));
	}

	@Test
	public void untickedConfirmationLetsTheMobileRechargeGoStraightOn() throws Exception {
		// The stubs file supplies the member with a balance of 1500.
		BackEnd.reset("stubs/backend.txt");
		CheckBox show = (CheckBox) accountScreen("9876543210", null).findViewById(R.id.showconfirmationdialog);
		show.performClick();
		Activity home = Launcher.launch();
		MobileRechargeTest.fill(home, "AIRTEL", "9812345678", "100");
		Dialog shown = MobileRechargeTest.proceed(home);
		// With the preference unticked, no dialog has a proceed button, and the 100 recharge
		// lowers the balance from 1500 to 1400.
		assertEquals(null, shown.findViewById(R.id.confirmproceed));
		assertEquals(1400, BackEnd.accounts.get("9876543210").balance);
	}

	/** The phone's settings (stored PIN and number) as the guest sign-up screen shows them. */
	static Activity phoneSettings(String pin, String mobile) {
		// The sign-up screen pre-fills its number from these tables, which the assertion below
		// confirms.
		StartTest.db().execSQL("create table if not exists pin(PinNumber varchar)");
		StartTest.db().execSQL("create table if not exists mobile(MobileNumber varchar)");
		StartTest.db().execSQL("insert into pin(PinNumber) values(?)", new Object[] { pin });
		StartTest.db().execSQL("insert into mobile(MobileNumber) values(?)", new Object[] { mobile });
		Activity settings = click(loginScreen(), R.id.loginsignup);
		assertEquals(mobile, StartTest.text(settings, R.id.mobilenumber));
		return settings;
	}

	static String lastSms() {
		// Formats the most recent SMS as "to: text"; with none sent, get(-1) throws.
		BackEnd.Sms sms = BackEnd.sms.get(BackEnd.sms.size() - 1);
		return sms.to + ": " + sms.text;
	}

	@Test
	public void registeredNumberChangesWithThePin() {
		Activity settings = phoneSettings("4321", "9000011111");
		type(settings, R.id.mobilenumber, "9000022222");
		click(settings, R.id.settingsupdate);
		// The change request first goes as an SMS to the old number naming the new one, and only
		// then is the PIN asked for.
		assertEquals("9000011111: The Recharge App settings updation request for mobile number 9000022222", lastSms());
		Dialog pin = ShadowDialog.getLatestDialog();
		type(pin, R.id.pinnumber, "4321");
		Activity home = clickIn(pin, R.id.pinnumberok, settings);
		assertEquals("MainActivity", home.getClass().getSimpleName());
		assertEquals("9000022222", row("mobile"));
		assertTrue(lastSms().startsWith("9000011111: The Recharge App settings updated for mobile number 9000022222"));
		assertFalse(BackEnd.plain.toString().contains("sendTransactionalHigh"));
	}

	/** Asks to change the settings' number, then enters a wrong PIN three times; returns the PIN dialog. */
	static Dialog threeWrongPins(Activity settings) {
		type(settings, R.id.mobilenumber, "9000022222");
		click(settings, R.id.settingsupdate);
		Dialog pin = ShadowDialog.getLatestDialog();
		type(pin, R.id.pinnumber, "1111");
		// Three misses each give the retry message; the caller makes the fourth attempt.
		for (int miss = 0; miss < 3; miss++) {
			clickIn(pin, R.id.pinnumberok, settings);
			assertEquals("Enter correct Pin Number !!", ShadowToast.getTextOfLatestToast());
		}
		return pin;
	}

	@Test
	public void fourthWrongPinAlertsAndClearsTheSettings() {
		Activity settings = phoneSettings("4321", "9000011111");
		clickIn(threeWrongPins(settings), R.id.pinnumberok, settings);
		assertEquals("Sorry Incorrect Authentication!!", ShadowToast.getTextOfLatestToast());
		// On the fourth miss an alert SMS goes to the stored number, both pin and mobile rows are
		// removed, and the screen finishes.
		assertEquals("9000011111: Incorrect Pin number authentication attempt for number 9000022222 Check this user !! ", lastSms());
		assertEquals(null, row("pin"));
		assertEquals(null, row("mobile"));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void fourthWrongPinClearsTheSettingsWhenTheAlertCannotBeSent() {
		Activity settings = phoneSettings("4321", "9000011111");
		Dialog pin = threeWrongPins(settings);
		// Stopping the backend before the fourth attempt shows that the local rows are cleared
		// even when the alert cannot be sent.
		BackEnd.stop();
		clickIn(pin, R.id.pinnumberok, settings);
		assertEquals(null, row("pin"));
		assertEquals(null, row("mobile"));
	}

	@Test
	public void accountScreenOpensWhenTheServerCannotBeReached() {
		StartTest.logIn("9876543210");
		Activity home = Launcher.launch();
		home.findViewById(R.id.exit1235).performClick();
		// The backend is stopped after the tap but before following, so whatever the screen
		// fetches cannot reach the server.
		BackEnd.stop();
		assertEquals("Verfication", Launcher.follow(home).getClass().getSimpleName());
	}

	@Test
	public void sideMenuSignsOutAndOpensSignUp() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		Activity account = accountScreen("9876543210", null);
		// Sign Out clears checklogin and hides the home balance; afterwards the Login menu's Sign
		// Up opens the sign-up screen.
		MenuTest.tap(account, "Sign Out");
		Activity home = Launcher.follow(account);
		assertEquals("You are Signed Out!!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, row("checklogin"));
		assertFalse(home.findViewById(R.id.balanceusername).isShown());
		Activity login = loginScreen();
		MenuTest.tap(login, "Sign Up");
		assertEquals("settingsaltered", Launcher.follow(login).getClass().getSimpleName());
	}
}
