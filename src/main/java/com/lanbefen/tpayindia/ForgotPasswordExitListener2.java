/*
 * When clicked, finishes the verification activity held by the owning
 * ForgotPasswordClickListener2.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class ForgotPasswordExitListener2 implements View.OnClickListener
{
	final ForgotPasswordClickListener2 p;
	ForgotPasswordExitListener2(ForgotPasswordClickListener2 p)
	{
		this.p=p;
	}
	@Override
	public void onClick(View v) 
	{
		p.verification.finish();
	}

}
