/*
 * Handles the SMS tab. It records a tracker event, gives selectedColor only to the fifth of the
 * eight buttons, and binds planListSms to the shared list view. The view is kept in
 * activity.listView, and an SmsPlanItemClickListener holding this object is installed. Its launch
 * thread reaches the activity through this object's activity field. The adapter is rebuilt on
 * every click, so the rows follow planListSms as it is when the tab is pressed.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class SmsPlansButtonListener implements View.OnClickListener {
	final MyActivity activity;
	final Button firstButton;
	final int normalColor;
	final Button secondButton;
	final Button thirdButton;
	final Button fourthButton;
	final Button fifthButton;
	final int selectedColor;
	final Button sixthButton;
	final Button seventhButton;
	final Button eighthButton;

	final TextView emptyText;

	/**
	 * In this constructor selectedColor sits between fifthButton and sixthButton. The other tab
	 * listeners place it elsewhere, so arguments must follow this exact order.
	 */
	SmsPlansButtonListener(MyActivity activity, Button firstButton,
			int normalColor, Button secondButton, Button thirdButton,
			Button fourthButton, Button fifthButton, int selectedColor,
			Button sixthButton, Button seventhButton, Button eighthButton,
			TextView emptyText) {
		this.activity = activity;

		this.firstButton = firstButton;
		this.normalColor = normalColor;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.selectedColor = selectedColor;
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
						"SMS Plans").c("Recharge Plans Event").a());

		// Resetting all eight buttons before coloring fifthButton guarantees that only this tab is
		// highlighted.
		firstButton.setBackgroundColor(normalColor);
		secondButton.setBackgroundColor(normalColor);
		thirdButton.setBackgroundColor(normalColor);
		fourthButton.setBackgroundColor(normalColor);
		fifthButton.setBackgroundColor(selectedColor);
		sixthButton.setBackgroundColor(normalColor);
		seventhButton.setBackgroundColor(normalColor);
		eighthButton.setBackgroundColor(normalColor);

		// "No Plans Found" is written only when the list is empty; the list (MyActivity) shows it only while empty.
		if (activity.planListSms.size() == 0) {
			emptyText.setText("No Plans Found");
		}

		// The view is stored on the activity and shared through that field with the other tabs and
		// their launch threads.
		activity.listView = (ListView) activity.findViewById(R.id.list);
		// The from-keys and to-ids pair up by position: operator_master to vers, recharge_validity
		// to name, recharge_description to api, and recharge_value to amount.
		SimpleAdapter adapter5 = new SimpleAdapter(activity,
				activity.planListSms, R.layout.list_v, new String[] {
						"operator_master", "recharge_validity",
						"recharge_description", "recharge_value" },
				new int[] { R.id.vers, R.id.name, R.id.api, R.id.amount });

		activity.listView.setAdapter(adapter5);
		// This replaces the previous item listener, so row positions now refer to planListSms.
		activity.listView
				.setOnItemClickListener(new SmsPlanItemClickListener(this));

	}
}
