/*
 * Handles a pick from a list dialog: it closes the dialog and writes the chosen item into the
 * given field. The items list must be in the same order as the dialog's list, since the clicked
 * position indexes it directly. Each element is cast to CharSequence.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

class StateItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeFragment owner;
	final Dialog dialog;
	final EditText input;
	final ArrayList items;
	
	StateItemClickListener(RechargeFragment owner, Dialog dialog, EditText input, ArrayList items) {
		this.owner = owner;
		this.dialog = dialog;
		this.input = input;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		dialog.cancel();
		input.setText((CharSequence) items
				.get(position));
	}

}
