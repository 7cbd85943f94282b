/*
 * Forwards a button click to AuthorSplash.showSupportDialog() on the splash screen it was built
 * with.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class SplashButtonClickListener implements View.OnClickListener {
    final AuthorSplash splash;

    SplashButtonClickListener(AuthorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.showSupportDialog();
    }
}
