/*
 * OK handler for the enquiry response dialog. It closes the progress dialog and the response
 * dialog, then restarts settingsaltered with the current static setId and pageId as extras and
 * finishes the old instance.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class ResponseOkListener6 implements View.OnClickListener {
    final DistributorConfirmListener  distributorConfirmListener;
    final ProgressDialog pd;
    final Dialog d3Dialog;


    ResponseOkListener6( final DistributorConfirmListener  distributorConfirmListener, final ProgressDialog pd, final Dialog d3Dialog){

        this.distributorConfirmListener = distributorConfirmListener;
        this.pd = pd;
        this.d3Dialog =d3Dialog;



    }






    @Override
    public void onClick(View view) {
        pd.cancel();
        d3Dialog.cancel();
        settingsaltered settings = distributorConfirmListener.settings;
        // The new instance is started before finish(), and the static setId and pageId are copied
        // into extras so they reach it.
        Intent intent = new Intent(settings,settingsaltered.class);
        intent.putExtra("setId", settingsaltered.setId);
        intent.putExtra("pageid", settingsaltered.pageId);
        settings.startActivity(intent);
        settings.overridePendingTransition(R.anim.animation1,R.anim.animation2);
        settings.finish();

    }
}
