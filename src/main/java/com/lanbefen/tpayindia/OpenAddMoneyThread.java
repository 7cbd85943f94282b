/*
 * Opens AddMoneyInterface on a background thread for AddMoneyClickListener14. It passes
 * launchSetId as the setId extra and then plays the shared slide animation.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenAddMoneyThread extends Thread{
	final AddMoneyClickListener14 listener;
	OpenAddMoneyThread(AddMoneyClickListener14 listener){
		super();
		this.listener = listener;
	}
	public void run(){
		Intent add = new Intent(this.listener.activity, AddMoneyInterface.class);
		 // Only "1", "2" or "3" are forwarded, and other values leave setId unset. When
		 // launchSetId is null, equals throws and the catch maps loginId instead: "0" gives "1",
		 // "1" gives "2", "2" gives "3".
		 try{
			if (Verfication.launchSetId.equals("1"))
				 add.putExtra("setId",Verfication.launchSetId);
			 if (Verfication.launchSetId.equals("2"))
				 add.putExtra("setId",Verfication.launchSetId);
			 if (Verfication.launchSetId.equals("3"))
				 add.putExtra("setId",Verfication.launchSetId);
		 }catch(NullPointerException e){
			 if (Verfication.loginId.equals("0"))
				 add.putExtra("setId","1");
			 if (Verfication.loginId.equals("1"))
				 add.putExtra("setId","2");
			 if (Verfication.loginId.equals("2"))
				 add.putExtra("setId","3");
		 }
		this.listener.activity.startActivity(add);
		this.listener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
