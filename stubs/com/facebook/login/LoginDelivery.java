/*
 * Stand-in for the Facebook SDK's sign-in manager (com.facebook.login.LoginManager): hands a
 * sign-in result to the callback registered when it runs.
 */
package com.facebook.login;

final class LoginDelivery implements Runnable {
	final LoginManager manager;
	final LoginResult result;

	LoginDelivery(LoginManager manager, LoginResult result) {
		this.manager = manager;
		this.result = result;
	}

	@Override
	public final void run() {
		if (manager.callback != null) {
			manager.callback.onSuccess(result);
		}
	}
}
