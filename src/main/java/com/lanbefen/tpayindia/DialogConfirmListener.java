/*
 * Confirms a dialog on the Login screen and opens ResetPasswordActivity, passing the shared static
 * Login.pageId as the "setId" extra when it is "1", "2" or "3". If pageId gives no match,
 * Login.pagePosition is used the same way. Every launch plays the same transition and finishes
 * Login, and Login's finishing state stops a second launch within one click.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {

    final Login login;
    final Dialog deleteAlert;

    DialogConfirmListener(Login login, Dialog dialog) {
        this.login = login;
        deleteAlert = dialog;
    }

    public void onClick(View view) {
        deleteAlert.cancel();
        ProgressDialog dialog = new ProgressDialog(login);
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.setMessage("Processing..");
        dialog.show();

    try {
        // pageId can equal only one value, so these checks exclude each other. Any value other
        // than "1", "2" or "3" launches nothing here, and pagePosition decides instead.
        if (Login.pageId.equals("2")) {
            Intent intent = new Intent(login, ResetPasswordActivity.class);
            intent.putExtra("setId", "2");
            login.startActivity(intent);
            login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            login.finish();
        }
        if (Login.pageId.equals("1")) {
            Intent intent = new Intent(login, ResetPasswordActivity.class);
            intent.putExtra("setId", "1");
            login.startActivity(intent);
            login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            login.finish();
        }
        if (Login.pageId.equals("3")) {
            Intent intent = new Intent(login, ResetPasswordActivity.class);
            intent.putExtra("setId", "3");
            login.startActivity(intent);
            login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            login.finish();
        }
    } catch (NullPointerException e) {
        Login.pageId = "2";
    }
        // finish() in the first block sets the finishing state, so returning here stops a second
        // launch based on pagePosition.
        if (login.isFinishing()) {
            return;
        }

        try {
            if (Login.pagePosition.equals("1")) {
                Intent intent = new Intent(login, ResetPasswordActivity.class);
                intent.putExtra("setId", "1");
                login.startActivity(intent);
                login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                login.finish();
            }
            if (Login.pagePosition.equals("2")) {
                Intent intent = new Intent(login, ResetPasswordActivity.class);
                intent.putExtra("setId", "2");
                login.startActivity(intent);
                login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                login.finish();
            }
            if (Login.pagePosition.equals("3")) {
                Intent intent = new Intent(login, ResetPasswordActivity.class);
                intent.putExtra("setId", "3");
                login.startActivity(intent);
                login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                login.finish();
            }
        } catch (NullPointerException e) {
            Login.pagePosition = "2";
        }
    }
}
