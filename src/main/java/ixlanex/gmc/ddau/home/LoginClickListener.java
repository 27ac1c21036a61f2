/*
 * Click handler for the drawer's login button. It calls HomeActivity.openLogin, whose result
 * returns under LOGIN_CODE.
 */
package ixlanex.gmc.ddau.home;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    final HomeActivity activity;

    LoginClickListener(HomeActivity ctx){
        activity = ctx;
    }

    @Override
    public final void onClick(View view) {
        activity.openLogin();
    }
}
