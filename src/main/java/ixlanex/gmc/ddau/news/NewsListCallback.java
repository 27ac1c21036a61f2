/*
 * Receives a page of news for NewsActivity. On page 0 it takes the total count and the list,
 * builds the adapter and replaces the load-more footer with a fresh one. It also wires the footer,
 * item, refresh and pull-label behaviour. On later pages it appends the items and drops the footer
 * when nothing more is expected. Either way it ends the pull-to-refresh and hides the loading
 * container, including when an exception occurs.
 */
package ixlanex.gmc.ddau.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import ixlanex.gmc.adapter.NewsAdapter;
import ixlanex.gmc.bus.callback.news.FNewsListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FNewsDTO;
import ixlanex.gmc.dto.NewsDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

/**
 * Callback for interact with {@link FNewsListener}.
 *
 */
final class NewsListCallback implements FNewsListener {

    /**
     * The caller instance.
     */
    final NewsActivity activity;


    /**
     * Creates an instance of NewsListCallback.
     *
     * @param activity The caller instance.
     */
    NewsListCallback(NewsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onNewsLoaded(final FNewsDTO news) {
        try {
            // Page 0 rebuilds the list, adapter and footer. Any other page only appends.
            if (activity.pageIndex == 0) {
                // Create adapter for the first time
                activity.totalCount = news.getCountAllResult();
                // The server's list object becomes the activity's list, so later pages addAll into
                // this same object that the adapter holds.
                activity.newsList = news.getLstItem();
                activity.backButton.setOnClickListener(activity);
                List<NewsDTO> _newsList = activity.newsList;
                // Makes sure the loader config exists before its static squareOptions is read.
                ImageLoaderConfig.getInstance(activity.getApplicationContext());
                DisplayImageOptions _imageOptions = ImageLoaderConfig.squareOptions;
                activity.newsAdapter = new NewsAdapter(_newsList, activity, _imageOptions);
                // Removing any earlier footer first keeps a repeated page-0 load from adding a
                // second one.
                activity.removeFooter();
                activity.footerLayout = (LinearLayout) activity.getLayoutInflater().inflate(
                        R.layout.footer_button_load_more, null);
                activity.footerText = (TextView) activity.footerLayout.findViewById(
                        R.id.tv_footer_text);
                activity.footerText.setText(activity.getResources().getString(R.string.str_view_more));
                activity.footerProgress = (ProgressBar) activity.footerLayout.findViewById(
                        R.id.pb_footer_loading);
                activity.footerProgress.setVisibility(View.INVISIBLE);
                // The footer is added before setAdapter, which older ListView versions require.
                activity.newsListView.getRefreshableView().addFooterView(activity.footerLayout);
                activity.footerLayout.setOnClickListener(new NewsLoadMoreListener(activity));
                activity.newsListView.setAdapter(activity.newsAdapter);
                activity.newsListView.setOnItemClickListener(new NewsItemClickListener(activity));
                activity.newsListView.setOnRefreshListener(new NewsRefreshListener(activity));
                activity.newsListView.getLoadingLayoutProxy().setPullLabel(
                        activity.getResources().getString(R.string.str_pull_to_refresh));
                activity.newsListView.getLoadingLayoutProxy().setRefreshingLabel(
                        activity.getResources().getString(R.string.str_loading));
                activity.newsListView.getLoadingLayoutProxy().setReleaseLabel(
                        activity.getResources().getString(R.string.str_release_to_refresh));
                // Remove footer when all data is loaded
                if (activity.newsList.size() >= activity.totalCount) {
                    // When the first page already holds every result, for example 6 of 6, no
                    // load-more footer is left.
                    activity.removeFooter();
                }
            } else {
                List<NewsDTO> moreNews = news.getLstItem();
                // A null or empty later page also ends paging by removing the footer, even if
                // fewer than totalCount items are held.
                if (moreNews != null && moreNews.size() > 0) {
                    activity.newsList.addAll(moreNews);
                    activity.newsAdapter.notifyDataSetChanged();
                    activity.hideLoading();
                    // For example, with totalCount 25 and pages of 10, the footer is removed after
                    // the third page brings the list to 25.
                    if (activity.newsList.size() >= activity.totalCount) {
                        activity.removeFooter();
                    }
                } else {
                    activity.removeFooter();
                }
            }
            // Runs on both the success and the exception path, so a failed bind never leaves the
            // refresh spinner or the loading view showing.
            activity.newsListView.onRefreshComplete();
            activity.loadingContainer.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.newsListView.onRefreshComplete();
            activity.loadingContainer.setVisibility(View.INVISIBLE);
        }
    }

}
