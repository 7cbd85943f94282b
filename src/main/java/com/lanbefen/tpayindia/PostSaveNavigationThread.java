/*
 * Runs after SettingsSaveListener3 has stored the mobile number and pin. It replaces the
 * Verfication screen with the next one chosen by launchSetId and finishes Verfication on every
 * path, so Back does not return to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PostSaveNavigationThread extends Thread{
	final SettingsSaveListener3 saveListener;
	PostSaveNavigationThread(SettingsSaveListener3 listener){
		super();
		this.saveListener = listener;
	}
	public void run(){
		// "4" goes to PlanDetails with no extras; "5" goes to MainActivity with setId "2"; every
		// other value goes to MainActivity.
		if(Verfication.launchSetId.equals("4")){
			Intent plans = new Intent(this.saveListener.verification, PlanDetails.class);
			this.saveListener.verification.startActivity(plans);
			this.saveListener.verification.overridePendingTransition(R.anim.animation1, R.anim.animation2);
			this.saveListener.verification.finish();
			}
			else if(Verfication.launchSetId.equals("5")){
				Intent main = new Intent(this.saveListener.verification, MainActivity.class);
				 main.putExtra("setId","2");
				this.saveListener.verification.startActivity(main);
				this.saveListener.verification.overridePendingTransition(R.anim.animation1, R.anim.animation2);
				this.saveListener.verification.finish();
			}
			else{
				// On this path setId is forwarded only for "1", "2" or "3", so any other value
				// starts MainActivity with no setId extra.
				Intent main = new Intent(this.saveListener.verification, MainActivity.class);
				 if (Verfication.launchSetId.equals("1"))
					 main.putExtra("setId",Verfication.launchSetId);
				 if (Verfication.launchSetId.equals("2"))
					 main.putExtra("setId",Verfication.launchSetId);
				 if (Verfication.launchSetId.equals("3"))
					 main.putExtra("setId",Verfication.launchSetId);
				this.saveListener.verification.startActivity(main);
				this.saveListener.verification.overridePendingTransition(R.anim.animation1, R.anim.animation2);
				this.saveListener.verification.finish();
			}
	}
}
