/*
 * Opens the app's Facebook page in whatever app handles a VIEW intent for that address. The intent
 * is started from the PageHelper's activity.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final PageHelper helper;

    FacebookClickListener(PageHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        this.helper.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/tpayindia")));
    }
}
