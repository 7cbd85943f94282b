/*
 * Home click handler: logs the click under ClickLogger code 1, then passes this listener to a
 * MainLaunchThread2 and starts it off the UI thread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class PageHomeClickListener implements View.OnClickListener
{
	final TpayIndiaPage page;
	PageHomeClickListener(TpayIndiaPage page)
	{
		this.page =page;
	}
	@Override
	public void onClick(View v) 
	{
		new ClickLogger(1).trackButtonClick();
		final ProgressDialog progDailog = new ProgressDialog(page);
		progDailog.setIndeterminate(false);
		progDailog.setCancelable(true);
		progDailog.setMessage("Processing..");
		progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The thread gets this listener, and through it the page.
		Thread thread = new MainLaunchThread2(this);
		thread.start();
	}
}
