/*
 * Click handler that cancels the dialog it was given before opening the system picker over
 * phone-number entries, so the dialog does not remain when the activity comes back.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/** Opens the device contact picker for selecting a number. */
class RechargeContactPickListener implements View.OnClickListener {
	final RechargeTransaction transaction;
	final Dialog dialog;

	RechargeContactPickListener(RechargeTransaction transaction, Dialog dialog) {
		this.transaction = transaction;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// Request code 8 tags the picked entry returned to this activity's result callback.
		transaction.startActivityForResult(intent, 8);
		transaction
				.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
