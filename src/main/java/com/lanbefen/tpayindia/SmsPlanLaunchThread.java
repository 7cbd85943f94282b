/*
 * Runs on a separate thread to launch MainActivity for a tapped SMS plan. It reads the row at
 * index from the activity's planListSms and trims the operator_master and recharge_value strings.
 * It then uses rechargeSlot to decide which extra names to set. For slot "1", "2" or "3" it starts
 * the intent, applies the transition animation and finishes the plans activity; other slot values
 * leave everything unchanged.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class SmsPlanLaunchThread extends Thread {
	final SmsPlanItemClickListener parent;
	/**
	 * Index into planListSms. It lines up with the rows because SmsPlansButtonListener built the
	 * adapter over this same list.
	 */
	final int index;

	SmsPlanLaunchThread(SmsPlanItemClickListener parent, int index) {
		this.parent = parent;
		this.index = index;

	}

	@Override
	public void run() {

	

		// Each slot check is a separate if, yet at most one can be true. If rechargeSlot is null,
		// run throws before any intent is built.
		if (parent.outer.activity.rechargeSlot.equals("1")) {

			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			// substring(9) keeps the characters after the ninth, so a 10-character value leaves 1.
			// A shorter value throws StringIndexOutOfBoundsException, and a missing key throws
			// NullPointerException at toString.
			i3.putExtra("Operator1",
					(parent.outer.activity.planListSms
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			// substring(5) skips five characters, so a 9-character value leaves 4.
			i3.putExtra("Amount1",
					(parent.outer.activity.planListSms
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));
			i3.putExtra("setId", "1");
			i3.putExtra("PlansRecharge", "yes");
			i3.putExtra("way", MyActivity.way);
			parent.outer.activity.startActivity(i3);
			parent.outer.activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
			// Finishing removes the plans screen, so going back does not return to it.
			parent.outer.activity.finish();

		}

		if (parent.outer.activity.rechargeSlot.equals("2")) {
			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			i3.putExtra("Operator2",
					(parent.outer.activity.planListSms
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			i3.putExtra("Amount2",
					(parent.outer.activity.planListSms
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));
			i3.putExtra("setId", "2");
			i3.putExtra("PlansRecharge", "yes1");
			i3.putExtra("way", MyActivity.way);
			parent.outer.activity.startActivity(i3);
			parent.outer.activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
			parent.outer.activity.finish();
		}

		if (parent.outer.activity.rechargeSlot.equals("3")) {
			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			// Slot 3 stores the operator and amount under the slot-2 names; setId "3" and
			// PlansRecharge "yes2" are what set it apart.
			i3.putExtra("Operator2",
					(parent.outer.activity.planListSms
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			i3.putExtra("Amount2",
					(parent.outer.activity.planListSms
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));

			i3.putExtra("setId", "3");
			i3.putExtra("PlansRecharge", "yes2");
			i3.putExtra("way", MyActivity.way);
			parent.outer.activity.startActivity(i3);
			parent.outer.activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
			parent.outer.activity.finish();
		}

	}

}
