/*
 * Before it opens the contact picker, this copies the typed number and amount into the fragment's
 * static fields and empties the number2 table, so those values are kept while the picker is
 * showing.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

class ContactSaveClickListener implements View.OnClickListener {
	final DthRechargeFragment fragment;
	final EditText numberEditText;
	final EditText amountEditText;

	ContactSaveClickListener(DthRechargeFragment fragment, EditText numberEditText, EditText amountEditText) {
		this.fragment = fragment;
		this.numberEditText = numberEditText;
		this.amountEditText = amountEditText;
	}

	@Override
	public void onClick(View v) {
		// The number text goes into savedNetwork, not a number field, so code that restores the
		// form after the picker returns has to read it from there.
		DthRechargeFragment.savedNetwork = numberEditText.getText().toString();
		DthRechargeFragment.savedAmount = amountEditText.getText().toString();
		// A null where-clause deletes every row of number2; fragment.database must already be
		// open, as DatabaseLoadTask's onPreExecute leaves it.
		fragment.database.delete("number2", null, null);
		Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		fragment.startActivityForResult(i, 1);
		fragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
