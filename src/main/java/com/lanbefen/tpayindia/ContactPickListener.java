/*
 * Opens the system contact picker, limited to phone entries, with request code 2. The chosen
 * contact comes back through the host's onActivityResult, and NumberPickListener uses the same
 * code.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactPickListener implements View.OnClickListener { final RechargeActivity2 host;
ContactPickListener(RechargeActivity2 host) { this.host = host; }

@Override public void onClick(View v) { Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI); host.startActivityForResult(intent, 2); host.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2); } }
