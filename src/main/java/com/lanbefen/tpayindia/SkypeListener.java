/*
 * Unlike SkypeClickListener, which uses the skype: scheme, this listener starts a plain web
 * ACTION_VIEW from the AuthorSplash activity itself.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** About Us: opens the Skype page in the browser. */
class SkypeListener implements View.OnClickListener {
	final AuthorSplash authorSplash;

	SkypeListener(AuthorSplash authorSplash) {
		this.authorSplash = authorSplash;
	}

	public void onClick(View v) {
		authorSplash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.skype.com/")));
	}
}
