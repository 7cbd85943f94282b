/*
 * Opens the system picker over phone contacts so that a number can be chosen.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class PickContactClickListener implements View.OnClickListener {
    final RechargeScreen2 activity;

    PickContactClickListener(RechargeScreen2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.PICK",
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // The pick result reaches the screen's onActivityResult with request code 2, so this value
        // must match what that handler checks.
        this.activity.startActivityForResult(intent, 2);
        this.activity.getActivity().overridePendingTransition(
                R.anim.animation1, R.anim.animation2);
    }
}
