/*
 * A no-op Runnable that just holds the PageHelper it was given.
 */
package com.lanbefen.tpayindia;

class EmptyRunnable2 implements Runnable {
    final PageHelper helper;

    EmptyRunnable2(PageHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
    }
}
