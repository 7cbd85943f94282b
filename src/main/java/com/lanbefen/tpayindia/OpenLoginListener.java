/*
 * Click handler for the account confirmation dialog that moves from settingsaltered to Login,
 * passing the static position as position1 and closing the current screen.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class OpenLoginListener implements View.OnClickListener {
    final AccountCreationTask task;

    OpenLoginListener(AccountCreationTask accountCreationTask) {
        this.task = accountCreationTask;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.task.activity, Login.class);
        intent.putExtra("position1", settingsaltered.position);
        this.task.activity.startActivity(intent);
        // Called right after startActivity so the custom animations apply to this switch.
        this.task.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.task.activity.finish();
    }
}
