/*
 * Robolectric tests of the plan browser, each driving the app from a fresh home screen launch
 * against the stub back end. They open the plans screen, pick an operator and a circle from the
 * circle dialog, and then check the plan list, toasts, stored rows and recorded requests.
 * plansScreen, pick and list chain together: the first reaches the plans screen, the second clicks
 * an operator and a circle row, and the third reads the plan ListView of whichever screen results.
 * Login, the SMS route and offline cases are set up before launch by writing rows into the app
 * database or by clearing the shadowed active network.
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
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Contacts;
import backend.Launcher;

@RunWith(AppTestRunner.class)
public class PlansTest {

	@Before
	public void serverUp() throws Exception {
		// The back end is reset from the same stub file and started before every test, then
		// stopped after it.
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	/** The home screen's Plan Details button (mobile tab). */
	static Activity plansScreen() {
		Activity home = Launcher.launch();
		// Launcher.follow hands back the screen that this click started, which the tests then
		// assert to be the plans screen.
		home.findViewById(R.id.plansaltered).performClick();
		return Launcher.follow(home);
	}

	/** Picks an operator button and a circle of the circle dialog; returns the screen reached. */
	static Activity pick(Activity plans, int operator, int circle) {
		plans.findViewById(operator).performClick();
		// The operator click shows the circle dialog, so the latest dialog holds the circle list,
		// and the circle argument is a list position, with 0 as the first entry.
		ListView circles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.circlelist1);
		shadowOf(circles).performItemClick(circle);
		// What this returns depends on the server's answer: the plan list screen when plans exist,
		// or the plans screen itself when none are found or the device is offline.
		return Launcher.follow(plans);
	}

	/**
	 * The plan list shares this id on the list screen, so the same helper reads the list again
	 * after each category tab click.
	 */
	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list);
	}

	@Test
	public void operatorAndCircleListTheServersPlans() {
		Activity list = pick(plansScreen(), R.id.airtel, 0);
		assertEquals(MyActivity.class, list.getClass());
		assertEquals("Click Plans to Recharge", ShadowToast.getTextOfLatestToast());
		// The request carries the operator and circle with the space encoded as a plus sign, and
		// asks for page 1 with up to 500 plans.
		assertTrue(BackEnd.requests.contains("/v1/telecom_data/listByCircle/?api_key=YOUR_API_KEY&operator=AIRTEL"
				+ "&circle=Tamil+Nadu&page=1&per_page=500"));
		// Each adapter item is a Map whose values already carry their display labels, such as the
		// line break after Operator and the two spaces before the price.
		assertEquals(7, list(list).getAdapter().getCount());
		Map row = (Map) list(list).getAdapter().getItem(2);
		assertEquals("Operator\nAIRTEL", row.get("operator_master"));
		assertEquals("Validity\n2G Pack", row.get("recharge_validity"));
		assertEquals("  Rs.98", row.get("recharge_value"));
	}

	@Test
	public void circleWithoutPlansReturnsToThePlansScreen() {
		// The stub has no plans for this operator's first circle, so the pick stays on the plans
		// screen and shows a toast instead of opening the list.
		Activity plans = pick(plansScreen(), R.id.aircel, 0);
		assertEquals(PlanDetails.class, plans.getClass());
		assertEquals("No Plans Found !!", ShadowToast.getTextOfLatestToast());
		// the slot stays, so a later pick still fills the mobile tab
		assertEquals("2", PlanDetails.planId);
		// A second pick from that same screen, position 1 of another operator, still reaches the
		// list and shows two plans.
		assertEquals(2, list(pick(plans, R.id.airtel, 1)).getAdapter().getCount());
	}

	@Test
	public void categoryTabsShowOnlyTheirPlans() {
		Activity list = pick(plansScreen(), R.id.vodafone, 0);
		// The category buttons filter the list in place on the same screen: one 3G plan, then no
		// tariff plans with the no-plans label set, then both plans again with the label hidden.
		list.findViewById(R.id.threegplans).performClick();
		assertEquals(1, list(list).getAdapter().getCount());
		assertEquals("Volume :1.5 GB 3G data for 28 days", ((Map) list(list).getAdapter().getItem(0)).get("recharge_description"));
		list.findViewById(R.id.tariffplans).performClick();
		assertEquals(0, list(list).getAdapter().getCount());
		assertEquals("No Plans Found", ((TextView) list.findViewById(R.id.noplans)).getText().toString());
		list.findViewById(R.id.allplans).performClick();
		assertEquals(2, list(list).getAdapter().getCount());
		assertEquals(View.GONE, list.findViewById(R.id.noplans).getVisibility());
	}

	/** The Airtel plans of the first circle, opened by the mobile tab's offers button for 9876543210. */
	static Activity mobileOffers() {
		Activity home = Launcher.launch();
		((EditText) home.findViewById(R.id.rechargenumber)).setText("9876543210");
		// With a number typed, the offers button opens the plans screen on behalf of the mobile
		// tab, and the pick then lists the first circle's plans.
		home.findViewById(R.id.offers).performClick();
		return pick(Launcher.follow(home), R.id.airtel, 0);
	}

	@Test
	public void planPickedFromTheMobileOffersFillsTheMobileTab() {
		Activity list = mobileOffers();
		// The 2G filter leaves the 98-rupee 2G plan seen in the full list as row 0.
		list.findViewById(R.id.twogplans).performClick();
		shadowOf(list(list)).performItemClick(0);
		// the tab fills number, operator and amount, and proceeds: a guest is sent to log in
		Activity login = Launcher.follow(list);
		assertEquals(Login.class, login.getClass());
		// pageid 2 tells the login screen which tab to return to, and the number, operator and
		// amount are read back from the rows the tab stored.
		assertEquals("2", login.getIntent().getStringExtra("pageid"));
		assertEquals("AIRTEL", AccountTest.row("circle1"));
		assertEquals("98", AccountTest.row("amount1"));
		assertEquals("9876543210", AccountTest.row("number11"));
	}

	@Test
	public void isdPlanPickedFromTheMobileOffersProceeds() {
		Activity list = mobileOffers();
		list.findViewById(R.id.isdplans).performClick();
		shadowOf(list(list)).performItemClick(0);
		// The progress dialog is captured right after the click so the test can check that it was
		// dismissed once the flow moved on to login.
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertEquals(Login.class, Launcher.follow(list).getClass());
		assertFalse(spinner.isShowing());
	}

	@Test
	public void planPickedForTheDthTabFillsItsAmountAndProceeds() {
		Activity home = Launcher.launch();
		// Switching to the DTH tab starts a new home screen, whose plans button then opens the
		// plans for that tab.
		home.findViewById(R.id.dthtab).performClick();
		home = Launcher.follow(home);
		home.findViewById(R.id.plansaltered).performClick();
		Activity list = pick(Launcher.follow(home), R.id.bsnl, 0);
		// Picking row 1 of the first circle's plans reopens home with the PlansRecharge extra and
		// the amount field set to 27.
		shadowOf(list(list)).performItemClick(1);
		home = Launcher.follow(list);
		assertEquals("yes2", home.getIntent().getStringExtra("PlansRecharge"));
		assertEquals("27", StartTest.text(home, R.id.rechargeamount));
		// No recharge number was entered, so the DTH tab stops with a toast instead of proceeding.
		assertEquals("Enter your Recharge Number", ShadowToast.getTextOfLatestToast());
	}

	/** Clicks a footer button of the plans screen; returns the screen it opens. */
	static Activity footer(int button) {
		// Each call launches the home screen anew, so footer checks never share a screen.
		Activity plans = plansScreen();
		plans.findViewById(button).performClick();
		return Launcher.follow(plans);
	}

	@Test
	public void memberSideMenuAndAddMoney() {
		// The member side menu shows the name and the server balance for the logged-in number, as
		// 1500 with four decimals.
		StartTest.logIn("9876543210");
		Activity plans = plansScreen();
		plans.findViewById(R.id.slideclick).performClick();
		assertEquals("Welcome ,  ravi", StartTest.text(plans, R.id.memberusername));
		assertEquals("Balance \u20B9 1500.0000", StartTest.text(plans, R.id.memberbalance));
		Activity addMoney = footer(R.id.addmoney);
		assertEquals(AddMoneyInterface.class, addMoney.getClass());
		// setId 2 identifies the mobile tab that the plans screen was opened for.
		assertEquals("2", addMoney.getIntent().getStringExtra("setId"));
		// the add-money screen probes the plans API (TelecomDataTask)
		assertTrue(BackEnd.requests.contains("/v1/telecom_data/listByCircle/?api_key=YOUR_API_KEY&operator=Aircel"
				+ "&circle=Tamil%20Nadu&page=1&per_page=500"));
		assertEquals(0, AddMoneyInterface.initialState);
	}

	@Test
	public void contactPickedFromTheSideMenuFillsItsDialog() {
		Contacts.install();
		StartTest.logIn("9123456780");
		Activity plans = plansScreen();
		plans.findViewById(R.id.slideclick).performClick();
		// Admin menu: Route Selection, Payment Request, Transfer, Reverse, Create Customer, Customer Balance, ...
		ListView menu = (ListView) plans.findViewById(R.id.menu_listview);
		// Position 5 is the sixth admin menu entry, which opens a dialog with a contact button.
		shadowOf(menu).performItemClick(5);
		ShadowDialog.getLatestDialog().findViewById(R.id.contactbutton8).performClick();
		// The contact pick is answered through the shadow: the intent started for a result gets
		// RESULT_OK with a contact URI, and "+91 98765-43210" lands in the dialog as "9876543210",
		// with the country code, spaces and dash removed.
		Intent pick = shadowOf(plans).getNextStartedActivityForResult().intent;
		shadowOf(plans).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Contacts.add("Ravi", "+91 98765-43210")));
		assertEquals("9876543210", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.customernumber)).getText().toString());
	}

	@Test
	public void guestTransactionsAskForLogin() {
		// A guest pressing transactions is sent to login, with planid naming the target and setId
		// 2 naming the tab to come back to.
		Activity login = footer(R.id.rechargetransactions);
		assertEquals(Login.class, login.getClass());
		assertEquals("Transactions", login.getIntent().getStringExtra("planid"));
		assertEquals("2", login.getIntent().getStringExtra("setId"));
	}

	@Test
	public void smsRouteRefusesAddMoneyAndSendsTransactionsBySms() {
		SQLiteDatabase db = StartTest.db();
		// A serviceoption row of '1' in customer2 switches the app to the SMS route, and the
		// database is closed before the launch reads it.
		db.execSQL("create table if not exists customer2(serviceoption varchar);");
		db.execSQL("insert into customer2 values('1')");
		db.close();
		// the home button refuses the SMS route; the mobile tab's offers button opens the plans
		Activity home = Launcher.launch();
		((EditText) home.findViewById(R.id.rechargenumber)).setText("9876543210");
		home.findViewById(R.id.offers).performClick();
		Activity plans = Launcher.follow(home);
		// On the SMS route, add money is refused with a toast, and transactions sends an SMS
		// instead of opening a screen.
		plans.findViewById(R.id.addmoney).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Access Denied !!"));
		plans.findViewById(R.id.rechargetransactions).performClick();
		assertEquals("TP LT", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void homeAndMyNumbersOpenForTheTabThePlansWereFor() {
		assertEquals("2", footer(R.id.home123).getIntent().getStringExtra("setId"));
		// Both home and my numbers carry setId 2 onward, so the screen they open stays on the
		// mobile tab.
		Activity numbers = footer(R.id.addnumbers);
		assertEquals(MyConnections.class, numbers.getClass());
		assertEquals("2", numbers.getIntent().getStringExtra("setId"));
	}

	@Test
	public void offlineCirclePickAsksForAConnection() {
		Activity plans = plansScreen();
		assertEquals(PlanDetails.class, plans.getClass());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is removed only after the plans screen is open, so the pick returns
		// that same instance and no telecom_data request reaches the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(plans, pick(plans, R.id.aircel, 0));
		assertEquals("Check your Data Connection !!", ShadowToast.getTextOfLatestToast());
		assertTrue(BackEnd.requests.stream().noneMatch(r -> r.contains("telecom_data")));
	}
}
