/*
 * Launches MainActivity from a background thread for a tapped 3G plan. It takes the row at index
 * from planList3G, cuts fixed-length prefixes off the operator and amount values, and chooses
 * extra names by rechargeSlot. Matching slots "1", "2" and "3" each start the intent, set the
 * transition animation and finish the plans activity; any other value launches nothing.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class ThreeGPlanLaunchThread extends Thread {
	final ThreeGPlanItemClickListener parent;
	/**
	 * Clicked row position. It is used directly as the planList3G index because the adapter was
	 * built over that same list.
	 */
	final int index;

	ThreeGPlanLaunchThread(ThreeGPlanItemClickListener parent, int index) {
		this.parent = parent;
		this.index = index;

	}

	@Override
	public void run() {

		

		// These ifs are independent, but only one value can match. A null rechargeSlot throws
		// NullPointerException.
		if (parent.outer.activity.rechargeSlot.equals("1")) {

			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			// substring(9) leaves what follows the ninth character, so an 11-character value
			// becomes 2 characters. A shorter string throws StringIndexOutOfBoundsException.
			i3.putExtra(
					"Operator1",
					(parent.outer.activity.planList3G.get(index).get(
							"operator_master").toString()).substring(9));
			// substring(5) removes five characters, so a 6-character value keeps 1.
			i3.putExtra(
					"Amount1",
					(parent.outer.activity.planList3G.get(index)
							.get("recharge_value").toString()).substring(5));
			i3.putExtra("setId", "1");
			i3.putExtra("PlansRecharge", "yes");
			i3.putExtra("way", MyActivity.way);
			parent.outer.activity.startActivity(i3);
			// This must be called after startActivity because it sets the animation for that
			// transition.
			parent.outer.activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);

			parent.outer.activity.finish();

		}

		if (parent.outer.activity.rechargeSlot.equals("2")) {

			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			i3.putExtra(
					"Operator2",
					(parent.outer.activity.planList3G.get(index)
							.get("operator_master").toString()).substring(9));
			i3.putExtra(
					"Amount2",
					(parent.outer.activity.planList3G.get(index)
							.get("recharge_value").toString()).substring(5));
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
			// Slot 3 uses the slot-2 key names; only setId "3" and PlansRecharge "yes2"
			// distinguish it.
			i3.putExtra(
					"Operator2",
					(parent.outer.activity.planList3G.get(index)
							.get("operator_master").toString()).substring(9));
			i3.putExtra(
					"Amount2",
					(parent.outer.activity.planList3G.get(index)
							.get("recharge_value").toString()).substring(5));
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
