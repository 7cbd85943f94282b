/*
 * Handles the combo-plans tab. It records a tracker event, highlights the eighth of the eight tab
 * buttons, and binds the activity's planListCombo to the shared list view. It stores that view in
 * activity.listView and installs a ComboPlanItemClickListener, which holds this listener so that
 * its launch thread can reach the activity's list and rechargeSlot. Each click builds a new
 * adapter, so the rows reflect planListCombo as it is at click time.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class ComboPlansButtonListener implements View.OnClickListener {
	final MyActivity activity;
	final Button firstButton;
	final int normalColor;
	final Button secondButton;
	final Button thirdButton;
	final Button fourthButton;
	final Button fifthButton;
	final Button sixthButton;
	final Button seventhButton;
	final Button eighthButton;
	final int selectedColor;
	final TextView emptyText;

	/**
	 * Argument order matters here. selectedColor follows eighthButton in this constructor, while
	 * the sibling tab listeners put it at other positions, so each call site must match its own
	 * constructor.
	 */
	ComboPlansButtonListener(MyActivity activity, Button firstButton,
			int normalColor, Button secondButton, Button thirdButton,
			Button fourthButton, Button fifthButton, Button sixthButton,
			Button seventhButton, Button eighthButton, int selectedColor,
			TextView emptyText) {

		this.activity = activity;
		this.firstButton = firstButton;
		this.normalColor = normalColor;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.sixthButton = sixthButton;
		this.seventhButton = seventhButton;
		this.eighthButton = eighthButton;
		this.selectedColor = selectedColor;
		this.emptyText = emptyText;

	}

	@Override
	public void onClick(View v) {
		// Report the button click as an event to the analytics
		// tracker.
		activity.getTracker(TrackerId2.APP_TRACKER).a(
				new com.google.android.gms.b.h().a("Recharge Plans").b(
						"Combo Plans").c("Recharge Plans Event").a());

		// All eight buttons are reset and only eighthButton gets selectedColor, so exactly one tab
		// appears selected whatever was highlighted before.
		firstButton.setBackgroundColor(normalColor);
		secondButton.setBackgroundColor(normalColor);
		thirdButton.setBackgroundColor(normalColor);
		fourthButton.setBackgroundColor(normalColor);
		fifthButton.setBackgroundColor(normalColor);
		sixthButton.setBackgroundColor(normalColor);
		seventhButton.setBackgroundColor(normalColor);
		eighthButton.setBackgroundColor(selectedColor);

		// The empty text is set only for an empty list; the list (MyActivity) shows it only while empty.
		if (activity.planListCombo.size() == 0) {
			emptyText.setText("No Plans Found");
		}

		// The result is stored back on the activity, so later code that reads activity.listView
		// sees the view this tab last configured.
		activity.listView = (ListView) activity.findViewById(R.id.list);
		// SimpleAdapter pairs keys and view ids by position: operator_master goes to vers,
		// recharge_validity to name, recharge_description to api, and recharge_value to amount in
		// each list_v row.
		SimpleAdapter adapter2 = new SimpleAdapter(activity,
				activity.planListCombo, R.layout.list_v, new String[] {
						"operator_master", "recharge_validity",
						"recharge_description", "recharge_value" },
				new int[] { R.id.vers, R.id.name, R.id.api, R.id.amount });

		activity.listView.setAdapter(adapter2);
		// This replaces any item listener set by another tab, so taps go to the combo list's
		// launch path until another tab is clicked.
		activity.listView
				.setOnItemClickListener(new ComboPlanItemClickListener(this));

	}

}
