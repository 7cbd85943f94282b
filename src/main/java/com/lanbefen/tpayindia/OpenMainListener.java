/*
 * Click handler on the Settings screen that opens MainActivity, forwards the selected set and then
 * finishes Settings.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class OpenMainListener implements View.OnClickListener {
    final Settings activity;

    OpenMainListener(Settings settings) {
        this.activity = settings;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // The three checks add the same extra, so setId is sent only when selectedSet is "1", "2"
        // or "3"; a value such as "4" starts MainActivity without it.
        if (Settings.selectedSet.equals("1")) {
            intent.putExtra("setId", Settings.selectedSet);
        }
        if (Settings.selectedSet.equals("2")) {
            intent.putExtra("setId", Settings.selectedSet);
        }
        if (Settings.selectedSet.equals("3")) {
            intent.putExtra("setId", Settings.selectedSet);
        }
        this.activity.startActivity(intent);
        // The transition override follows startActivity so it applies to this launch, and finish
        // removes Settings from the back stack.
        this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.activity.finish();
    }
}
