/*
 * Shows news in a pull-to-refresh list that is loaded page by page. loadNews requests the page at
 * pageIndex for the current user. NewsListCallback then fills the shared fields when the reply
 * arrives: newsList, newsAdapter, totalCount and the footer views. Further loads come from the
 * footer, refresh and item listeners wired by that callback. Opening an item starts
 * NewsDetailActivity for a result, and a returned news object replaces the entry at
 * selectedPosition.
 */
package ixlanex.gmc.ddau.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import ixlanex.gmc.adapter.NewsAdapter;
import ixlanex.gmc.bus.callback.news.FNewsListLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.NewsDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * The Class NewsActivity.
 */
@SuppressLint("InflateParams")
public class NewsActivity extends TrackedActivity implements View.OnClickListener {

    /** The total count. */
    int totalCount;

    /** The current page index. */
    int pageIndex = 0;

    /** The page size. */
    private int pageSize = 10;

    /** The list view. */
    PullToRefreshListView newsListView;

    /** The news request. */
    private FNewsListLoader newsListRequest;

    /** The selected news. */
    NewsDTO selectedNews;

    /** The selected position. */
    int selectedPosition;

    /** The loading layout. */
    LinearLayout loadingContainer;

    /** The back button. */
    View backButton;

    /** The news list. */
    List<NewsDTO> newsList;

    /** The adapter. */
    NewsAdapter newsAdapter;

    /** The no data layout. */
    private LinearLayout noDataLayout;

    /** The image options. */
    private DisplayImageOptions imageOptions;

    /** The footer layout. */
    public LinearLayout footerLayout;

    /** The footer progress. */
    public ProgressBar footerProgress;

    /** The footer text. */
    public TextView footerText;

    /**
     * Load news.
     */
    public final void loadNews() {
        // A new loader and callback are built on every call. The user ID and secure key are read
        // at call time, so a change of account applies to the next page.
        newsListRequest = new FNewsListLoader(this);
        newsListRequest.setListener(new NewsListCallback(this));
        // pageIndex must already hold the wanted page. The value 0 makes NewsListCallback rebuild
        // the list instead of appending to it.
        newsListRequest.loadPage(pageIndex,
                UserAccountHelper.getInstance(getApplicationContext()).userId, pageSize,
                AppManager.getInstance().getSecureKey());
    }

    /**
     * Open news detail.
     */
    public final void openNewsDetail(final NewsDTO news) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("EXTRA_NEWS_ID", news.getID());
        // onActivityResult does not check request code 10. Any RESULT_OK reply is taken as an
        // updated news item.
        startActivityForResult(intent, 10);
    }

    /**
     * On activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned item overwrites the entry at selectedPosition, so that index must still
        // point at the opened item. The reply must also carry the EXTRA_NEWS_INFO extra.
        if (resultCode == RESULT_OK) {
            selectedNews = (NewsDTO) data.getSerializableExtra("EXTRA_NEWS_INFO");
            newsList.set(selectedPosition, selectedNews);
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Show loading.
     */
    public final void showLoading() {
        // Exceptions are ignored, so calling this before the footer views exist changes nothing.
        try {
            footerText.setText(getResources().getString(R.string.str_loading));
            footerProgress.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
        }
    }

    /**
     * Hide loading.
     */
    public final void hideLoading() {
        // Restores the footer to its idle label. The progress bar becomes INVISIBLE, so the footer
        // keeps its size.
        try {
            footerText.setText(getResources().getString(R.string.str_view_more));
            footerProgress.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
        }
    }

    /**
     * Remove footer.
     */
    public final void removeFooter() {
        // Exceptions are ignored. NewsListCallback calls this before the first footer is added and
        // again once every item is loaded.
        try {
            newsListView.getRefreshableView().removeFooterView(footerLayout);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);
        // Image options: fallback drawables for empty or failed URIs, disk caching, RGB_565
        // bitmaps, EXIF-aware orientation, and exact stretched scaling.
        DisplayImageOptions.Builder _builder = new DisplayImageOptions.Builder();
        _builder.showImageForEmptyUri(R.drawable.ic_empty);
        _builder.showImageOnFail(R.drawable.ic_error);
        _builder.cacheOnDisk(true);
        _builder = _builder.bitmapConfig(Bitmap.Config.RGB_565);
        _builder.considerExifParams(true);
        _builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED);
        imageOptions = _builder.build();
        backButton = findViewById(R.id.v_button_back);
        newsListView = (PullToRefreshListView) findViewById(R.id.lv_news);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata);
        loadingContainer = (LinearLayout) findViewById(R.id.ll_loading_content);
        backButton.setOnClickListener(this);
        // Both placeholders start hidden. The loading container is shown once the request has been
        // issued, and NewsListCallback hides it again on success or failure.
        noDataLayout.setVisibility(View.INVISIBLE);
        loadingContainer.setVisibility(View.INVISIBLE);
        loadNews();
        loadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_button_back:
                finish();
                break;
            default:
                break;
        }
    }

}
