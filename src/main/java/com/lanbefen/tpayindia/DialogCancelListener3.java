/*
 * Dismisses the given dialog when its button is clicked. The fragment reference is stored but not
 * read here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener3 implements View.OnClickListener
{
    final DthRechargeFragment owner;
    final Dialog dialog;

    DialogCancelListener3(DthRechargeFragment paramFragment, Dialog paramDialog)
    {
        owner = paramFragment;
        dialog = paramDialog;
    }

    public void onClick(View paramView)
    {
        dialog.cancel();
    }
}
