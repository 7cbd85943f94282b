/*
 * Opens the MyConnections screen from a TpayIndiaPage button. It logs the click under code 6 and
 * passes the page's static setId as the "setId" extra.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class AddNumbersClickListener implements View.OnClickListener {
    final TpayIndiaPage page;

    AddNumbersClickListener(TpayIndiaPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        (new ClickLogger(6)).trackButtonClick();
        Intent intent = new Intent(page, MyConnections.class);
        intent.putExtra("setId", TpayIndiaPage.setId);
        page.startActivity(intent);
        // This must come after startActivity, so that the two custom animations apply to the
        // transition just started.
        page.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
