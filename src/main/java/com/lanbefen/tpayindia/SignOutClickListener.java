/*
 * Signs the user out from the AuthorSplash activity. A spinner is shown first, and then the path
 * depends on whether the activity's loginCursor has any rows. With no rows, it deletes every row
 * from a fixed list of local tables and finishes. Otherwise it removes only the loginpassword and
 * checklogin rows and returns to MainActivity, passing the static AuthorSplash.setIdExtra as
 * setId.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SignOutClickListener implements View.OnClickListener {
    final AuthorSplash activity;


    SignOutClickListener(AuthorSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The spinner is set as cancelable, so the user can dismiss it with Back while the deletes
        // run.
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // An empty loginCursor selects the full wipe. getCount reflects the cursor as the activity
        // last queried it, not the live table.
        if (this.activity.loginCursor.getCount() == 0) {
            this.activity.database.delete("mobile", null, null);
            this.activity.database.delete("loginpassword", null, null);
            this.activity.database.delete("amount", null, null);
            this.activity.database.delete("number", null, null);
            this.activity.database.delete("amount1", null, null);
            this.activity.database.delete("number1", null, null);
            this.activity.database.delete("number11", null, null);
            this.activity.database.delete("number12", null, null);
            this.activity.database.delete("number21", null, null);
            this.activity.database.delete("circle", null, null);
            this.activity.database.delete("circle2", null, null);
            this.activity.database.delete("amount2", null, null);
            this.activity.database.delete("checklogin", null, null);
            this.activity.database.delete("number2", null, null);
            this.activity.database.delete("circle1", null, null);
            this.activity.database.delete("checklogin", null, null);
            // The return right after finish skips the toast and the navigation below, so this path
            // leaves no new screen open.
            this.activity.finish();
            return;
        }
        ProgressDialog progressDialog2 = new ProgressDialog(this.activity);
        progressDialog2.setIndeterminate(false);
        progressDialog2.setCancelable(true);
        progressDialog2.setMessage("Processing..");
        progressDialog2.show();
        Toast.makeText(this.activity, "You are Signed Out!!", Toast.LENGTH_SHORT).show();
        // Only the credential and login-marker tables are cleared here; the number, amount and
        // circle tables keep their rows.
        this.activity.database.delete("loginpassword", null, null);
        this.activity.database.delete("checklogin", null, null);
        Intent intent = new Intent(this.activity, MainActivity.class);
        // setIdExtra is read when the button is clicked, so MainActivity receives whatever value
        // it holds at that moment.
        intent.putExtra("setId", AuthorSplash.setIdExtra);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        // finish follows startActivity, so this screen is removed from the back stack and Back
        // does not return to it.
        this.activity.finish();
    }
}
