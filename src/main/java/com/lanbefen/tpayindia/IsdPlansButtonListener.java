/*
 * Handles the ISD tab. It logs a tracker event, gives only the sixth of the eight buttons the
 * selected color, and binds the activity's planListIsd to the shared list view. The view is saved
 * to activity.listView, and row taps go to an IsdPlanItemClickListener. That listener holds this
 * object, and its launch thread reaches the activity's rechargeSlot, planListIsd and dialog
 * through it. A fresh adapter on each click means the rows match planListIsd at that moment.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class IsdPlansButtonListener implements View.OnClickListener {
	final MyActivity activity;
	final Button firstButton;
	final int normalColor;
	final Button secondButton;
	final Button thirdButton;
	final Button fourthButton;
	final Button fifthButton;
	final Button sixthButton;

	final int selectedColor;
	final Button seventhButton;
	final Button eighthButton;
	final TextView emptyText;

	/**
	 * selectedColor is the ninth parameter here, between sixthButton and seventhButton, so callers
	 * must follow this order rather than the order used by the other tab listeners.
	 */
	IsdPlansButtonListener(MyActivity activity, Button firstButton,
			int normalColor, Button secondButton, Button thirdButton,
			Button fourthButton, Button fifthButton, Button sixthButton,
			int selectedColor, Button seventhButton, Button eighthButton,
			TextView emptyText) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.normalColor = normalColor;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.sixthButton = sixthButton;
		this.selectedColor = selectedColor;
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
						"ISD Plans").c("Recharge Plans Event").a());
		// Each button is first set to normalColor, and only sixthButton receives selectedColor, so
		// the previous tab's highlight is cleared.
		firstButton.setBackgroundColor(normalColor);
		secondButton.setBackgroundColor(normalColor);
		thirdButton.setBackgroundColor(normalColor);
		fourthButton.setBackgroundColor(normalColor);
		fifthButton.setBackgroundColor(normalColor);
		sixthButton.setBackgroundColor(selectedColor);
		seventhButton.setBackgroundColor(normalColor);
		eighthButton.setBackgroundColor(normalColor);

		// The empty message is set only for an empty list; the list (MyActivity) shows it only while empty.
		if (activity.planListIsd.size() == 0) {
			emptyText.setText("No Plans Found");
		}
		// Assigning to activity.listView shares this view with any other code that reads that
		// field.
		activity.listView = (ListView) activity.findViewById(R.id.list);
		// By array index, operator_master maps to vers, recharge_validity to name,
		// recharge_description to api, and recharge_value to amount in each list_v row.
		SimpleAdapter adapter6 = new SimpleAdapter(activity,
				activity.planListIsd, R.layout.list_v, new String[] {
						"operator_master", "recharge_validity",
						"recharge_description", "recharge_value" },
				new int[] { R.id.vers, R.id.name, R.id.api, R.id.amount });

		activity.listView.setAdapter(adapter6);
		// This replaces the previous tab's item listener, so row positions now index planListIsd.
		activity.listView
				.setOnItemClickListener(new IsdPlanItemClickListener(this));

	}

}
