/*
 * When an item in the dialog is tapped, this closes the dialog and fills the field from a list the
 * caller supplies. Unlike NetworkListItemClickListener it leaves pageFlag alone, and position must
 * index items in the same order as the dialog's adapter.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

class OperatorSelectListener implements AdapterView.OnItemClickListener {
	final DthRechargeFragment fragment;
	final Dialog dialog;
	final EditText editText;
	final ArrayList items;

	OperatorSelectListener(DthRechargeFragment fragment, Dialog dialog, EditText editText, ArrayList items) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.editText = editText;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		dialog.cancel();
		editText.setText((CharSequence) items.get(position));
	}
}
