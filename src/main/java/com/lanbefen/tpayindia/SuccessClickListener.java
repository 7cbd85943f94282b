/*
 * Shows a short "Success" toast on every click, using the application context of the held Login
 * instead of the activity itself.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.Toast;

class SuccessClickListener implements View.OnClickListener {

    final Login login;

    SuccessClickListener(Login login) {
        this.login = login;
    }

    public void onClick(View view) {
        Toast.makeText(login.getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
    }
}
