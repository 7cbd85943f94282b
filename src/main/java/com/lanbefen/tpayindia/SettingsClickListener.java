/*
 * Opens the settingsaltered screen directly in the tap handler, after showing a plain progress
 * dialog. It passes setId "2" and finishes Login, so the login screen leaves the back stack.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final Login login;
    SettingsClickListener(Login l) {
        this.login=l;
    }
    public void onClick(View v) {

        ProgressDialog pg=new ProgressDialog(login);
        pg.setMessage("Processing..");
        pg.show();
        Intent intent=new Intent(login,com.lanbefen.tpayindia.settingsaltered.class);
        intent.putExtra("setId", "2");
        login.startActivity(intent);
        login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        login.finish();
    }
}
