package com.lanbefen.tpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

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

@RunWith(AppTestRunner.class)
public class PlansTest {

	@Before
	public void serverUp() throws Exception {
		BackEnd.reset(null);
		BackEnd.start();
	}

	@After
	public void serverDown() {
		BackEnd.stop();
	}

	/** The home screen, then the plans screen as its Plan Details button opens it (mobile tab). */
	static Activity plansScreen() {
		Activity home = Launcher.launch();
		Intent intent = new Intent(home, PlanDetails.class);
		intent.putExtra("id", "2");
		intent.putExtra("way", "direct");
		home.startActivity(intent);
		return Launcher.follow(home);
	}

	/** Picks an operator button and a circle of the circle dialog; returns the screen reached. */
	static Activity pick(Activity plans, int operator, int circle) {
		plans.findViewById(operator).performClick();
		ListView circles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.circlelist1);
		shadowOf(circles).performItemClick(circle);
		return Launcher.follow(plans);
	}

	@Test
	public void offlineCirclePickAsksForAConnection() {
		Activity plans = plansScreen();
		assertEquals(PlanDetails.class, plans.getClass());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(plans, pick(plans, R.id.aircel, 0));
		assertEquals("Check your Data Connection !!", ShadowToast.getTextOfLatestToast());
		assertTrue(BackEnd.requests.stream().noneMatch(r -> r.contains("telecom_data")));
	}
}
