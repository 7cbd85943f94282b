/*
 * Robolectric tests of the add-money screen against the stub backend. They open it as a logged-in
 * member or as a guest redirected through Login, check the amount checks in its dialog, and check
 * that a valid amount opens RechargeActivity with a payment URL. They also check that the stub
 * Wallet records the payment and that the transactions screen shows the raised balance.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Launcher;
import backend.Wallet;

@RunWith(AppTestRunner.class)
public class AddMoneyTest {

	@Before
	public void serverUp() throws Exception {
		// The stubs file supplies a member at 9876543210 with a balance of 1500.
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	/**
	 * Marks the member as logged in, launches home and taps add money, returning the screen that
	 * opens.
	 */
	static Activity openAddMoney(String mobile) {
		StartTest.logIn(mobile);
		Activity home = Launcher.launch();
		home.findViewById(R.id.addmoney).performClick();
		return Launcher.follow(home);
	}

	@Test
	public void paidAmountRaisesTheWalletBalance() {
		Activity addMoney = openAddMoney("9876543210");
		assertEquals("AddMoneyInterface", addMoney.getClass().getSimpleName());
		addMoney.findViewById(R.id.addmoney12345).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText amount = dialog.findViewById(R.id.cardamount);
		dialog.findViewById(R.id.addproceed).performClick();
		assertEquals("Enter Wallet Amount !!", ShadowToast.getTextOfLatestToast());
		// An amount containing a space is refused before any page opens.
		amount.setText("5 00");
		dialog.findViewById(R.id.addproceed).performClick();
		assertEquals("Space Not Allowed !!", ShadowToast.getTextOfLatestToast());

		amount.setText("500");
		dialog.findViewById(R.id.addproceed).performClick();
		Activity page = Launcher.follow(addMoney);
		assertEquals(RechargeActivity.class, page.getClass());
		// The URL carries the amount twice, as amt and pdt, and the member's number as both email
		// and phone.
		assertEquals("https://m.walletsite.example/payment.aspx?name=Add Money&email=9876543210&amt=500&phone=9876543210&pdt=500",
				page.getIntent().getStringExtra("Url"));
		assertEquals("500", Wallet.payments.get(0).get("amt"));

		Activity home = Launcher.launch();
		home.findViewById(R.id.rechargetransactions).performClick();
		Activity transactions = Launcher.follow(home);
		// The balance is 1500 plus 500, shown with four decimals after the rupee sign.
		assertEquals("Your PAYWALLET Balance \u20b9 2000.0000", StartTest.text(transactions, R.id.walletcashbalance));
		assertFalse(BackEnd.plain.toString().contains("phno="));
	}

	@Test
	public void guestLogsInAndLandsOnAddMoney() {
		Activity home = Launcher.launch();
		// Without a login, add money leads to Login, and a successful login goes on to the
		// add-money screen.
		home.findViewById(R.id.addmoney).performClick();
		Activity login = Launcher.follow(home);
		AccountTest.type(login, R.id.username1, "ravi");
		AccountTest.type(login, R.id.password1, "ravi123");
		assertEquals("AddMoneyInterface", AccountTest.click(login, R.id.loginmake).getClass().getSimpleName());
	}

	@Test
	public void cancelReopensTheScreenWithoutPaying() {
		Activity addMoney = openAddMoney("9876543210");
		addMoney.findViewById(R.id.addmoney12345).performClick();
		// Cancel finishes the screen and reopens the same screen, and no payment reaches the
		// wallet.
		ShadowDialog.getLatestDialog().findViewById(R.id.commcancel).performClick();
		assertTrue(addMoney.isFinishing());
		assertEquals("AddMoneyInterface", Launcher.follow(addMoney).getClass().getSimpleName());
		assertTrue(Wallet.payments.isEmpty());
	}
}
