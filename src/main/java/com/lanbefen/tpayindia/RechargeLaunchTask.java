/*
 * Launches RechargeActivity with the url and setId "2" and finishes the screen's activity. It then
 * clears the number1, number11, amount1 and circle1 tables in the screen's database, the same four
 * tables SendRechargeRequestListener clears.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeLaunchTask implements Runnable { final RechargeClickListener2 host; final String url;

RechargeLaunchTask(RechargeClickListener2 host, String url) { this.host = host; this.url = url; }

@Override public void run() { Intent intent = new Intent(host.screen.getActivity(), RechargeActivity.class); intent.putExtra("Url", url); intent.putExtra("setId", "2"); host.screen.startActivity(intent); host.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2); host.screen.getActivity().finish(); host.screen.database.delete("number1", null, null); host.screen.database.delete("number11", null, null); host.screen.database.delete("amount1", null, null); host.screen.database.delete("circle1", null, null); } }
