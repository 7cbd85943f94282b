/*
 * Click handler for a dialog button. It closes the dialog, then calls pickContact(1) on whichever
 * screen is stored in the shared static PageHelper.mainActivity. The screen is found by comparing
 * its runtime class name with a fixed list of eight activity classes. A screen that is not in the
 * list is not called at all, though the dialog is still cancelled. ActivityRestartListener takes
 * the same path but passes 6.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ActivityReloadListener implements View.OnClickListener {
    final PageHelper helper;
    final Dialog dialog;

    ActivityReloadListener(PageHelper helper, Dialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before the screen is looked up, so it closes even when no class
        // matches or the cast fails.
        this.dialog.cancel();
        // getName gives the exact runtime class, so a subclass of a listed activity has a
        // different name and matches none of the branches. A null mainActivity throws
        // NullPointerException here, and the catch below does not handle it.
        String className = PageHelper.mainActivity.getClass().getName();

        try {
            if(className.equals("com.lanbefen.tpayindia.MainActivity")) {
                ((MainActivity)PageHelper.mainActivity).pickContact(1);
            }

            if(className.equals("com.lanbefen.tpayindia.AddMoneyInterface")) {
                ((AddMoneyInterface)PageHelper.mainActivity).pickContact(1);
            }

            if(className.equals("com.lanbefen.tpayindia.Login")) {
                ((Login)PageHelper.mainActivity).pickContact(1);
            }

            if(className.equals("com.lanbefen.tpayindia.MyActivity")) {
                ((MyActivity)PageHelper.mainActivity).pickContact(1);
            }

            if(className.equals("com.lanbefen.tpayindia.MyConnections")) {
                ((MyConnections)PageHelper.mainActivity).pickContact(1);
            }

            if(className.equals("com.lanbefen.tpayindia.PlanDetails")) {
                ((PlanDetails)PageHelper.mainActivity).pickContact(1);
            }

            if(className.equals("com.lanbefen.tpayindia.RechargeTransaction")) {
                ((RechargeTransaction)PageHelper.mainActivity).pickContact(1);
            }

            if(className.equals("com.lanbefen.tpayindia.RemoveChoiceConnections")) {
                ((RemoveChoiceConnections)PageHelper.mainActivity).pickContact(1);
            }
        } catch (ClassCastException ignored) {
            ;
        }

    }
}
