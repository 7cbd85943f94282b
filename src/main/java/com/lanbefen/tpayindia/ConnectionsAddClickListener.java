/*
 * Shows a cancelable "Processing.." dialog over MyConnections and starts ConnectionsAddThread,
 * which opens ExtraConnectionsAdd. Unlike the other listeners, this one checks neither the cursors
 * nor the network.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class ConnectionsAddClickListener implements View.OnClickListener {
    final MyConnections connections;

    ConnectionsAddClickListener(MyConnections connections) {
        this.connections = connections;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog dialog = new ProgressDialog(this.connections);
        dialog.setMessage("Processing..");
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.show();
        Thread thread = new ConnectionsAddThread(this);
        thread.start();
    }
}
