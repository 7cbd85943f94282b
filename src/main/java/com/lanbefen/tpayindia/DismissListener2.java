/*
 * Click handler that cancels the dialog passed to its constructor and does nothing else.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissListener2 implements OnClickListener {
	
	final PageHelper owner;
	final Dialog dialog;
	
	DismissListener2(PageHelper parent, Dialog dialog) {
		
		this.owner = parent;
		this.dialog = dialog;
		
	}

	@Override
	public void onClick(View v) {
		
		dialog.cancel();
		
	}

}
