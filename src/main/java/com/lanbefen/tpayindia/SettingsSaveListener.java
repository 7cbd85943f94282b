/*
 * Handles the settings form according to action. Action 1 validates the account fields and starts
 * AccountCreationTask. Action 2 compares the entered mobile number with the stored one: an
 * unchanged number returns to MainActivity, while a changed number sends an update-request SMS and
 * shows the confirmation dialog. The fields are kept so that SettingsSmsSender can read them
 * through this listener.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SettingsSaveListener
implements android.view.View.OnClickListener {
     final settingsaltered activity;
     /**
      * Selects the flow in onClick; values other than 1 and 2 make a click do nothing.
      */
     final int action;
     final EditText userNameField;
     final EditText mobileField;
     final EditText passwordField;
     final EditText emailField;
     final Dialog confirmDialog;

    SettingsSaveListener(settingsaltered settings1, int i, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3, Dialog dialog1)
    {
        super();
        activity = settings1;
        action = i;
        userNameField = edittext;
        mobileField = edittext1;
        passwordField = edittext2;
        emailField = edittext3;
        confirmDialog = dialog1;
    }

    public void onClick(View view)
    {
        if(action == 1)
        {
            // Checks stop at the first failure, so an empty user name is reported even when every
            // field is empty. Length is checked only after emptiness; for example, "98765" yields
            // "Enter Valid Mobile Number !!".
            if(userNameField.getText().toString().equals(""))
            {
                Toast.makeText(activity, "Enter your User Name !!", Toast.LENGTH_SHORT).show();
            } else
            if(mobileField.getText().toString().equals(""))
            {
                Toast.makeText(activity, "Enter your Mobile Number !!", Toast.LENGTH_SHORT).show();
            } else
            if(passwordField.getText().toString().equals(""))
            {
                Toast.makeText(activity, "Enter your Password !!", Toast.LENGTH_SHORT).show();
            } else
            if(mobileField.getText().toString().length() != 10)
            {
                Toast.makeText(activity, "Enter Valid Mobile Number !!", Toast.LENGTH_SHORT).show();
            } else
            {
                // The pin is regenerated on every attempt that passes the field checks, even if
                // the userType or email check then fails.
                activity.generatedPin = activity.generateCode(mobileField.getText().toString());
                // userType 1 is treated as offline and blocks account creation.
                if(settingsaltered.userType == 1)
                {
                    Toast.makeText(activity, "No Internet Connection!!", Toast.LENGTH_SHORT).show();
                } else
                if(emailField.getText().toString().equals(""))
                {
                    new AccountCreationTask(activity).execute(new String[0]);
                } else
                if(emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))
                {
                    new AccountCreationTask(activity).execute(new String[0]);
                } else
                {
                    Toast.makeText(activity, "Enter Valid Email Address !!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Separate from the action 1 block, but action holds one value, so only one block runs.
        if(action == 2)
        {
            if(!mobileField.getText().toString().equals(activity.mobileCursor.getString(0)))
            {
                if(settingsaltered.userType == 1)
                {
                    Toast.makeText(activity, "No Internet Connection!!", Toast.LENGTH_SHORT).show();
                } else
                {
                    // Applies a permit-all thread policy to the current thread when the SDK level
                    // is above 9.
                    if(android.os.Build.VERSION.SDK_INT > 9)
                    {
                        StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder()).permitAll().build());
                    }
                    // SettingsSmsSender cancels this dialog when its request ends.
                    ProgressDialog progressdialog = new ProgressDialog(activity);
                    progressdialog.setMessage("Processing..");
                    new Thread(new SettingsSmsSender(this, progressdialog)).start();
                }
            }
            // Checked again after the SMS thread has started. An unchanged number returns to
            // MainActivity with a "not updated" toast and finishes the activity; any other number
            // shows confirmDialog, including the userType 1 case where only the offline toast
            // appeared.
            if(mobileField.getText().toString().equals(activity.mobileCursor.getString(0)))
            {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                Toast.makeText(activity, "Settings not Updated !!", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            else
                confirmDialog.show();
        }
    }

}
