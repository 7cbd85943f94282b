/*
 * Handles the OK button of the response dialog from SecondActivationRequestClickListener. It
 * cancels the progress dialog held by that listener, then the response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class SecondActivationResponseDismissListener implements View.OnClickListener {

	
	final Dialog dialog;
	final SecondActivationRequestClickListener requestListener;
	SecondActivationResponseDismissListener(SecondActivationRequestClickListener secondactivationrequestclicklistener, Dialog dialog1)
    {
    	requestListener = secondactivationrequestclicklistener;
		dialog = dialog1;
       
    }
	
	public void onClick(View v) {
	
		
		requestListener.progressDialog.cancel();
		dialog.cancel();
		
		
	}
}
