/*
 * Opens a skype: chat URI with ACTION_VIEW from the helper's activity. The call is not wrapped, so
 * ActivityNotFoundException reaches the caller when nothing handles the scheme.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SkypeClickListener implements View.OnClickListener {
    final PageHelper helper;

    SkypeClickListener(PageHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        this.helper.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("skype:tpayindia?chat")));
    }
}
