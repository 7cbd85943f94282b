/*
 * Passes a click on the attached view to splash.showAddCustomerDialog() and keeps no state of its
 * own.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class SplashButtonListener2 implements View.OnClickListener { final AuthorSplash splash;
SplashButtonListener2(AuthorSplash splash) { this.splash = splash; }
@Override public void onClick(View v) { splash.showAddCustomerDialog(); } }
