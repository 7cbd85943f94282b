/*
 * Handles the confirm click on a forgot-PIN dialog by checking the typed mobile number, then
 * closing the dialog and getting an Id from the helper's generateCode for that number. The Id and
 * number are stored in static PageHelper fields shared by all instances before the helper sends an
 * SMS request with the Id in its text.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class MobileForgotPinListener implements View.OnClickListener {
    final PageHelper helper;
    final EditText mobileInput;
    final Dialog dialog;

    MobileForgotPinListener(PageHelper helper, EditText mobileInput, Dialog dialog) {
        this.helper = helper;
        this.mobileInput = mobileInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty field and any length other than ten each show a toast and leave the dialog
        // open; only the length is checked, so ten characters of any kind pass.
        if(this.mobileInput.getText().toString().equals("")) {
            Toast.makeText(this.helper.activity, "Enter Registered Mobile Number !!", Toast.LENGTH_SHORT).show();
        } else if(this.mobileInput.getText().toString().length() != 10) {
            Toast.makeText(this.helper.activity, "Enter Valid Mobile Number !!", Toast.LENGTH_SHORT).show();
        } else {
            this.dialog.cancel();
            PageHelper.savedText = this.helper.generateCode(this.mobileInput.getText().toString());
            PageHelper.savedNumber = this.mobileInput.getText().toString();
            // Only the phone and the closing phrase go through URLEncoder, while the rest of the
            // message is written already encoded with %20 for spaces.
            String url = "https://samplepay.example/m/api/sendsms.aspx?phone=" + URLEncoder.encode(this.mobileInput.getText().toString()) + "&msg=Your%20Forgot%20Password%20" + "Id%20is%20" + PageHelper.savedText;
            url = url + "%20Enter%20this%20Id%20to%20retrieve%20your%20Password%20in%20your%20app." + URLEncoder.encode(" Happy Recharging with SAMPLEPAY.example !!");
            this.helper.sendServerRequest(url, 16);
        }

    }
}
