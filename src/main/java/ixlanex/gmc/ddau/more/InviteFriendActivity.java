/*
 * Shows a screen with two tap targets: the back view has its own listener, and the invite layout
 * uses the activity itself to open a share sheet.
 */
package ixlanex.gmc.ddau.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;

/**
 * Invites friends by sending the app's store link through any app that shares text.
 */
public class InviteFriendActivity extends TrackedActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from getPackageName(), so it follows whatever package ID the app is
        // installed under.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friend_activity);
        findViewById(R.id.v_button_back).setOnClickListener(new InviteFriendBackListener(this));
        findViewById(R.id.ll_invite_friend).setOnClickListener(this);
    }
}
