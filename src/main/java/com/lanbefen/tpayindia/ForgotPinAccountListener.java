/*
 * Second step of a forgotten-pin flow. The typed account name must equal the value held in the
 * owner's spareCursor. On a match, the account dialog closes and a non-cancellable "Pin Settings"
 * dialog opens, whose set button is wired to a PinSetupListener. An empty or differing name only
 * shows a toast, and the account dialog stays open.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

class ForgotPinAccountListener implements View.OnClickListener {
    final ForgotPinClickListener2 pinPanel;
    final EditText accountInput;
    final Dialog accountDialog;

    ForgotPinAccountListener(ForgotPinClickListener2 pinPanel, EditText accountInput, Dialog accountDialog) {
        this.pinPanel = pinPanel;
        this.accountInput = accountInput;
        this.accountDialog = accountDialog;
    }

    @Override
    public void onClick(View view) {
        if(this.accountInput.getText().toString().equals("")) {
            Toast.makeText(PageHelper.mainActivity, "Enter SAMPLEPAY Account Name !!", Toast.LENGTH_SHORT).show();
        } else if(this.accountInput.getText().toString().equals(this.pinPanel.owner.spareCursor.getString(0))) {
            this.accountDialog.cancel();
            // The success toast appears before any new pin is set. The actual write happens later
            // in PinSetupListener.
            Toast.makeText(PageHelper.mainActivity, "Pin Resetted Successfully !!", Toast.LENGTH_SHORT).show();
            Dialog pinDialog = new Dialog(this.pinPanel.owner.activity);
            pinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            pinDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Pin Settings</font>"));
            pinDialog.setContentView(R.layout.insertpin);
            // The dialog cannot be dismissed by back or an outside tap. It closes only through its
            // set button.
            pinDialog.setCancelable(false);
            pinDialog.show();
            final EditText accountNameInput = (EditText) pinDialog.findViewById(R.id.rajanaccountname);
            final EditText pinInput = (EditText) pinDialog.findViewById(R.id.rajanpins);
            Button setButton = (Button) pinDialog.findViewById(R.id.rajanset);
            // This object is passed so that PinSetupListener can reach the pin panel's owner,
            // checkbox, buttons and dialog through pinPanel.
            setButton.setOnClickListener(new PinSetupListener(this, accountNameInput, pinInput, pinDialog));
        } else {
            Toast.makeText(PageHelper.mainActivity, "Entered Account Name is wrong !!", Toast.LENGTH_SHORT).show();
        }

    }
}
