/*
 * Robolectric tests for the electricity-bill tab. Before each test the backend is reloaded from
 * stubs/backend.txt and started, and it is stopped after the test. The ebBill helper launches the
 * home screen, opens the tab and fills the form. The tests then pay from the wallet, ask for
 * activation, trip each field check or take the SMS route. Each one asserts on the recorded
 * requests and balances, the toasts, the dialogs or the sent SMS.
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
import android.widget.EditText;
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
import backend.Launcher;

@RunWith(AppTestRunner.class)
public class EbBillTest {

	@Before
	public void serverUp() throws Exception {
		// Reloading the stub before start gives each test the same accounts, so the balance checks
		// do not depend on test order.
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	/** From the start, the user opens the EB tab and fills state, name, consumer number and amount. */
	static Activity ebBill(String state, String name, String number, String amount) {
		Activity home = Launcher.launch();
		home.findViewById(R.id.ebtab).performClick();
		// Clicking the tab starts a new activity, and follow returns that started activity, which
		// holds the bill form.
		Activity a = Launcher.follow(home);
		// A null state skips the shared fill and leaves no state selected. The lines after it set
		// number, amount and name on either path.
		if (state != null)
			DthRechargeTest.fill(a, state, number, amount);
		((EditText) a.findViewById(R.id.rechargenumber)).setText(number);
		((EditText) a.findViewById(R.id.rechargeamount)).setText(amount);
		((EditText) a.findViewById(R.id.consumername)).setText(name);
		return a;
	}

	@Test
	public void memberPaysTheBillFromTheWallet() {
		StartTest.logIn("9876543210");
		Activity a = ebBill("TamilNadu", "Ravi", "123456", "400");
		Dialog response = DthRechargeTest.byOnline(a);
		// The request carries the message TP EB name number_state amount, URL-encoded so that
		// spaces become %20.
		assertTrue(BackEnd.requests.contains("/API/doezrecharge.aspx?fromno=9876543210&message=TP%20EB%20Ravi%20123456_TamilNadu%20400"));
		// Paying 400 leaves 1100, so the stub account starts at 1500.
		assertEquals(1100, BackEnd.accounts.get("9876543210").balance);
		assertFalse(BackEnd.plain.toString().contains("phno=") || BackEnd.plain.toString().contains("doezrecharge"));
		assertEquals("PENDING", ((TextView) response.findViewById(R.id.rechargestatusicon)).getText().toString());
	}

	@Test
	public void inactiveMemberRequestsActivation() throws Exception {
		StartTest.logIn("9000011111");
		Activity a = ebBill("TamilNadu", "Kumar", "123456", "400");
		// For the inactive stub account, proceeding raises an alert. Its positive button leads to
		// the activation dialog once pending work settles.
		a.findViewById(R.id.proceed).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Launcher.settle();
		Dialog activation = ShadowDialog.getLatestDialog();
		backend.MailServer.start();
		AccountTest.type(activation, R.id.activationemail, "sita@mail.example");
		activation.findViewById(R.id.clickhere).performClick();
		assertTrue(AccountTest.subjects(2).contains("sita@mail.example ACMETOPUP Activation Request submitted"));
		backend.MailServer.stop();
	}

	@Test
	public void fieldChecksShowTheCodesMessages() {
		StartTest.logIn("9876543210");
		Activity a = ebBill(null, "", "123456", "400");
		// Every case leaves the state unselected, because ebBill got a null state, and blanks one
		// field. The expected toasts show that the checks run name, number, amount, then state,
		// and stop at the first failure.
		String[][] cases = { { "", "123456", "400", "Enter your Consumer Name" },
				{ "Ravi", "", "400", "Enter your Consumer Number" },
				{ "Ravi", "123456", "", "Enter your Electric Bill Amount" },
				{ "Ravi", "123456", "400", "Select your State" } };
		for (String[] c : cases) {
			((EditText) a.findViewById(R.id.consumername)).setText(c[0]);
			((EditText) a.findViewById(R.id.rechargenumber)).setText(c[1]);
			((EditText) a.findViewById(R.id.rechargeamount)).setText(c[2]);
			a.findViewById(R.id.proceed).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// None of the failed checks may have sent a recharge request.
		assertTrue(BackEnd.requests.stream().noneMatch(r -> r.contains("doezrecharge")));
	}

	@Test
	public void smsRouteSendsTheBillAsAnSms() {
		// A customer2 row with serviceoption 1 switches the app to the SMS route. This test logs
		// nobody in.
		DthRechargeTest.row("customer2", "serviceoption", "1");
		Activity a = ebBill("Kerala", "Ravi", "123456", "400");
		a.findViewById(R.id.proceed).performClick();
		DthRechargeTest.click(ShadowDialog.getLatestDialog(), R.id.confirmproceed);
		// The SMS text has the same layout as the online request message, but it is not encoded.
		assertEquals("TP EB Ravi 123456_Kerala 400", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertEquals("Request Sent !!", ShadowToast.getTextOfLatestToast());
	}
}
