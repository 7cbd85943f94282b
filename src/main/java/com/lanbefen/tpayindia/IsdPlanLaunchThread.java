/*
 * Builds and starts the MainActivity intent for a tapped ISD plan from a background thread. It
 * reads the row at index from planListIsd and chooses the extra names by rechargeSlot. Unlike the
 * sibling launch threads, it finishes the plans activity only for slot 3. After the slot checks it
 * dismisses the dialog held by its listener, and it does this even when no slot matched.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class IsdPlanLaunchThread extends Thread {
	final IsdPlanItemClickListener parent;
	final int index;

	IsdPlanLaunchThread(IsdPlanItemClickListener parent, int index) {
		this.parent = parent;
		this.index = index;

	}

	@Override
	public void run() {


		// These are independent ifs, and at most one can match. If rechargeSlot is null, the
		// exception stops run before the dialog is dismissed.
		if (parent.outer.activity.rechargeSlot.equals("1")) {

			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			// substring(9) removes the first nine characters, so "abcdefghijkl" would become
			// "jkl". Values shorter than nine characters throw StringIndexOutOfBoundsException.
			i3.putExtra("Operator1",
					(parent.outer.activity.planListIsd
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			// substring(5) removes the first five characters, so an 8-character value keeps 3.
			i3.putExtra("Amount1",
					(parent.outer.activity.planListIsd
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));
			i3.putExtra("setId", "1");
			i3.putExtra("PlansRecharge", "yes");
			i3.putExtra("way", MyActivity.way);
			parent.outer.activity.startActivity(i3);
			// In slots 1 and 2, no finish call follows, so the plans activity stays in the back
			// stack after MainActivity starts.
			parent.outer.activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);

		}

		if (parent.outer.activity.rechargeSlot.equals("2")) {

			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			i3.putExtra("Operator2",
					(parent.outer.activity.planListIsd
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			i3.putExtra("Amount2",
					(parent.outer.activity.planListIsd
							.get(index)
							.get("recharge_value")
							.toString()).substring(5));
			i3.putExtra("setId", "2");
			i3.putExtra("PlansRecharge", "yes1");
			i3.putExtra("way", MyActivity.way);
			parent.outer.activity.startActivity(i3);
			parent.outer.activity.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
		}

		if (parent.outer.activity.rechargeSlot.equals("3")) {

			Intent i3 = new Intent(parent.outer.activity, MainActivity.class);
			// Slot 3 writes the same Operator2 and Amount2 keys as slot 2; setId "3" and
			// PlansRecharge "yes2" are what differ.
			i3.putExtra("Operator2",
					(parent.outer.activity.planListIsd
							.get(index)
							.get("operator_master")
							.toString()).substring(9));
			i3.putExtra("Amount2",
					(parent.outer.activity.planListIsd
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
		// The field is read only now, so this dismisses the dialog stored by the latest tap on the
		// listener.
		parent.dialog.dismiss();

	}

}
