/*
 * Runs on its own thread after a tariff plan row is picked. It reads that row from
 * activity.tariffPlans through host.listener.activity and checks the activity's rechargeSlot. For
 * the matching slot it starts MainActivity with the row's operator and amount, the slot id, a
 * PlansRecharge marker and MyActivity.way, then plays the slide transition and finishes the plans
 * screen. A slot other than "1", "2" or "3" starts nothing and the thread just ends.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OperatorLaunchThread extends Thread {
	final TariffPlansItemClickListener host;
	final int index;

	OperatorLaunchThread(TariffPlansItemClickListener host, int index) {
		super();
		this.host = host;
		this.index = index;
	}

	public void run() {
		if (host.listener.activity.rechargeSlot.equals("1")) {
			Intent intent = new Intent(host.listener.activity,
					MainActivity.class);
			// substring(9) removes the 9-character "Operator\n" prefix that PlanListTask puts in
			// front of operator_master, so the raw operator name is sent.
			intent.putExtra(
					"Operator1",
					host.listener.activity.tariffPlans.get(index)
							.get("operator_master").substring(9));
			// substring(5) removes the "  Rs." prefix (two spaces plus "Rs."), so a stored "
			// Rs.199" is sent as "199".
			intent.putExtra("Amount1",
					host.listener.activity.tariffPlans.get(index)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "1");
			intent.putExtra("PlansRecharge", "yes");
			intent.putExtra("way", MyActivity.way);
			host.listener.activity.startActivity(intent);
			host.listener.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			host.listener.activity.finish();
		}
		// The three slot blocks are exclusive, since rechargeSlot can equal only one literal, so
		// at most one activity is started per run.
		if (host.listener.activity.rechargeSlot.equals("2")) {
			Intent intent = new Intent(host.listener.activity,
					MainActivity.class);
			intent.putExtra(
					"Operator2",
					host.listener.activity.tariffPlans.get(index)
							.get("operator_master").substring(9));
			intent.putExtra("Amount2",
					host.listener.activity.tariffPlans.get(index)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "2");
			intent.putExtra("PlansRecharge", "yes1");
			intent.putExtra("way", MyActivity.way);
			host.listener.activity.startActivity(intent);
			host.listener.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			host.listener.activity.finish();
		}
		// Slot "3" reuses the Operator2 and Amount2 keys of slot "2"; only setId "3" and
		// PlansRecharge "yes2" tell the two apart.
		if (host.listener.activity.rechargeSlot.equals("3")) {
			Intent intent = new Intent(host.listener.activity,
					MainActivity.class);
			intent.putExtra(
					"Operator2",
					host.listener.activity.tariffPlans.get(index)
							.get("operator_master").substring(9));
			intent.putExtra("Amount2",
					host.listener.activity.tariffPlans.get(index)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "3");
			intent.putExtra("PlansRecharge", "yes2");
			intent.putExtra("way", MyActivity.way);
			host.listener.activity.startActivity(intent);
			host.listener.activity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			host.listener.activity.finish();
		}
	}
}
