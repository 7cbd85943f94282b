package com.lanbefen.tpayindia;

import android.content.Intent;

class OperatorLaunchThread extends Thread {
	final PlansHost host;
	final int index;

	OperatorLaunchThread(PlansHost host, int index) {
		super();
		this.host = host;
		this.index = index;
	}

	public void run() {
		if (host.host.myActivity.selectedSlot.equals("1")) {
			Intent intent = new Intent(host.host.myActivity,
					MainActivity.class);
			intent.putExtra(
					"Operator1",
					host.host.myActivity.tariffPlans.get(index)
							.get("operator_master").substring(9));
			intent.putExtra("Amount1",
					host.host.myActivity.tariffPlans.get(index)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "1");
			intent.putExtra("PlansRecharge", "yes");
			intent.putExtra("way", MyActivity.way);
			host.host.myActivity.startActivity(intent);
			host.host.myActivity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			host.host.myActivity.finish();
		}
		if (host.host.myActivity.selectedSlot.equals("2")) {
			Intent intent = new Intent(host.host.myActivity,
					MainActivity.class);
			intent.putExtra(
					"Operator2",
					host.host.myActivity.tariffPlans.get(index)
							.get("operator_master").substring(9));
			intent.putExtra("Amount2",
					host.host.myActivity.tariffPlans.get(index)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "2");
			intent.putExtra("PlansRecharge", "yes1");
			intent.putExtra("way", MyActivity.way);
			host.host.myActivity.startActivity(intent);
			host.host.myActivity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			host.host.myActivity.finish();
		}
		if (host.host.myActivity.selectedSlot.equals("3")) {
			Intent intent = new Intent(host.host.myActivity,
					MainActivity.class);
			intent.putExtra(
					"Operator3",
					host.host.myActivity.tariffPlans.get(index)
							.get("operator_master").substring(9));
			intent.putExtra("Amount3",
					host.host.myActivity.tariffPlans.get(index)
							.get("recharge_value").substring(5));
			intent.putExtra("setId", "3");
			intent.putExtra("PlansRecharge", "yes2");
			intent.putExtra("way", MyActivity.way);
			host.host.myActivity.startActivity(intent);
			host.host.myActivity.overridePendingTransition(
					R.anim.animation1, R.anim.animation2);
			host.host.myActivity.finish();
		}
	}
}
