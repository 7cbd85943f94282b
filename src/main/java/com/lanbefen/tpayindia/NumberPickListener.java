/*
 * Copies the number field's text into RechargeActivity2.savedOperator, clears the "number1" table,
 * then opens the phone-contact picker. It uses request code 2, the same as ContactPickListener, so
 * the pick returns through the host's onActivityResult.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

class NumberPickListener implements View.OnClickListener { final RechargeActivity2 host; final EditText numberField;
NumberPickListener(RechargeActivity2 host, EditText numberField) { this.host = host; this.numberField = numberField; }

@Override public void onClick(View v) { RechargeActivity2.savedOperator = numberField.getText().toString(); host.database.delete("number1", null, null); Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI); host.startActivityForResult(intent, 2); host.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2); } }
