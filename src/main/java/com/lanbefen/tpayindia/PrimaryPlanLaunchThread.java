/*
 * Launches MainActivity for a tapped primary plan from a background thread. It reads the row at
 * index from planListPrimary and fills the operator, amount and slot extras by the value of
 * rechargeSlot. Slots "1", "2" and "3" each start the intent, set the transition animation and
 * finish the plans activity; any other value does nothing.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PrimaryPlanLaunchThread extends Thread {
	/**
	 * Access goes through two hops: this listener's own parent field holds the activity whose
	 * rechargeSlot and planListPrimary are read below.
	 */
	final PlanItemClickListener2 parent;
	/**
	 * Position of the tapped row. It is valid only while planListPrimary still holds at least
	 * index + 1 entries.
	 */
	final int index;
	
	PrimaryPlanLaunchThread(PlanItemClickListener2 parent, int index) {
		this.parent = parent;
		this.index = index;

	}

	@Override
	public void run() {

	

		// A string matches at most one of the three values, so only one branch runs. A null
		// rechargeSlot throws NullPointerException.
		if (parent.parent.activity.rechargeSlot.equals("1")) {


			Intent i3 = new Intent(parent.parent.activity,
					MainActivity.class);
			// substring(9) drops nine leading characters: a 14-character value keeps its last 5,
			// and one shorter than 9 throws StringIndexOutOfBoundsException.
			i3.putExtra(
					"Operator1",
					(parent.parent.activity.planListPrimary
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			// substring(5) drops five leading characters: a 7-character value keeps 2.
			i3.putExtra(
					"Amount1",
					(parent.parent.activity.planListPrimary
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));
			i3.putExtra("setId", "1");
			i3.putExtra("PlansRecharge", "yes");
			i3.putExtra("way", MyActivity.way);
			parent.parent.activity.startActivity(i3);
			// This must come after startActivity because it sets the animation for the transition
			// just requested.
			parent.parent.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			parent.parent.activity.finish();

		}

		if (parent.parent.activity.rechargeSlot.equals("2")) {
			Intent i3 = new Intent(parent.parent.activity,
					MainActivity.class);
			i3.putExtra(
					"Operator2",
					(parent.parent.activity.planListPrimary
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			i3.putExtra(
					"Amount2",
					(parent.parent.activity.planListPrimary
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));
			i3.putExtra("setId", "2");
			i3.putExtra("PlansRecharge", "yes1");
			i3.putExtra("way", MyActivity.way);
			parent.parent.activity.startActivity(i3);
			parent.parent.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			parent.parent.activity.finish();
		}

		if (parent.parent.activity.rechargeSlot.equals("3")) {
			Intent i3 = new Intent(parent.parent.activity,
					MainActivity.class);
			// For slot 3 the intent reuses the slot-2 keys Operator2 and Amount2, and only setId
			// and PlansRecharge separate it from a slot-2 launch.
			i3.putExtra(
					"Operator2",
					(parent.parent.activity.planListPrimary
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			i3.putExtra(
					"Amount2",
					(parent.parent.activity.planListPrimary
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));

			i3.putExtra("setId", "3");
			i3.putExtra("PlansRecharge", "yes2");
			i3.putExtra("way", MyActivity.way);
			parent.parent.activity.startActivity(i3);
			parent.parent.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			parent.parent.activity.finish();
		}

	}

}
