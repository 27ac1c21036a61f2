/*
 * Bundles the list, inflater, activity and data source that a feed section works with, and gives
 * the section a Gson parser.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.List;

public final class NewFeedSectionBase {
    ListView listView;
    Activity activity;
    LayoutInflater inflater;
    List<View> viewPool;

    public Gson jsonParser;
    private NewFeedListAdapter dataSource;

    public NewFeedSectionBase(ListView listView, LayoutInflater inflater, Activity activity, NewFeedListAdapter dataSource) {
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.dataSource = dataSource;

        // Each instance builds its own Gson, so sections do not share a parser.
        jsonParser = new Gson();
    }
}
