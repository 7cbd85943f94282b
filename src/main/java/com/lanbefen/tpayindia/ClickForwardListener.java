/*
 * Click handler that passes every click to the helper's hideMenu, whichever view was clicked.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class ClickForwardListener implements View.OnClickListener {
    final PageHelper helper;

    ClickForwardListener(PageHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        this.helper.hideMenu();
    }
}
