package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ReturnToActivityListener implements OnClickListener {
	
	final MainMenu owner;
	final Dialog dialog;
	
	ReturnToActivityListener(MainMenu parent, Dialog dialog) {
		
		this.owner = parent;
		this.dialog = dialog;
		
	}

	@Override
	public void onClick(View paramView) {
		
		dialog.cancel();

		String activityName = MainMenu.mainActivity.getClass().getName();
		try {
			if (activityName.equals("com.lanbefen.tpayindia.MainActivity")) {
				((MainActivity) MainMenu.mainActivity)
						.pickContact(5);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.AddMoneyInterface")) {
				((AddMoneyInterface) MainMenu.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.Login")) {
				((Login) MainMenu.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.MyActivity")) {
				((MyActivity) MainMenu.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.MyConnections")) {
				((MyConnections) MainMenu.mainActivity)
						.pickContact(5);
			}
			if (activityName.equals("com.lanbefen.tpayindia.PlanDetails")) {
				((PlanDetails) MainMenu.mainActivity)
						.pickContact(5);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.RechargeTransaction")) {
				((RechargeTransaction) MainMenu.mainActivity)
						.pickContact(5);
			}
			if (activityName
					.equals("com.lanbefen.tpayindia.RemoveChoiceConnections")) {
				((RemoveChoiceConnections) MainMenu.mainActivity)
						.pickContact(5);
			}
		} catch (ClassCastException c) {

		}
		
	}

}
