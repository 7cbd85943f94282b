package com.lanbefen.tpayindia;

import android.view.View;

class ForgotPasswordExitListener implements View.OnClickListener
{
	final ForgotPasswordClickListener2 p;
	ForgotPasswordExitListener(ForgotPasswordClickListener2 p)
	{
		this.p=p;
	}
	@Override
	public void onClick(View v) 
	{
		p.verification.finish();
	}

}
