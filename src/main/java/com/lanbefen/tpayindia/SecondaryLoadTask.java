/*
 * Shows a spinner dialog while an AsyncTask runs, then loads page.url into the page's recharge
 * WebView and closes the dialog. The background step does nothing, so the real work runs on the UI
 * thread in onPostExecute, after onPreExecute has looked up webView.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
class SecondaryLoadTask  extends AsyncTask<String, String, JSONObject>
{
	WebView webView;
	private ProgressDialog progressDialog;
	final TpayIndiaPage page;
	SecondaryLoadTask(TpayIndiaPage page)
	{
		this.page=page;
	}
	/**
	 * Runs from onPostExecute, so the WebView is used on the UI thread, which it requires.
	 */
	protected JSONObject loadWebPage(String... Linfo) 
	{
		PlanFetcher planFetcher = new PlanFetcher();
    	webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);  
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		// Together with overview mode and a wide viewport, this starts the page zoomed out to fit
		// its width.
		webView.setInitialScale(1);
	    webView.loadUrl(page.url);
	    webView.setWebViewClient(new WebViewClient());
	    webView.getSettings().setJavaScriptEnabled(true);   
	    webView.clearFormData();
	    webView.clearSslPreferences();
	    webView.clearHistory();
		return null;
	}
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		webView=(WebView)page.findViewById(R.id.rechargewebview);
		progressDialog = new ProgressDialog(page);
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	protected void dismissProgress(JSONObject xyz)
	{
		progressDialog.dismiss();
	}
	/**
	 * Returns null without doing any work.
	 */
	@Override
	protected JSONObject doInBackground(String... Linfo)
	{
		return null;
	}
	@Override
	protected void onPostExecute(JSONObject xyz)
	{
		// The dialog is dismissed as soon as loading starts, not when the page finishes loading.
		loadWebPage();
		dismissProgress(xyz);
	}
	
}
