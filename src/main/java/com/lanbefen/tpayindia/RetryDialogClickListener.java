/*
 * OK handler for the empty-result dialog when a retry is wanted: it cancels the dialog, clears the
 * activity's history and name lists, then runs a fresh RechargeHistoryTask.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class RetryDialogClickListener implements View.OnClickListener {

	final Dialog memberPanelDialog;
	final RechargeHistoryTask parent;

	RetryDialogClickListener(RechargeHistoryTask parent,Dialog memberPanelDialog) {
		this.parent = parent;
		this.memberPanelDialog = memberPanelDialog;
	}

	public void onClick(View v) {
		memberPanelDialog.cancel();
		parent.activity.historyList.clear();
		parent.activity.nameList.clear();
		RechargeHistoryTask rechargeHistoryTask = new RechargeHistoryTask(
				parent.activity);

		// A new task object is needed because an AsyncTask instance can execute only once.
		rechargeHistoryTask.execute();
	}

}
