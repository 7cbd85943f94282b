/*
 * On a pick, closes the operator dialog, stores the position in the static
 * RechargeActivity2.requestCode and shows host.operatorNames at that position in the field. The
 * dialog's adapter must therefore list operators in that same order.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class OperatorItemClickListener implements AdapterView.OnItemClickListener { final RechargeActivity2 host; final Dialog dialog; final EditText textField;
OperatorItemClickListener(RechargeActivity2 host, Dialog dialog, EditText textField) { this.host = host; this.dialog = dialog; this.textField = textField; }
@Override public void onItemClick(AdapterView parent, View v, int position, long id) { dialog.cancel(); RechargeActivity2.requestCode = position; textField.setText((CharSequence) host.operatorNames.get(position)); } }
