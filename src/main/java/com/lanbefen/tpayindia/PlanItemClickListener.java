/*
 * Closes the plan dialog on a tap and puts the tapped entry of items into the text field.
 * Positions index items directly, so it must match the adapter's order, and each entry must be a
 * CharSequence for the cast to succeed.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.ArrayList;

class PlanItemClickListener implements AdapterView.OnItemClickListener { final RechargeActivity2 host; final Dialog dialog; final EditText textField; final ArrayList items;
PlanItemClickListener(RechargeActivity2 host, Dialog dialog, EditText textField, ArrayList items) { this.host = host; this.dialog = dialog; this.textField = textField; this.items = items; }
@Override public void onItemClick(AdapterView parent, View v, int position, long id) { dialog.cancel(); textField.setText((CharSequence) items.get(position)); } }
