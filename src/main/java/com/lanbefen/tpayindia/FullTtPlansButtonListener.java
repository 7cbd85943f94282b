/*
 * Handles the Full TT tab. It logs a tracker event, marks only the seventh of the eight buttons as
 * selected, and binds the activity's pager list to the shared list view through the list_v row
 * layout. The view is stored in activity.listView. Row taps are then routed to a
 * PlanItemClickListener3 built around this listener, which gives it access to the activity and its
 * fields. Every click rebuilds the adapter, so the list shows pager's contents at that moment.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

/**
 * Handles the Full TT plans tab. It highlights the seventh button and lists pager.
 */
class FullTtPlansButtonListener implements View.OnClickListener {
	final MyActivity activity;
	final Button firstButton;
	final int normalColor;
	final Button secondButton;
	final Button thirdButton;
	final Button fourthButton;
	final Button fifthButton;
	final Button sixthButton;
	final Button seventhButton;

	final int selectedColor;
	final Button eighthButton;
	final TextView emptyText;

	/**
	 * In this constructor selectedColor comes right after seventhButton and before eighthButton.
	 * The sibling listeners order their parameters differently, so arguments must follow this
	 * exact order or the colors and buttons end up swapped.
	 */
	FullTtPlansButtonListener(MyActivity activity, Button firstButton,
			int normalColor, Button secondButton, Button thirdButton,
			Button fourthButton, Button fifthButton, Button sixthButton,
			Button seventhButton, int selectedColor, Button eighthButton,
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
		this.selectedColor = selectedColor;
		this.eighthButton = eighthButton;
		this.emptyText = emptyText;

	}

	@Override
	public void onClick(View v) {
		// Report the button click as an event to the analytics
		// tracker.
		activity.getTracker(TrackerId2.APP_TRACKER).a(
				new com.google.android.gms.b.h().a("Recharge Plans").b(
						"Full TT Plans").c("Recharge Plans Event").a());

		// Resetting every button first keeps the highlight single: whichever tab was selected
		// earlier returns to normalColor, and only seventhButton ends up with selectedColor.
		firstButton.setBackgroundColor(normalColor);
		secondButton.setBackgroundColor(normalColor);
		thirdButton.setBackgroundColor(normalColor);
		fourthButton.setBackgroundColor(normalColor);
		fifthButton.setBackgroundColor(normalColor);
		sixthButton.setBackgroundColor(normalColor);
		seventhButton.setBackgroundColor(selectedColor);
		eighthButton.setBackgroundColor(normalColor);

		// The empty text is set only for an empty list; the list (MyActivity) shows it only while empty.
		if (activity.pager.size() == 0) {
			emptyText.setText("No Plans Found");
		}

		// The view is looked up again on each click and assigned to the activity's shared field,
		// so any code reading activity.listView works on the list this tab set up.
		activity.listView = (ListView) activity.findViewById(R.id.list);
		// The keys and target ids pair up by index: operator_master fills vers, recharge_validity
		// fills name, recharge_description fills api, and recharge_value fills amount.
		SimpleAdapter adapter7 = new SimpleAdapter(activity,
				activity.pager, R.layout.list_v, new String[] {
						"operator_master", "recharge_validity",
						"recharge_description", "recharge_value" },
				new int[] { R.id.vers, R.id.name, R.id.api, R.id.amount });

		activity.listView.setAdapter(adapter7);
		// Setting this listener replaces the one left by whichever tab was clicked before.
		activity.listView
				.setOnItemClickListener(new PlanItemClickListener3(this));

	}

}
