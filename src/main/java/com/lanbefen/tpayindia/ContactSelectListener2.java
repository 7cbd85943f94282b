/*
 * Cleans a tapped contact entry the same way as the support picker, but hands the number to
 * showAddCustomer instead. It cancels the dialog and drops spaces, hyphens and parentheses from
 * the string at the tapped position. It strips a "+" along with the two characters after it and
 * writes the result to the static RechargeTransaction.rechargeNumber before the call.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ContactSelectListener2 implements AdapterView.OnItemClickListener {
	final Dialog dialog;

	final RechargeTransaction rechargeTransaction;
	final List numbers;

	ContactSelectListener2(final RechargeTransaction rechargeTransaction, final Dialog dialog, final List numbers) {
		this.rechargeTransaction=rechargeTransaction;
		this.dialog=dialog;
		this.numbers=numbers;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		dialog.cancel();
		String number=(String)(numbers.get(position));
		char[] chars=number.toCharArray();
		// The leading "a" keeps the string building simple and is removed later. For example,
		// "(022) 555-0100" becomes "a0225550100", and with no "+" substring(1) gives "0225550100".
		// If the entry holds only removed characters, chars is empty and chars[0] throws.
		String str="a";
		for(char ch:chars)
		{
			if(ch!=' ' && ch!='-' && ch!=')' && ch!='(')
				str=str+ch;
		}
		chars=str.substring(1).toCharArray();
		// Drop a leading "+" and the country code
		if(chars[0]=='+')
			RechargeTransaction.rechargeNumber=str.toString().substring(4);
		else
			RechargeTransaction.rechargeNumber=str.toString().substring(1);
		rechargeTransaction.rechargeManager.showAddCustomer(RechargeTransaction.rechargeNumber,1);
	}
}
