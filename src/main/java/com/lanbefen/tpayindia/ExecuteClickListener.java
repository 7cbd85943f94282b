/*
 * Forwards a click on the bound view to authorSplash.showEbBillDialog and keeps no state of its
 * own.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class ExecuteClickListener implements View.OnClickListener {
    final AuthorSplash authorSplash;

    ExecuteClickListener(  AuthorSplash authorSplash )
    {
        super();
        this.authorSplash = authorSplash;
    }
    @Override
    public void onClick( View view )
    {
        authorSplash.showEbBillDialog();
    }
}
