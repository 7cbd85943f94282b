/*
 * Click handler that ignores which view was tapped and always calls showPaymentReverseDialog on
 * the AuthorSplash it was built with.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class AuthorSplashClickListener3 implements View.OnClickListener {
    final AuthorSplash splash;


    AuthorSplashClickListener3( AuthorSplash splash){
        this.splash = splash;
    }



    @Override
    public void onClick(View view) {
       splash.showPaymentReverseDialog();
    }
}
