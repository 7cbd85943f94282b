/*
 * Click handler that ignores the clicked view and calls showAboutUsDialog on the AuthorSplash
 * activity it was built with.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class AuthorSplashClickListener implements View.OnClickListener 
{
	final AuthorSplash am1;
	
	AuthorSplashClickListener(AuthorSplash am)
	{
		am1 = am;
	}
	@Override
	public void onClick(View v) 
    {
		
		am1.showAboutUsDialog();
		
	}
}
