/*
 * Opens the RemoveChoiceConnections screen from the holder's activity, passing the static
 * MyConnections.setId as the "setId" extra, then dismisses the holder's progress dialog.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RemoveConnectionsThread extends Thread {
    final RemoveConnectionsClickListener holder;

    RemoveConnectionsThread(RemoveConnectionsClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.holder.connections, RemoveChoiceConnections.class);
        intent.putExtra("setId", MyConnections.setId);
        this.holder.connections.startActivity(intent);
        // Called right after startActivity so the two animations apply to this transition.
        this.holder.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.holder.progress.dismiss();
    }
}
