/*
 * Click handler that just forwards to showPaymentTransferDialog on the AuthorSplash it was built
 * with.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class SplashClickListener2 implements View.OnClickListener {

	final AuthorSplash splash;
	SplashClickListener2(AuthorSplash authorsplash)
    {
		splash = authorsplash;
       
    }
	
	public void onClick(View v) {
	
		
		splash.showPaymentTransferDialog();
	
}
}
