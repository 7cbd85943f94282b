/*
 * Shows a spinner while the recharge page is prepared, then loads RechargeActivity.rechargeUrl
 * into the activity's WebView. onPreExecute finds the view and shows the dialog, doInBackground
 * returns null, and onPostExecute configures and loads the WebView on the UI thread before
 * dismissing the dialog.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

class WebViewLoadTask extends AsyncTask <String, Void, JSONObject>{
	
	final RechargeActivity activity;
	WebView webView;
	private ProgressDialog progressDialog;
	
	protected void dismissDialog(JSONObject json) {
		progressDialog.dismiss();
	}
	
	protected JSONObject loadPage(String... strings) {

		HttpJsonFetcher jObject =new HttpJsonFetcher();
		
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		// Overview mode, a wide viewport and scale 1 open the page zoomed out to fit the view's
		// width.
		webView.setInitialScale(1);
  		webView.loadUrl(RechargeActivity.rechargeUrl);
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearFormData();
		webView.clearSslPreferences();
		webView.clearHistory();
		return null;
	}
	
	WebViewLoadTask(RechargeActivity ac) {
		activity = ac;
	}
	
	@Override
	protected JSONObject doInBackground(String...urls) {
		return null;
	}
	
	@Override
	protected void onPostExecute(JSONObject result) {
		// loadPage must run before dismissDialog, and both rely on webView and progressDialog
		// having been set in onPreExecute.
		loadPage();
		dismissDialog(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		webView=(WebView) activity.findViewById(R.id.rechargewebview);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
}
