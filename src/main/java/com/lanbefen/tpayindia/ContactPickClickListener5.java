/*
 * Opens the system phone-contact picker from the recharge screen. Before that, it saves the typed
 * number to a static field and clears the number table.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

class ContactPickClickListener5 implements View.OnClickListener {
	final RechargeScreen2 rechargeScreen;
	public void onClick(View view) {
		
		 RechargeScreen2.savedNetwork = numberEdit.getText().toString();
		rechargeScreen.database.delete( "number", null,null);
		 Intent intent = new Intent(Intent.ACTION_PICK,
		           ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		  // The picked contact comes back to rechargeScreen under request code 2.
		  rechargeScreen.startActivityForResult(intent,2);
		  rechargeScreen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		
		
	}
	ContactPickClickListener5(RechargeScreen2 rechargeScreen, EditText numberEdit){
		this.rechargeScreen=rechargeScreen;
		this.numberEdit=numberEdit;
	}
	final EditText numberEdit;
	

}
