/*
 * Keeps the static RechargeScreen2.selectedIndex in step with the operator label in a field. It
 * shows the screen's hides view only for a few operator codes, and only onTextChanged does any
 * work.
 */
package com.lanbefen.tpayindia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class OperatorTextWatcher implements TextWatcher {
	final RechargeScreen2 rechargeScreen;
	public void afterTextChanged(Editable editable) {
		 
	}

	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		 
		
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
		int i = 0;
		// There is no break, so with duplicate labels the last match wins, and with no match
		// selectedIndex keeps its previous value.
		for ( ;i < rechargeScreen.operatorLabels.size(); i++) {
			if(text.toString().equals(rechargeScreen.operatorLabels.get(i))){
				RechargeScreen2.selectedIndex=i;
			}
			
		}
		// An index past the end of operatorCodes is caught and leaves the view's visibility
		// unchanged.
		try {
			// operatorCodes is read at the label's index, so the two lists must line up; a label
			// at index 3 whose code is "BSP" makes hides visible.
			if((rechargeScreen.operatorCodes.get(RechargeScreen2.selectedIndex).equals("BSL"))||(rechargeScreen.operatorCodes.get(RechargeScreen2.selectedIndex).equals("BSP"))||(rechargeScreen.operatorCodes.get(RechargeScreen2.selectedIndex).equals("MTNLDL"))){
				rechargeScreen.hides.setVisibility(View.VISIBLE);
			}
			else{
				rechargeScreen.hides.setVisibility(View.GONE);
			}
		} catch (IndexOutOfBoundsException e) {
		}
	}

	 OperatorTextWatcher(RechargeScreen2 rechargeScreen){
		 this.rechargeScreen=rechargeScreen;
		 
	 }

	
}
