/*
 * Handles one tab of the eight-button plan selector. It logs a tracker event, highlights only the
 * third button, and binds MyActivity.planListPrimary to the list view with a row-click listener.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

class PlansClickListener implements View.OnClickListener
{
	final MyActivity activity;
	final int defaultColor;
	/**
	 * Applied to the selected button; all the others get defaultColor.
	 */
	final int highlightColor;
	final Button firstButton;
	final Button secondButton;
	final Button thirdButton;
	final Button fourthButton;
	final Button fifthButton;
	final Button sixthButton;
	final Button seventhButton;
	final Button eighthButton;
	/**
	 * Receives "No Plans Found" when the plan list is empty.
	 */
	final TextView emptyMessageView;

	PlansClickListener(MyActivity activity, Button firstButton, int defaultColor,
			Button secondButton, Button thirdButton, int highlightColor, Button fourthButton,
			Button fifthButton, Button sixthButton, Button seventhButton, Button eighthButton,
			TextView emptyMessageView)
	{
		this.activity = activity;
		this.firstButton = firstButton;
		this.defaultColor = defaultColor;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.highlightColor = highlightColor;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.sixthButton = sixthButton;
		this.seventhButton = seventhButton;
		this.eighthButton = eighthButton;
		this.emptyMessageView = emptyMessageView;
	}

	@Override
	public void onClick(View v)
	{
		activity.getTracker(TrackerType.APP_TRACKER).a(
				new com.google.android.gms.b.h().
				a("Recharge Plans").
				b("2G Plans").
				c("Recharge Plans Event").
				a());

		// Every button is reset on each click, so exactly one button (the third) shows
		// highlightColor afterwards.
		firstButton.setBackgroundColor(defaultColor);
		secondButton.setBackgroundColor(defaultColor);
		thirdButton.setBackgroundColor(highlightColor);
		fourthButton.setBackgroundColor(defaultColor);
		fifthButton.setBackgroundColor(defaultColor);
		sixthButton.setBackgroundColor(defaultColor);
		seventhButton.setBackgroundColor(defaultColor);
		eighthButton.setBackgroundColor(defaultColor);
		// The message is set only when the list is empty and is not cleared here when plans exist.
		// The adapter is attached either way.
		if(activity.planListPrimary.size() == 0)
			emptyMessageView.setText("No Plans Found");
		activity.listView = (ListView) activity.findViewById(R.id.list);
        // Map keys are matched to view ids by position: operator_master to vers, recharge_validity
        // to name, recharge_description to api and recharge_value to amount.
        SimpleAdapter adapter = new SimpleAdapter(activity, activity.planListPrimary,R.layout.list_v, 
        		new String[]{"operator_master","recharge_validity","recharge_description","recharge_value"},
        		new int[]{R.id.vers,R.id.name,R.id.api,R.id.amount});

        activity.listView.setAdapter(adapter);
        // A new item listener is attached on every click, replacing the one set before.
        activity.listView.setOnItemClickListener(new PlanItemClickListener2(this));
	}
}
