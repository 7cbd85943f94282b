/*
 * A Runnable whose run does nothing; it only holds the authorSplash reference.
 */
package com.lanbefen.tpayindia;

class EmptyRunnable implements Runnable {
    final AuthorSplash authorSplash;
    EmptyRunnable(  AuthorSplash authorsplash )
    {
        super();
        authorSplash=authorsplash;
    }
    @Override
    public void run()
    {
    }
}
