package com.lanbefen.tpayindia;

/** Posted when AuthorSplash.performAction has shown its reply; nothing is left to do. */
class ActionCompleteRunnable implements Runnable {
	final AuthorSplash authorSplash;

	ActionCompleteRunnable(AuthorSplash authorSplash) {
		this.authorSplash = authorSplash;
	}

	public void run() {
	}
}
