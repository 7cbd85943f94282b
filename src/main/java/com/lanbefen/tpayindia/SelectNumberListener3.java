/*
 * Handles a tap on a number in a dialog list. It closes the dialog, cleans the chosen entry into
 * RechargeTransaction.rechargeNumber, then calls showCustomerBalance with it and 1.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SelectNumberListener3 implements AdapterView.OnItemClickListener{
	
	 final RechargeTransaction transaction;
	 final Dialog dialog; 
	 final List <String> numbers;
	
	SelectNumberListener3(RechargeTransaction trans, final Dialog dg, List <String> num){
		this.transaction  = trans;
		this.dialog = dg;
		this.numbers = num;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		dialog.cancel();	
		
		char[] chararr = numbers.get(position).toCharArray();
		StringBuilder actNo=new StringBuilder("a");
		for (int j = 0; j < chararr.length; j++) {
			if(chararr[j]!=' '&&chararr[j]!='-'&&chararr[j]!=')'&&chararr[j]!='(')
			actNo.append(chararr[j]);
		}
		chararr = actNo.toString().substring(1).toCharArray();
		// Spaces, dashes and parentheses are dropped after a leading "a". "+12 34567-89012"
		// becomes "a+123456789012", and substring(4) yields "3456789012"; without a "+", only the
		// "a" is cut. An entry left empty after stripping makes chararr[0] throw.
		RechargeTransaction.rechargeNumber = (chararr[0] == '+'?actNo.toString().substring(4):actNo.toString().substring(1));
		transaction.rechargeManager.showCustomerBalance(RechargeTransaction.rechargeNumber, 1);
				
	}//onItemClick method ends

}
