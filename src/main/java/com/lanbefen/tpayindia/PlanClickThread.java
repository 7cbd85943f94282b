/*
 * Runs on its own thread after a row of the full plan list is tapped. PlanItemClickListener4
 * creates it with the tapped position, and it reaches the screen through listener.task.activity.
 * Depending on rechargeSlot it starts MainActivity with that row's operator and amount, the slot
 * id, a PlansRecharge marker and MyActivity.way, then plays the transition and finishes the plans
 * screen. Any other slot value does nothing.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanClickThread extends Thread {
	final PlanItemClickListener4 listener;
	final int position;

	PlanClickThread(PlanItemClickListener4 planItemClickListener4,
			int position) {
		listener = planItemClickListener4;
		this.position = position;
	}

	public void run() {

		if (listener.task.activity.rechargeSlot.equals("1")) {
			Intent intent = new Intent(listener.task.activity,
					MainActivity.class);
			// position indexes plansList directly, because that same list backs the ListView
			// adapter, so row n on screen is entry n; substring(9) strips the "Operator\n" prefix.
			intent.putExtra(
					"Operator1",
					listener.task.activity.plansList.get(position)
							.get("operator_master").substring(9));
			// substring(5) strips the five characters of "  Rs.", leaving the plain amount text.
			intent.putExtra(
					"Amount1",
					listener.task.activity.plansList.get(position)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "1");
			intent.putExtra("PlansRecharge", "yes");
			intent.putExtra("way", MyActivity.way);
			listener.task.activity.startActivity(intent);
			listener.task.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			listener.task.activity.finish();
		}
		if (listener.task.activity.rechargeSlot.equals("2")) {
			Intent intent = new Intent(listener.task.activity,
					MainActivity.class);
			intent.putExtra(
					"Operator2",
					listener.task.activity.plansList.get(position)
							.get("operator_master").substring(9));
			intent.putExtra(
					"Amount2",
					listener.task.activity.plansList.get(position)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "2");
			intent.putExtra("PlansRecharge", "yes1");
			intent.putExtra("way", MyActivity.way);
			listener.task.activity.startActivity(intent);
			listener.task.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			listener.task.activity.finish();
		}
		// Slot "3" shares the Operator2 and Amount2 keys with slot "2" and is told apart only by
		// setId and PlansRecharge "yes2".
		if (listener.task.activity.rechargeSlot.equals("3")) {
			Intent intent = new Intent(listener.task.activity,
					MainActivity.class);
			intent.putExtra(
					"Operator2",
					listener.task.activity.plansList.get(position)
							.get("operator_master").substring(9));
			intent.putExtra(
					"Amount2",
					listener.task.activity.plansList.get(position)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "3");
			intent.putExtra("PlansRecharge", "yes2");
			intent.putExtra("way", MyActivity.way);
			listener.task.activity.startActivity(intent);
			listener.task.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			listener.task.activity.finish();
		}
	}
};
