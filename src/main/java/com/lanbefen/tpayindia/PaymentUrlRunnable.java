/*
 * Opens RechargeActivity with the given url under "Url" and setId "2". It then finishes the host's
 * activity, so pressing back does not return to the recharge form.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.os.StrictMode;

class PaymentUrlRunnable implements Runnable { final RechargeSubmitListener parent; final String url;

PaymentUrlRunnable(RechargeSubmitListener parent, String url) { this.parent = parent; this.url = url; }

/**
 * On API levels above 9, the calling thread's StrictMode policy is first set to permit everything.
 */
@Override public void run() { if (android.os.Build.VERSION.SDK_INT > 9) { StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); StrictMode.setThreadPolicy(policy); } Intent intent = new Intent(parent.host.getActivity(), RechargeActivity.class); intent.putExtra("Url", url); intent.putExtra("setId", "2"); parent.host.startActivity(intent); parent.host.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2); parent.host.getActivity().finish(); } }
