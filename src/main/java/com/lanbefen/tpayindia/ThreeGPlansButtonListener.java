/*
 * Handles the 3G tab. It logs a tracker event, highlights only the fourth of the eight buttons,
 * and binds the activity's planList3G to the shared list view. The view goes into
 * activity.listView, and a ThreeGPlanItemClickListener holding this object handles row taps. Its
 * launch thread reaches the activity's list and rechargeSlot through this object's activity field.
 * Each click creates a new adapter, so the rows reflect planList3G at that moment.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class ThreeGPlansButtonListener implements View.OnClickListener {
	final MyActivity activity;
	final Button firstButton;
	final int normalColor;
	final Button secondButton;
	final Button thirdButton;
	final Button fourthButton;
	final int selectedColor;
	final Button fifthButton;
	final Button sixthButton;
	final Button seventhButton;
	final Button eighthButton;
	final TextView emptyText;

	/**
	 * selectedColor is passed between fourthButton and fifthButton here. This order differs from
	 * the sibling tab listeners, so each caller must match this constructor exactly.
	 */
	ThreeGPlansButtonListener(MyActivity activity, Button firstButton,
			int normalColor, Button secondButton, Button thirdButton,
			Button fourthButton, int selectedColor, Button fifthButton,
			Button sixthButton, Button seventhButton, Button eighthButton,
			TextView emptyText) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.normalColor = normalColor;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.selectedColor = selectedColor;
		this.fifthButton = fifthButton;
		this.sixthButton = sixthButton;
		this.seventhButton = seventhButton;
		this.eighthButton = eighthButton;
		this.emptyText = emptyText;

	}

	@Override
	public void onClick(View v) {
		// Report the button click as an event to the analytics
		// tracker.
		activity.getTracker(TrackerId2.APP_TRACKER).a(
				new com.google.android.gms.b.h().a("Recharge Plans").b(
						"3G Plans").c("Recharge Plans Event").a());

		// Every button is set back to normalColor and only fourthButton gets selectedColor, so any
		// earlier highlight is cleared.
		firstButton.setBackgroundColor(normalColor);
		secondButton.setBackgroundColor(normalColor);
		thirdButton.setBackgroundColor(normalColor);
		fourthButton.setBackgroundColor(selectedColor);
		fifthButton.setBackgroundColor(normalColor);
		sixthButton.setBackgroundColor(normalColor);
		seventhButton.setBackgroundColor(normalColor);
		eighthButton.setBackgroundColor(normalColor);

		// The empty text is set only for an empty list; the list (MyActivity) shows it only while empty.
		if (activity.planList3G.size() == 0) {
			emptyText.setText("No Plans Found");
		}

		// The looked-up view replaces activity.listView, and other code that reads that field sees
		// it.
		activity.listView = (ListView) activity.findViewById(R.id.list);
		// Keys map to view ids by index: operator_master to vers, recharge_validity to name,
		// recharge_description to api, and recharge_value to amount in each list_v row.
		SimpleAdapter adapter3 = new SimpleAdapter(activity,
				activity.planList3G, R.layout.list_v, new String[] {
						"operator_master", "recharge_validity",
						"recharge_description", "recharge_value" },
				new int[] { R.id.vers, R.id.name, R.id.api, R.id.amount });

		activity.listView.setAdapter(adapter3);
		// This replaces the previous tab's item listener, so row positions from now on index
		// planList3G.
		activity.listView
				.setOnItemClickListener(new ThreeGPlanItemClickListener(this));

	}

}
