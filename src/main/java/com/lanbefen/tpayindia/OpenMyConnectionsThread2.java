/*
 * Opens MyConnections on its own thread for MyConnectionsClickListener6, passing launchSetId
 * unchanged as setId whatever its value, even null, and then playing the slide animation.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenMyConnectionsThread2 extends Thread{
	final MyConnectionsClickListener6 listener;
	OpenMyConnectionsThread2(MyConnectionsClickListener6 listener){
		super();
		this.listener = listener;
	}
	public void run(){
		Intent mconnections = new Intent(this.listener.activity, MyConnections.class);
		 mconnections.putExtra("setId",Verfication.launchSetId);
		 this.listener.activity.startActivity(mconnections);
		this.listener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
