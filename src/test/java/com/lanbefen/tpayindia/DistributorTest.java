/*
 * Robolectric tests of the distributor screen reached by an admin member. They cover its entry
 * points, wallet transfer and reversal, payment requests, customer creation and balance lookup,
 * the support mail intent, and the two sign-out buttons. Results are read from the latest dialog's
 * membermessage text and from the stub backend's account balances.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Contacts;
import backend.Launcher;

@RunWith(AppTestRunner.class)
public class DistributorTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	/** Asha (an Admin) opens her distributor screen from the add-money screen's options menu. */
	static Activity openDistributor() {
		// The stubs file makes 9123456780 an admin with a balance of 25000; menu1 on the add-money
		// screen opens the distributor screen.
		Activity addMoney = AddMoneyTest.openAddMoney("9123456780");
		shadowOf(addMoney).clickMenuItem(R.id.menu1);
		return Launcher.follow(addMoney);
	}

	static Dialog open(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	static void fill(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/** Taps an item of the screen's action-bar menu, as a user does; the item must be there. */
	static Activity tapMenu(Activity screen, int item) {
		// The assertion fails when the window does not handle the item, that is, when the menu
		// does not offer it.
		assertTrue(screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0));
		return Launcher.follow(screen);
	}

	@Test
	public void adminOpensHerDistributorScreenFromMyNumbersAndTheAccountScreen() {
		StartTest.logIn("9123456780");
		Contacts.install();
		assertEquals(AuthorSplash.class, tapMenu(MyNumbersTest.addScreen(), R.id.menu1).getClass());
		MyNumbersTest.save("9000000011", "AIRTEL");
		Activity my = MyNumbersTest.myNumbers();
		my.findViewById(R.id.removeconnections).performClick();
		assertEquals(AuthorSplash.class, tapMenu(Launcher.follow(my), R.id.menu1).getClass());
		// The same menu item reaches the distributor screen from the add-number screen, from the
		// screen after removeconnections and from the account screen.
		assertEquals(AuthorSplash.class, tapMenu(AccountTest.click(Launcher.launch(), R.id.exit1235), R.id.menu1).getClass());
	}

	static String reply() {
		// Same lookup as AccountTest.message: the membermessage text of the newest dialog.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.membermessage)).getText().toString();
	}

	@Test
	public void transferAndReverseMoveMoneyBetweenWallets() {
		Activity screen = openDistributor();
		assertEquals("AuthorSplash", screen.getClass().getSimpleName());
		assertEquals("Signed as asha", StartTest.text(screen, R.id.displayusername));
		assertEquals("Balance Rs.25000.0000", StartTest.text(screen, R.id.balanceusername));

		Dialog transfer = open(screen, R.id.transfer);
		fill(transfer, R.id.tranfermobilenumber, "9876543210");
		// The first tap without an amount gives a toast and sends nothing.
		transfer.findViewById(R.id.customeraddtransfer).performClick();
		assertEquals("Enter Transfer Amount!!", ShadowToast.getTextOfLatestToast());
		fill(transfer, R.id.paymentamounttransfer, "300");
		transfer.findViewById(R.id.customeraddtransfer).performClick();
		// The reply joins the balance and the customer type with no separator, as in
		// "1800Customer".
		assertEquals("Your Transaction isSuccess\nTransferred Amount 300\nyour UpDated Balance 1800Customer ravi", reply());
		// A transfer of 300 moves the admin from 25000 to 24700 and the member from 1500 to 1800.
		assertEquals(24700, BackEnd.accounts.get("9123456780").balance);
		assertEquals(1800, BackEnd.accounts.get("9876543210").balance);

		Dialog reverse = open(screen, R.id.reversal);
		fill(reverse, R.id.reversemobilenumber, "9876543210");
		fill(reverse, R.id.paymentamountreverse, "100");
		reverse.findViewById(R.id.customeraddreverse).performClick();
		// Reversing 100 brings the member to 1700 and the admin to 24800.
		assertEquals("Your Transaction isSuccess\nReversed Amount 100\nyour UpDated Balance 1700Customer ravi", reply());
		assertEquals(24800, BackEnd.accounts.get("9123456780").balance);
	}

	@Test
	public void requestsAddCustomerAndCustomerBalance() {
		Activity screen = openDistributor();
		Dialog request = open(screen, R.id.requests);
		request.findViewById(R.id.paymentaddamount).performClick();
		assertEquals("Enter PayMent Amount!!", ShadowToast.getTextOfLatestToast());
		fill(request, R.id.paymentamount, "5000");
		fill(request, R.id.bankname, "SBI");
		request.findViewById(R.id.paymentaddamount).performClick();
		// The first request gets Id 1 from the stub backend.
		assertEquals("Payment request of Rs 5000 through SBI received. Request Id 1", reply());

		Dialog add = open(screen, R.id.customercreation);
		fill(add, R.id.customername, "Mani");
		fill(add, R.id.customerplace, "Madurai");
		fill(add, R.id.customermobilenumber, "9444400000");
		add.findViewById(R.id.customeradd).performClick();
		assertEquals("Customer Creation isSuccess", reply());
		// A customer the admin creates gets the admin's number as its parent.
		assertEquals("9123456780", BackEnd.accounts.get("9444400000").parent);

		Dialog balance = open(screen, R.id.balance);
		fill(balance, R.id.customernumber, "9876543210");
		balance.findViewById(R.id.customerok).performClick();
		assertEquals("Requested Retailer Balance 1500", reply());
		// The dialog is reopened for the second lookup; a number outside the admin's customers
		// gets the not-under-you reply.
		balance = open(screen, R.id.balance);
		fill(balance, R.id.customernumber, "9000000099");
		balance.findViewById(R.id.customerok).performClick();
		assertEquals("Requested Customer was not under you", reply());
	}

	@Test
	public void supportMailThenLogout() {
		Activity screen = openDistributor();
		Dialog support = open(screen, R.id.support);
		fill(support, R.id.supportname, "Asha");
		fill(support, R.id.supportmobilenumber, "9123456780");
		support.findViewById(R.id.supportsubmit).performClick();
		assertEquals("Enter your Complaints!!", ShadowToast.getTextOfLatestToast());
		fill(support, R.id.supportcomplaint, "Refund pending");
		support.findViewById(R.id.supportsubmit).performClick();
		// The started activity is a chooser; the mail intent itself is carried inside it as
		// EXTRA_INTENT.
		Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@quicktop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The body is the complaint followed by " Contact Number " and the typed number.
		assertEquals("Refund pending Contact Number 9123456780", mail.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals("Sign Out", StartTest.text(screen, R.id.addexittext));
		screen.findViewById(R.id.exits).performClick();
		Activity home = Launcher.follow(screen);
		assertEquals(MainActivity.class, home.getClass());
		// Sign-out from this screen returns home and leaves checklogin empty.
		assertEquals(0, StartTest.db().query("checklogin", null, null, null, null, null, null).getCount());
	}

	@Test
	public void signOutFromTheHomeMenuLeavesAGuestHome() {
		StartTest.logIn("9123456780");
		Activity home = Launcher.launch();
		// The home screen's menu1 also opens the distributor screen; addexit signs out and hides
		// the home balance with GONE.
		shadowOf(home).clickMenuItem(R.id.menu1);
		Activity screen = Launcher.follow(home);
		assertEquals("Sign Out", StartTest.text(screen, R.id.addexittext));
		screen.findViewById(R.id.addexit).performClick();
		home = Launcher.follow(screen);
		assertEquals(MainActivity.class, home.getClass());
		assertEquals("You are Signed Out!!", ShadowToast.getTextOfLatestToast());
		assertEquals(android.view.View.GONE, home.findViewById(R.id.balanceusername).getVisibility());
	}
}
