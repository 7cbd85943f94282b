/*
 * Logs the click with ClickLogger(1) and starts MainActivityThread4 to open MainActivity. Unlike
 * most sibling listeners, it checks neither the login and customer2 cursors nor the network.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MainClickListener3 implements View.OnClickListener {
    final MyConnections connections;

    MainClickListener3(MyConnections connections) {
        this.connections = connections;
    }

    @Override
    public void onClick(View view) {
        (new ClickLogger(1)).trackButtonClick();
        ProgressDialog dialog = new ProgressDialog(this.connections);
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.setMessage("Processing..");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Thread thread = new MainActivityThread4(this);
        thread.start();
    }
}
