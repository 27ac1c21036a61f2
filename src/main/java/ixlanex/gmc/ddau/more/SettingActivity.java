/*
 * Settings menu screen where every row's click goes through one onClick switch on the view id. The
 * back row calls onBackPressed, and general settings opens SettingGeneralActivity. The policy,
 * rule and about rows each open WebViewActivity with a localized title in TITLE_BAR and a page
 * address in URL.
 */
package ixlanex.gmc.ddau.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;

public class SettingActivity extends TrackedActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView generalSettingView;
    private TextView policyView;
    private TextView ruleView;
    private TextView aboutView;

    @Override
    public void onClick(View v) {
        // One Intent variable is reused across the three web-page cases, and each case returns
        // right after starting its activity.
        Intent todo;
        switch (v.getId()) {
            case R.id.ll_setting_back:
                onBackPressed();
                return;
            case R.id.tv_general_setting:
                startActivity(new Intent(this, SettingGeneralActivity.class));
                return;
            case R.id.tv_policy:
                todo = new Intent(this, WebViewActivity.class);
                todo.putExtra("TITLE_BAR", getResources().getString(R.string.str_policy));
                // CLASS_NAME "my_content" is passed for the policy and about pages, but the rule
                // page sends no CLASS_NAME extra.
                todo.putExtra("CLASS_NAME", "my_content");
                todo.putExtra("URL", "http://m.food-guide.example/chinh-sach");
                startActivity(todo);
                return;
            case R.id.tv_rule:
                todo = new Intent(this, WebViewActivity.class);
                todo.putExtra("TITLE_BAR", getResources().getString(R.string.str_rule));
                todo.putExtra("URL", "http://m.food-guide.example/dieu-le?version=2");
                startActivity(todo);
                return;
            case R.id.tv_about_ddau:
                todo = new Intent(this, WebViewActivity.class);
                todo.putExtra("TITLE_BAR", getResources().getString(R.string.str_about_diadiemanuong_com));
                todo.putExtra("CLASS_NAME", "my_content");
                todo.putExtra("URL", "http://m.food-guide.example/gioi-thieu");
                startActivity(todo);
                return;
            // Clicks from any unlisted view id are ignored.
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_setting_back);
        this.generalSettingView = (TextView) findViewById(R.id.tv_general_setting);
        this.policyView = (TextView) findViewById(R.id.tv_policy);
        this.ruleView = (TextView) findViewById(R.id.tv_rule);
        this.aboutView = (TextView) findViewById(R.id.tv_about_ddau);

        // All five views share this activity as their listener, so a new row also needs its own
        // case in onClick.
        this.backLayout.setOnClickListener(this);
        this.generalSettingView.setOnClickListener(this);
        this.policyView.setOnClickListener(this);
        this.ruleView.setOnClickListener(this);
        this.aboutView.setOnClickListener(this);
    }
}
