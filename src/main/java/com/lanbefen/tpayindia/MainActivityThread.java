/*
 * Builds the MainActivity Intent on a background thread, choosing the setId extra from static
 * settingsaltered state and falling back to "2" when nothing was set.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

 class MainActivityThread extends Thread {
    final MainActivityClickListener holderclicklistener;

    MainActivityThread(MainActivityClickListener MainActivityClickListener_1)
    {
        super();
        holderclicklistener = MainActivityClickListener_1;
    }

    public void run()
    {
        Intent intent = new Intent(holderclicklistener.activity, MainActivity.class);
        try
        {
            // Every matching check writes pageId; a later putExtra with the same key replaces an
            // earlier one, so a selectedPlan of "1" to "3" also sends pageId. For example, pageId
            // "4" with selectedPlan "1" sends setId "4".
            if(settingsaltered.pageId.equals("1"))
                intent.putExtra("setId", settingsaltered.pageId);
            if(settingsaltered.pageId.equals("2"))
                intent.putExtra("setId", settingsaltered.pageId);
            if(settingsaltered.pageId.equals("3"))
                intent.putExtra("setId", settingsaltered.pageId);
            if(settingsaltered.selectedPlan.equals("1"))
                intent.putExtra("setId", settingsaltered.pageId);
            if(settingsaltered.selectedPlan.equals("2"))
                intent.putExtra("setId", settingsaltered.pageId);
            if(settingsaltered.selectedPlan.equals("3"))
                intent.putExtra("setId", settingsaltered.pageId);
        }
        catch(NullPointerException nullpointerexception)
        {
            // A null pageId or selectedPlan throws inside equals and lands here. The remaining
            // checks are skipped and setId is overwritten with "2".
            intent.putExtra("setId", "2");
        }
        // Covers the case where neither field matched "1" to "3", for example pageId "5" with
        // selectedPlan "0".
        if(!intent.hasExtra("setId"))
            intent.putExtra("setId", "2");
        holderclicklistener.activity.startActivity(intent);
        holderclicklistener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
