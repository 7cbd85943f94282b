/*
 * Forwards a button click to the splash screen, which then shows its payment request dialog.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class SplashButtonListener implements View.OnClickListener
{
    final AuthorSplash splashScreen;

    SplashButtonListener(AuthorSplash paramSplash)
    {
        splashScreen = paramSplash;
    }

    public void onClick(View paramView)
    {
        splashScreen.showPaymentRequestDialog();
    }
}
