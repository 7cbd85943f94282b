/*
 * Handles the OK button of the response dialog built in ActivationRequestClickListener2. It
 * cancels that listener's progress dialog first, then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ActivationResponseDismissListener implements View.OnClickListener {

	
	final Dialog dialog4;
	final ActivationRequestClickListener2 requestListener;
	ActivationResponseDismissListener(ActivationRequestClickListener2 activationrequestclicklistener2, Dialog dialog3)
    {
    	requestListener = activationrequestclicklistener2;
		dialog4 = dialog3;
       
    }
	
	public void onClick(View v) {
	
		// The progress dialog is reached through the request listener, because this class holds
		// only the response dialog.
		requestListener.progressDialog2.cancel();
		dialog4.cancel();
		
		
	}
}
