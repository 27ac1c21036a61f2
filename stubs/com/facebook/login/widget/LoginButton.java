/*
 * Stand-in for the Facebook SDK's sign-in button (com.facebook.login.widget.LoginButton): a plain
 * button; its click listener starts the sign-in.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
