/*
 * Handles OK on the response dialog built by SettingsSaveListener3: it cancels that dialog and its
 * progress dialog, then starts ReturnToVerificationThread, which reloads Verfication through
 * outer.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class ResponseOkListener10 implements View.OnClickListener{
	final Dialog responseDialog;
	final ProgressDialog progress;
	final SettingsSaveListener3 outer;
	ResponseOkListener10(SettingsSaveListener3 listener,ProgressDialog p, Dialog b){
		this.outer = listener;
		this.progress = p;
		this.responseDialog = b;
	}
	public void onClick(View v){
		this.progress.cancel();
		this.responseDialog.cancel();
		new ReturnToVerificationThread(this).start();
	}
}
