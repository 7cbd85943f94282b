/*
 * Reports a "Connections Add" event through the activity's app tracker, then opens
 * ExtraConnectionsAdd with the static setId and the shared transition animations.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class ConnectionsAddThread extends Thread {
    final ConnectionsAddClickListener listener;

    ConnectionsAddThread(ConnectionsAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The chained calls on com.google.android.gms.b.h receive the three label strings, and
        // their result goes to the tracker from getTracker(TrackerType.APP_TRACKER) before the
        // intent is built.
        this.listener.connections.getTracker(TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h().a("Connections Add ").b("Connections Add Action").c("Connections Add Event").a());
        Intent intent = new Intent(this.listener.connections, ExtraConnectionsAdd.class);
        intent.putExtra("setId", MyConnections.setId);
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
