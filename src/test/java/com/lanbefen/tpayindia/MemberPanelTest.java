/*
 * Exercises the distributor's money dialogs in the home screen's side menu: payment request,
 * transfer, reverse, customer creation, balance and transaction lookups, the EB bill, and the
 * SMS-route variants. The home helper seeds the route and login state before launching. open taps
 * a menu item and returns its dialog. click presses a button, settles, and reads the message of
 * whatever dialog is latest. BackEnd and the mail server are both started for each test and
 * stopped after it, so mail counts restart at one and balances start from the backend file's
 * values.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Launcher;
import backend.MailServer;
import backend.Wallet;

/** The member panel's money dialogs, opened from the side menu of the home screen. */
@RunWith(AppTestRunner.class)
public class MemberPanelTest {

	/**
	 * The distributor's number and one of her retailers' numbers. The balances asserted below
	 * start from 25000 and 1500 for these two.
	 */
	static final String ASHA = "9123456780", RAVI = "9876543210";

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

	/** Logs the distributor in or not, and chooses the SMS route or not; her mail address is stored as login does. */
	static Activity home(boolean loggedIn, boolean smsRoute) {
		if (smsRoute)
			MenuTest.put("customer2", "serviceoption", "1");
		if (loggedIn)
			StartTest.logIn(ASHA);
		Activity home = Launcher.launch();
		MenuTest.put("mail", "Email", "asha@mail.example");
		return home;
	}

	/** Opens the side menu and taps the item; returns the dialog it shows. */
	static Dialog open(Activity home, String label) {
		MenuTest.tap(home, label);
		return MenuTest.dialog();
	}

	static void fill(Dialog d, int id, String text) {
		((EditText) d.findViewById(id)).setText(text);
	}

	/**
	 * Returns the membermessage text of the dialog that is latest after the click. It returns null
	 * when that dialog has no such view, which is how a test sees that a field check stopped the
	 * request with only a toast and left the form dialog latest.
	 */
	static String click(Dialog d, int button) {
		d.findViewById(button).performClick();
		Launcher.settle();
		Dialog reply = ShadowDialog.getLatestDialog();
		TextView message = (TextView) reply.findViewById(R.id.membermessage);
		return message == null ? null : message.getText().toString();
	}

	/**
	 * count is the total number of mails expected so far, and only the last one is checked for its
	 * subject and first recipient. The assertEquals on the length fails if more or fewer mails
	 * arrived.
	 */
	static MimeMessage mail(int count, String subject) throws Exception {
		MimeMessage[] all = MailServer.received(count);
		assertEquals(count, all.length);
		assertEquals(subject, all[count - 1].getSubject());
		assertEquals("asha@mail.example", all[count - 1].getAllRecipients()[0].toString());
		return all[count - 1];
	}

	static String body(MimeMessage m) throws Exception {
		// Reads the message as multipart and takes only its first part as text; a single-part mail
		// would fail the cast.
		return ((javax.mail.Multipart) m.getContent()).getBodyPart(0).getContent().toString();
	}

	static TextSmsParams sms() {
		// The shadow SmsManager keeps the last sent text until it is cleared, so two calls in a
		// row return the same message.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void paymentRequestIsSentOnlineAndMailed() throws Exception {
		Dialog d = open(home(true, false), "Payment Request");
		// With no amount, the click only shows a toast, so no reply dialog with a message exists
		// and click returns null.
		assertEquals(null, click(d, R.id.paymentaddamount));
		assertEquals("Enter PayMent Amount!!", ShadowToast.getTextOfLatestToast());
		fill(d, R.id.paymentamount, "5000");
		fill(d, R.id.bankname, "State Bank");
		assertEquals("Payment request of Rs 5000 through State Bank received. Request Id 1", click(d, R.id.paymentaddamount));
		// Index 3 of the first stored request holds a place that none of the dialog's filled
		// fields supplied.
		assertEquals("Tuticorin", Wallet.paymentRequests.get(0)[3]);
		assertTrue(body(mail(1, "ZENTOPUP Payment Request")).contains("State Bank"));
	}

	@Test
	public void transferMovesMoneyToTheRetailer() throws Exception {
		Dialog d = open(home(true, false), "Payment Transfer");
		fill(d, R.id.tranfermobilenumber, RAVI);
		assertEquals(null, click(d, R.id.customeraddtransfer));
		assertEquals("Enter Transfer Amount!!", ShadowToast.getTextOfLatestToast());
		fill(d, R.id.paymentamounttransfer, "500");
		// The retailer's 2000 is the 1500 before plus the 500 transferred. The distributor's 25000
		// drops to the 24500 asserted next.
		assertEquals("Your Transaction is Success !!\nTransferred Amount \u20b9 500\nCustomer Current Balance \u20b9 2000\nCustomer : ravi",
				click(d, R.id.customeraddtransfer));
		assertEquals(24500, BackEnd.accounts.get(ASHA).balance);
		assertTrue(body(mail(1, "ZENTOPUP Payment Transfer")).contains(RAVI));
	}

	@Test
	public void transferToSomeoneNotUnderTheDistributorFails() {
		Dialog d = open(home(true, false), "Payment Transfer");
		fill(d, R.id.tranfermobilenumber, "9000000000");
		fill(d, R.id.paymentamounttransfer, "500");
		// A number not under the distributor fails, and her balance stays at the starting 25000.
		assertEquals("Your Transaction is Failure !!", click(d, R.id.customeraddtransfer));
		assertEquals(25000, BackEnd.accounts.get(ASHA).balance);
	}

