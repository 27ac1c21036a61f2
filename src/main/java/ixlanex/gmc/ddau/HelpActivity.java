/*
 * Help screen that starts an asynchronous help fetch in onCreate and leaves the container empty
 * until HelpLoadCallback receives results. The static helpers build a one-line row per help entry
 * and thin separators into helperContainer; each row carries its position as a tag and gets its
 * own HelpItemClickListener. The helpers take the activity explicitly rather than using an
 * instance, and helperContainer is package-visible so code outside the class can reach it.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlanex.gmc.bus.fetch.HelpFetcher;
import ixlanex.gmc.dto.FHelpDTO;
import ixlanex.gmc.dto.HelpDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.ScreenUtils;

public class HelpActivity extends TrackedActivity implements android.view.View.OnClickListener {

    private LinearLayout backLayout;
    LinearLayout helperContainer;
    FHelpDTO featuredHelp;

    // Adds a clickable row for one help entry to the container
    static void addHelpItem(HelpActivity activity, HelpDTO help, int position) {
        TextView itemView = new TextView(activity.getApplicationContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setText(help.getDescription());
        // Each row is held to a single line of text.
        itemView.setLines(1);
        itemView.setTextColor(activity.getResources().getColorStateList(R.color.highlight_normal_text_press));
        itemView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sl_highlight_normal_button_press));
        itemView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        itemView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                activity.getResources().getDrawable(R.drawable.sl_left_arrow), null);
        // 10dp on every side is converted to pixels for the current screen density; the same value
        // spaces the arrow drawable from the text.
        itemView.setPadding(ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()),
                ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()),
                ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()),
                ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()));
        itemView.setCompoundDrawablePadding(ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()));
        // The listener is built with only the activity, so the position stored in the tag is what
        // tells rows apart on click.
        itemView.setTag(Integer.valueOf(position));
        // A new listener instance is created for every row.
        itemView.setOnClickListener(new HelpItemClickListener(activity));
        activity.helperContainer.addView(itemView);
    }

    // Adds a thin separator line to the container
    static void addDivider(HelpActivity activity) {
        View divider = new View(activity);
        // Full width and one pixel high.
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(-2828840);
        activity.helperContainer.addView(divider);
    }

    @Override
    public void onClick(View v) {
  
        // Only the back view is registered, so every other id falls to the default branch.
        switch (v.getId()) {
        case R.id.ll_help_back:
            onBackPressed();    // back to prev screen
            break;          

        default:
            break;
        }       
        
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
       
        backLayout = (LinearLayout)findViewById(R.id.ll_help_back);
        helperContainer = (LinearLayout)findViewById(R.id.ll_contain_helper);
        
        // The fetch is started from onCreate with this activity as context; results arrive later
        // through the listener rather than as a return value.
        HelpFetcher helper = new HelpFetcher(this);
        helper.setListener(new HelpLoadCallback(this));
        // Uses the current hardLevel from CommentTypeManager and the secure key held by the
        // AppManager singleton.
        helper.loadHelp(CommentTypeManager.hardLevel, -1, AppManager.getInstance().getSecureKey());
                                  
        backLayout.setOnClickListener(this);      
    }

}
