/*
 * Handles a tap in the operator picker: closes the dialog, stores the position in the static
 * RechargeScreen2.operatorIndex, and shows the matching label in planEdit.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class ItemSelectListener implements AdapterView.OnItemClickListener {
	final RechargeScreen2 rechargeScreen;
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.cancel();
		RechargeScreen2.operatorIndex = position;
		// Relies on the list rows lining up with operatorLabels index for index.
		planEdit.setText((CharSequence) rechargeScreen.operatorLabels.get(position));

	}
	ItemSelectListener(RechargeScreen2 rechargeScreen,Dialog dialog, EditText planEdit){
		this.rechargeScreen=rechargeScreen;
		this.dialog=dialog;
		this.planEdit=planEdit;
	}
	final Dialog dialog;
	final EditText planEdit;
	

}
