/*
 * Opens the system phone-contact picker for a result. Before launching it, the listener copies the
 * number field's current text into the static ExtraConnectionsAdd.selectedNetwork. Being static,
 * that value outlives this activity instance while the picker is in front.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

class ContactPickClickListener3 implements View.OnClickListener {
    final EditText numberField;
    final ExtraConnectionsAdd activity;

    ContactPickClickListener3(ExtraConnectionsAdd extraConnectionsAdd, EditText nfield) {
        activity = extraConnectionsAdd;
        numberField = nfield;
    }

    @Override
    public void onClick(View view) {
        ExtraConnectionsAdd.selectedNetwork = numberField.getText().toString();
        Intent myIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Request code 2 is what the activity's result handler must match to recognise a reply
        // from this picker.
        activity.startActivityForResult(myIntent, 2);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
