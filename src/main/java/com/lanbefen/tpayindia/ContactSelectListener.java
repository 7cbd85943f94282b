/*
 * Turns a tapped contact-list entry into the shared recharge number and hands it to the
 * customer-support screen. It closes the picker dialog and strips spacing and bracket characters
 * from the chosen string. It then removes a leading international prefix, stores the result in the
 * static RechargeTransaction.rechargeNumber and passes it to showCustomerSupport.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ContactSelectListener implements AdapterView.OnItemClickListener {
	final Dialog dialog;

	final RechargeTransaction rechargeTransaction;
	final List numbers;

	ContactSelectListener(final RechargeTransaction rechargeTransaction, final Dialog dialog, final List numbers) {
		this.rechargeTransaction=rechargeTransaction;
		this.dialog=dialog;
		this.numbers=numbers;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		dialog.cancel();
		String number=(String)(numbers.get(position));
		char[] chars=number.toCharArray();
		// The sentinel "a" is cut off again by substring(1) or substring(4), so those indexes are
		// one higher than in the cleaned number. For example, "+91 98765-43210" gives
		// "a+919876543210", and substring(4) yields "9876543210", so exactly three characters
		// after the sentinel are dropped. If nothing is left after cleaning, chars is empty and
		// chars[0] throws.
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
		rechargeTransaction.rechargeManager.showCustomerSupport(RechargeTransaction.rechargeNumber,1);
	}
}
