/*
 * Closes a dialog and asks the activity held in PageHelper.mainActivity to start a contact pick
 * with a request code. Each activity declares its own pickContact, so the activity is matched by
 * fully qualified class name and cast to that type. Subclasses only choose the code; the
 * two-argument constructor defaults it to 7.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ReturnToActivityWithCodeListener implements OnClickListener {
	
	final PageHelper owner;
	final Dialog dialog;
	final int code;
	
	ReturnToActivityWithCodeListener(PageHelper parent, Dialog dialog) {
		
		this(parent, dialog, 7);
		
	}
	
	ReturnToActivityWithCodeListener(PageHelper parent, Dialog dialog, int code) {
		
		this.owner = parent;
		this.dialog = dialog;
		this.code = code;
		
	}

	@Override
	public void onClick(View paramView) {
		
		dialog.cancel();

		// getName gives the exact runtime class, so a subclass of a listed activity, or any
		// activity not listed, matches no branch and nothing is picked.
		String activityName = PageHelper.mainActivity.getClass().getName();
		try {
			if (activityName.equals("com.lanbefen.tpayindia.MainActivity")) {
				((MainActivity) PageHelper.mainActivity)
						.pickContact(code);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.AddMoneyInterface")) {
				((AddMoneyInterface) PageHelper.mainActivity)
						.pickContact(code);
			}
			if (activityName.equals("com.lanbefen.tpayindia.Login")) {
				((Login) PageHelper.mainActivity)
						.pickContact(code);
			}
			if (activityName.equals("com.lanbefen.tpayindia.MyActivity")) {
				((MyActivity) PageHelper.mainActivity)
						.pickContact(code);
			}
			if (activityName.equals("com.lanbefen.tpayindia.MyConnections")) {
				((MyConnections) PageHelper.mainActivity)
						.pickContact(code);
			}
			if (activityName.equals("com.lanbefen.tpayindia.PlanDetails")) {
				((PlanDetails) PageHelper.mainActivity)
						.pickContact(code);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.RechargeTransaction")) {
				((RechargeTransaction) PageHelper.mainActivity)
						.pickContact(code);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.RemoveChoiceConnections")) {
				((RemoveChoiceConnections) PageHelper.mainActivity)
						.pickContact(code);
			}
		} catch (ClassCastException c) {

		}
		
	}

}
