/*
 * Handles a tap in the operator dialog: it closes the dialog, stores the tapped position in the
 * static pageFlag and writes that operator's name into the field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class NetworkListItemClickListener implements AdapterView.OnItemClickListener {
	final DthRechargeFragment fragment;
	final Dialog dialog;
	final EditText editText;

	NetworkListItemClickListener(DthRechargeFragment fragment, Dialog dialog, EditText editText) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.editText = editText;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		dialog.cancel();
		// position indexes circleNames, which DthCircleListTask fills in the same order as the
		// list adapter.
		DthRechargeFragment.pageFlag = position;
		editText.setText((CharSequence) fragment.circleNames.get(position));
	}
}
