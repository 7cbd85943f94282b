/*
 * In mode 1 the button closes Settings. In any other mode it opens the forgot-password dialog for
 * the given cursor instead.
 */
package com.lanbefen.tpayindia;

import android.database.Cursor;
import android.view.View;

class SettingsExitListener implements View.OnClickListener {
	final Settings settings;
	final int mode;
	final Cursor cursor;

	SettingsExitListener(Settings settings, int mode, Cursor cursor) {
		this.settings = settings;
		this.mode = mode;
		this.cursor = cursor;
	}

	public void onClick(View v) {
		if (mode == 1)
			settings.finish();
		else
			settings.showForgotPasswordDialog(cursor);
	}
}
