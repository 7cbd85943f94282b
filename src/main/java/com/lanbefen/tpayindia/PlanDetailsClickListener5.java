/*
 * Guards the plan-details action. If customer2 has rows and there is no login row, it refuses with
 * a toast. Without a network it asks the user to check the connection. Otherwise it logs the click
 * with ClickLogger(3) and starts PlanDetailsThread5. Unlike the add-money and plans listeners, it
 * does not need a stored login.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlanDetailsClickListener5 implements View.OnClickListener {
    final MyConnections connections;

    PlanDetailsClickListener5(MyConnections connections) {
        this.connections = connections;
    }

    @Override
    public void onClick(View view) {
        if (this.connections.pendingCursor.getCount() != 0 && this.connections.userCursor.getCount() == 0) {
            Toast.makeText(this.connections, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else if (this.connections.isNetworkAvailable()) {
            (new ClickLogger(3)).trackButtonClick();
            ProgressDialog dialog = new ProgressDialog(this.connections);
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.setMessage("Processing..");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Thread thread = new PlanDetailsThread5(this);
            thread.start();
        } else {
            Toast.makeText(this.connections, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }

    }
}
