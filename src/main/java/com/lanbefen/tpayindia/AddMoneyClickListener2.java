/*
 * Handles the add-money button on the settingsaltered screen. It shows an access-denied toast when
 * a phone number is stored but the check-login cursor is empty, and a toast when the device is
 * offline. Otherwise it logs click code 5, shows a spinner and starts a thread that opens Login
 * when there is no check-login row, or AddMoneyInterface when there is one.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class AddMoneyClickListener2 implements android.view.View.OnClickListener {
	final settingsaltered activity;

	AddMoneyClickListener2(settingsaltered settings){
		super();
		activity=settings;

	}

	public void onClick(View view){
		// The access-denied test runs before the network test, so a stored phone number with no
		// check-login row is refused even when the device is online.
		if(activity.phoneNumber.getCount()!=0 && activity.checkLoginCursor.getCount()==0)
		{Toast.makeText(activity, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
		}
		else if(activity.isNetworkConnected())
		{
			// Both branches log the same click and show the same spinner; only the started thread
			// differs.
			if(activity.checkLoginCursor.getCount()==0){

				new ClickLogger(5).trackButtonClick();
				ProgressDialog progressdialog=new ProgressDialog(activity);
				progressdialog.setIndeterminate(false);
				progressdialog.setCancelable(true);
				progressdialog.setMessage("Processing..");
				progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

				progressdialog.show();
				new LoginFinishThread(AddMoneyClickListener2.this).start();
			}
			else{
				new ClickLogger(5).trackButtonClick();
				ProgressDialog progressdialog=new ProgressDialog(activity);
				progressdialog.setIndeterminate(false);
				progressdialog.setCancelable(true);
				progressdialog.setMessage("Processing..");
				progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

				progressdialog.show();
				new AddMoneyThread(AddMoneyClickListener2.this).start();
			}
		}
		else
		{ Toast.makeText(activity, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();}
	}

}
