/*
 * Closes the dialog, then asks the activity stored in PageHelper.mainActivity to pick a contact,
 * passing 5. The runtime class name is compared with each known activity class, and a match is
 * cast and called; an unrecognised class leaves only the dialog closed.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ReturnToActivityListener implements OnClickListener {
	
	final PageHelper owner;
	final Dialog dialog;
	
	ReturnToActivityListener(PageHelper parent, Dialog dialog) {
		
		this.owner = parent;
		this.dialog = dialog;
		
	}

	@Override
	public void onClick(View paramView) {
		
		dialog.cancel();

		// getName returns the exact runtime class, so a subclass of one of these activities
		// matches no branch.
		String activityName = PageHelper.mainActivity.getClass().getName();
		// A ClassCastException is caught and ignored, leaving the dialog closed with no contact
		// picker started.
		try {
			if (activityName.equals("com.lanbefen.tpayindia.MainActivity")) {
				((MainActivity) PageHelper.mainActivity)
						.pickContact(5);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.AddMoneyInterface")) {
				((AddMoneyInterface) PageHelper.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.Login")) {
				((Login) PageHelper.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.MyActivity")) {
				((MyActivity) PageHelper.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.MyConnections")) {
				((MyConnections) PageHelper.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.PlanDetails")) {
				((PlanDetails) PageHelper.mainActivity)
						.pickContact(5);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.RechargeTransaction")) {
				((RechargeTransaction) PageHelper.mainActivity)
						.pickContact(5);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.RemoveChoiceConnections")) {
				((RemoveChoiceConnections) PageHelper.mainActivity)
						.pickContact(5);
			}
		} catch (ClassCastException c) {

		}
		
	}

}
