/*
 * Shows the promotion layout with a back control; the activity is its own click listener and
 * handles only ll_p_back, by calling onBackPressed.
 */
package ixlanex.gmc.ddau.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;

public class PromotionActivity extends TrackedActivity implements View.OnClickListener {
    private LinearLayout backLayout;

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.ll_p_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_activity);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_p_back);
        this.backLayout.setOnClickListener(this);
    }
}
