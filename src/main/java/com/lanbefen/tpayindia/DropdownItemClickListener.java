/*
 * Closes the picker dialog and copies the tapped entry of temp11 into the number field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeScreen2 rechargeScreen;
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		dialog.cancel();
		// position indexes temp11 directly, so the list must be shown in temp11's order. Its items
		// must be CharSequence values or the cast throws.
		numberEdit.setText((CharSequence) temp11.get(position));
	}
	DropdownItemClickListener(RechargeScreen2 rechargeScreen, Dialog dialog,
			EditText numberEdit, ArrayList temp11){
		this.rechargeScreen=rechargeScreen;
		this.dialog=dialog;
		this.numberEdit=numberEdit;
		this.temp11=temp11;
	}
	final Dialog dialog;
	final EditText numberEdit;
	final ArrayList temp11;
}