	@Test
	public void reverseTakesMoneyBack() throws Exception {
		Dialog d = open(home(true, false), "Payment Reverse");
		fill(d, R.id.reversemobilenumber, RAVI);
		fill(d, R.id.paymentamountreverse, "300");
		assertEquals("Your Transaction is Success !!\nReversed Amount \u20b9 300\n", click(d, R.id.customeraddreverse));
		// A reversal moves money the other way: 1500 - 300 = 1200 for the retailer, and 25000 +
		// 300 = 25300 for the distributor.
		assertEquals(1200, BackEnd.accounts.get(RAVI).balance);
		assertEquals(25300, BackEnd.accounts.get(ASHA).balance);
		assertTrue(body(mail(1, "ZENTOPUP Payment Reversal")).contains("Rs 300"));
	}

	@Test
	public void createCustomerRegistersARetailerAndMails() throws Exception {
		Dialog d = open(home(true, false), "Create Customer");
		fill(d, R.id.customername, "Mani");
		assertEquals(null, click(d, R.id.customeradd));
		// The place is checked before the mobile number, since only the name has been filled at
		// this point.
		assertEquals("Enter Customer Place!!", ShadowToast.getTextOfLatestToast());
		fill(d, R.id.customerplace, "Madurai");
		fill(d, R.id.customermobilenumber, "9555512345");
		assertEquals("Customer has been created !!", click(d, R.id.customeradd));
		// The new account's parent is the logged-in distributor.
		assertEquals(ASHA, BackEnd.accounts.get("9555512345").parent);
		// Four mails arrive in all, and only the last one is the activation request that carries
		// the place.
		assertTrue(body(mail(4, "ZENTOPUP Retailer Account Activation Request submitted")).contains("Madurai"));
	}

	@Test
	public void customerBalanceShowsTheRetailersWallet() {
		Activity home = home(true, false);
		Dialog d = open(home, "Customer Balance");
		fill(d, R.id.customernumber, RAVI);
		assertEquals("Requested Retailer Balance \u20b9 1500", click(d, R.id.customerok));
		d = open(home, "Customer Balance");
		fill(d, R.id.customernumber, "9000000000");
		// A number outside the distributor's retailers gets a refusal message instead of a
		// balance.
		assertEquals("Requested Customer was not under you !!", click(d, R.id.customerok));
	}

	@Test
	public void checkTransactionsAsksTheServerForTheNumber() {
		Dialog d = open(home(true, false), "Check Transactions");
		assertEquals(null, click(d, R.id.customerok));
		assertEquals("Enter Recharge Number", ShadowToast.getTextOfLatestToast());
		fill(d, R.id.customernumber, RAVI);
		assertEquals(RAVI + " Transactions\n\nNo Transactions", click(d, R.id.customerok));
		// The lookup goes out as a CT command from the distributor's number, with the retailer's
		// number after it.
		assertTrue(BackEnd.requests.contains("/API/doezrecharge.aspx?fromno=" + ASHA + "&message=TP%20CT%20" + RAVI));
	}

	@Test
	public void ebBillFromTheMenuPaysOnline() {
		Dialog d = open(home(true, false), "EB Bill");
		fill(d, R.id.customernameeb, "Mani");
		fill(d, R.id.ebnumber, "123456");
		fill(d, R.id.ebamount, "400");
		d.findViewById(R.id.customeraddeb).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.settle();
		// This menu dialog takes no state, so the message holds only name, number and amount.
		// EbBillTest's tab instead sends the number joined to a state.
		assertTrue(BackEnd.requests.contains("/API/doezrecharge.aspx?fromno=" + ASHA + "&message=TP%20EB%20Mani%20123456%20400"));
	}

	@Test
	public void smsRouteSendsTheTransferBySmsAfterConfirmation() {
		Dialog d = open(home(true, true), "Payment Transfer");
		fill(d, R.id.tranfermobilenumber, RAVI);
		fill(d, R.id.paymentamounttransfer, "500");
		// On the SMS route the button opens a confirmation dialog with no membermessage, so click
		// returns null. confirmproceed then sends the text.
		assertEquals(null, click(d, R.id.customeraddtransfer));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmproceed).performClick();
		assertEquals("TP XFR 9876543210 500", sms().getText());
		assertEquals("9000000001", sms().getDestinationAddress());
		assertEquals("Request Sent !!", ShadowToast.getTextOfLatestToast());
		// Nothing reaches the recharge endpoint on this route.
		assertFalse(BackEnd.requests.toString().contains("doezrecharge"));
	}

	@Test
	public void myBalanceAsksFirstUntilTheBoxIsTicked() {
		// The user is not logged in but is on the SMS route, so the balance request can only go
		// out by SMS.
		Activity home = home(false, true);
		Dialog d = open(home, "My Balance");
		assertTrue(d.isShowing());
		((CheckBox) d.findViewById(R.id.cofirmnoshow)).setChecked(true);
		d.findViewById(R.id.confirmproceed).performClick();
		assertEquals("TP BAL ", sms().getText());
		assertEquals("5550100100", sms().getDestinationAddress());
		// Clearing the recorded SMS proves the second tap sends a new message rather than leaving
		// the old one in place.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		// The second tap shows no dialog, yet still sends the same balance request straight away.
		assertFalse(open(home, "My Balance").isShowing());
		assertEquals("TP BAL ", sms().getText());
	}
}
