/*
 * Click handler on the splash screen that shows a spinner, opens RechargeTransaction with the
 * static AuthorSplash.setIdExtra as its "setId" extra, plays a custom transition and finishes the
 * splash so Back cannot return to it.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class RechargeLaunchListener implements View.OnClickListener{

    final AuthorSplash splash;

    RechargeLaunchListener(AuthorSplash splash) {
        this.splash = splash;
    }

    @Override
        public void onClick(View arg0) {

            ProgressDialog progress = new ProgressDialog(splash);
            progress.setIndeterminate(false);
            progress.setCancelable(true);
            progress.setMessage("Processing..");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();

            try
            {
                Intent i = new Intent(splash,RechargeTransaction.class);
                i.putExtra("setId",AuthorSplash.setIdExtra);

                splash.startActivity(i);
                splash.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                splash.finish();
            }
            catch(NullPointerException e)
            {
                // Reached only if the try block throws NullPointerException; the same launch is
                // repeated with setId fixed to "2".
                Intent i = new Intent(splash,RechargeTransaction.class);
                i.putExtra("setId","2");

                splash.startActivity(i);
                splash.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                splash.finish();
            }

        }

    }
