/*
 * Starts a VIEW intent for Facebook's general address from AuthorSplash. If no app can handle it,
 * startActivity throws ActivityNotFoundException.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** About Us: opens the Facebook page in the browser. */
class FacebookListener implements View.OnClickListener {
	final AuthorSplash authorSplash;

	FacebookListener(AuthorSplash authorSplash) {
		this.authorSplash = authorSplash;
	}

	public void onClick(View v) {
		authorSplash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/")));
	}
}
