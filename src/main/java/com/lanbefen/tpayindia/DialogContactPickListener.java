/*
 * Click handler for the contact button inside the recharge-history dialog. It cancels that dialog
 * before launching the picker, so the dialog is gone when the user returns from the contacts
 * screen.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/** Opens the device contact picker for selecting a number. */
class DialogContactPickListener implements View.OnClickListener {
	final RechargeHistoryDialogListener owner;
	final Dialog dialog;

	DialogContactPickListener(RechargeHistoryDialogListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// The activity is reached through the owner's transaction field, and request code 8 tags
		// the returned result.
		owner.transaction.startActivityForResult(intent, 8);
		owner.transaction
				.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
