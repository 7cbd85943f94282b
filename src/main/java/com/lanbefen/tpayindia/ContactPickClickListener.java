/*
 * Opens the system phone-contact picker from the DTH recharge fragment when tapped, then applies
 * the activity's custom enter and exit animations.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactPickClickListener implements View.OnClickListener {
	final DthRechargeFragment fragment;

	ContactPickClickListener(DthRechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// Request code 1 sends the picked contact to the fragment's onActivityResult;
		// overridePendingTransition must come after this start call to animate it.
		fragment.startActivityForResult(i, 1);
		fragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
