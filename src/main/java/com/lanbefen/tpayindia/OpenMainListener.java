package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class OpenMainListener implements View.OnClickListener {
    final settingsalteredguest activity;

    OpenMainListener(settingsalteredguest settingsalteredguest) {
        this.activity = settingsalteredguest;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        if (settingsalteredguest.selectedSet.equals("1")) {
            intent.putExtra("setId", settingsalteredguest.selectedSet);
        }
        if (settingsalteredguest.selectedSet.equals("2")) {
            intent.putExtra("setId", settingsalteredguest.selectedSet);
        }
        if (settingsalteredguest.selectedSet.equals("3")) {
            intent.putExtra("setId", settingsalteredguest.selectedSet);
        }
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.activity.finish();
    }
}
