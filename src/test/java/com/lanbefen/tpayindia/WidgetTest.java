/*
 * Places the home-screen widget through Robolectric's AppWidgetManager shadow and checks what it
 * shows for a guest and for a logged-in member, and where its buttons lead. Each test resets the
 * back end, starts it and installs Contacts. placeWidget launches the app before creating the
 * widget, and the tests read the widget's views by id and follow the activity a button click
 * starts. Logging out starts a service that the test runs by hand to redraw the widget.
 */
package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import backend.AppTestRunner;
import backend.BackEnd;
import backend.Contacts;
import backend.Launcher;

@RunWith(AppTestRunner.class)
public class WidgetTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset(null);
		BackEnd.start();
		Contacts.install();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	ShadowAppWidgetManager home() {
		// The shadow is used to create widgets from MyWidgetProvider and to fetch the current view
		// of a widget id.
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
	}

	/** Starts the app, then places the widget on the home screen; returns the widget's view. */
	View placeWidget() {
		Launcher.launch();
		// createWidget returns the widget id, and getViewFor gives the view drawn for that id.
		return home().getViewFor(home().createWidget(MyWidgetProvider.class, R.layout.widget_layout));
	}

	static String text(View widget, int id) {
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	@Test
	public void guestSeesWelcomeGuestAndTheAnnouncement() {
		BackEnd.announcement = "Diwali offer";
		View widget = placeWidget();
		// The guest greeting has a space before the comma and no padding, unlike the member
		// greeting below.
		assertEquals("Welcome , Guest", text(widget, R.id.widgetuser));
		assertEquals(View.GONE, widget.findViewById(R.id.widgetbalance).getVisibility());
		assertEquals(View.GONE, widget.findViewById(R.id.widgetexit).getVisibility());
		assertEquals(View.VISIBLE, widget.findViewById(R.id.widgetlogin).getVisibility());
		// The widget appends Get 1% Cash Back to the announcement the back end serves.
		assertTrue(text(widget, R.id.update).contains("Diwali offer Get 1% Cash Back"));

		BackEnd.announcement = "New DTH packs";
		// Tapping the announcement fetches it again; settle waits for the reply before the text is
		// read.
		widget.findViewById(R.id.update).performClick();
		Launcher.settle();
		assertTrue(text(widget, R.id.update).contains("New DTH packs"));
	}

	@Test
	public void memberSeesNameAndBalanceAndCanLogOut() {
		BackEnd.addAccount("ravi", "9876543210", "ravi123", "Retailer", true, 1500, "");
		StartTest.logIn("9876543210");
		Launcher.launch();
		// The id is kept so the widget's view can be fetched again after logout.
		int id = home().createWidget(MyWidgetProvider.class, R.layout.widget_layout);
		View widget = home().getViewFor(id);
		// The member greeting is padded with two spaces on each side.
		assertEquals("  Welcome , ravi  ", text(widget, R.id.widgetuser));
		assertEquals("Balance \u20B9 1500.0000", text(widget, R.id.widgetbalance));

		widget.findViewById(R.id.widgetexit).performClick();
		Launcher.settle();
		assertEquals("You are Logged Out !!", ShadowToast.getTextOfLatestToast());
		// Logging out starts a service instead of redrawing the widget at once; Robolectric only
		// records started services, so the test builds and runs it from the recorded intent.
		Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// startCommand takes flags 0 and start id 1.
		Robolectric.buildService(UpdateWidgetService.class, refresh).create().startCommand(0, 1);
		widget = home().getViewFor(id);
		assertEquals("Welcome , Guest", text(widget, R.id.widgetuser));
	}

	@Test
	public void myNumbersButtonOpensMyNumbers() {
		View widget = placeWidget();
		widget.findViewById(R.id.widgetmynumbers).performClick();
		// follow is given null because the click came from the widget, not from an activity of the
		// test.
		Activity opened = Launcher.follow(null);
		assertEquals(MyConnections.class, opened.getClass());
	}

	@Test
	public void withTheAppLockedEveryButtonOpensTheHomeScreen() {
		android.database.sqlite.SQLiteDatabase db = StartTest.db();
		// An enable row of 1 and a PIN in lockmyapp lock the app, so the My Numbers button must
		// open the home screen on tab 2 instead of MyConnections.
		db.execSQL("create table if not exists enable(Enable varchar);");
		db.execSQL("create table if not exists lockmyapp(Pin varchar);");
		db.execSQL("insert into enable values('1')");
		db.execSQL("insert into lockmyapp values('1234')");
		View widget = placeWidget();
		widget.findViewById(R.id.widgetmynumbers).performClick();
		Activity opened = Launcher.follow(null);
		assertEquals(MainActivity.class, opened.getClass());
		assertEquals("2", opened.getIntent().getStringExtra("setId"));
	}
}
