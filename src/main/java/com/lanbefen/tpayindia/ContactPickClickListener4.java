/*
 * Click handler that closes the given dialog, then opens the system contact picker limited to
 * phone-number entries.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactPickClickListener4 implements View.OnClickListener {
	final RechargeTransaction transaction;
	final Dialog dialog;

	ContactPickClickListener4(RechargeTransaction transaction, Dialog dialog) {
		this.transaction = transaction;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// Request code 8 comes back with the picked entry to this activity's onActivityResult.
		transaction.startActivityForResult(intent, 8);
		transaction
				.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
