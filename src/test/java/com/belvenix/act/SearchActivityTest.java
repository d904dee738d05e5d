/*
 * Drives the news search screen under Robolectric against the local test server, which is started
 * once for the class. The helper builds SearchActivity, types a keyword into the action bar's
 * custom view, taps the search icon and waits for the result fragment's first load to end. One
 * test pages the list by calling the list view's own scroll listener, then opens a result and
 * checks the browser intent. The other test checks the empty view for a keyword with no match.
 */
package com.belvenix.act;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.basic.R;
import com.belvenix.fragment.news.SearchResultFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** News search: the action-bar search box, the paged result list, a result opened in the browser. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Kept as a field so a test can read the intents this activity started after search has
     * returned.
     */
    private SearchActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    private SearchResultFragment search(String keyword) throws Exception {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        View box = activity.getSupportActionBar().getCustomView();
        ((EditText) box.findViewById(R.id.et_search)).setText(keyword);
        box.findViewById(R.id.iv_search).performClick();
        SearchResultFragment results = (SearchResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The first page comes over the network, so the fragment is still loading when the click
        // returns and has to be polled until it is done.
        waitFor(() -> !results.listView.isLoading());
        return results;
    }

    @Test
    public void keywordListsMatchingNewsPagedAndOpensOne() throws Exception {
        SearchResultFragment results = search("发布");
        assertEquals(10, results.adapter.getCount());
        // AbsListView keeps its scroll listener in a private field, so it is read by reflection to
        // trigger paging without real scrolling.
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) f.get(results.listView);
        int count = results.listView.getCount();
        // Taking first visible 0 with visible count equal to total puts the last row on screen;
        // the idle state that follows lets the listener ask for the next page, which grows the
        // list from 10 to 12 items.
        scroll.onScroll(results.listView, 0, count, count);
        scroll.onScrollStateChanged(results.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> results.adapter.getCount() == 12 && !results.listView.isLoading());
        assertEquals("医保报销新政发布", results.adapter.getItem(11).title);

        // Position 11 is the last item of the second page, the one whose title was just checked.
        results.listView.performItemClick(null, 11, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://xxtv.api.tvportal.example:8080/news/1301.html", intent.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void noMatchShowsTheEmptySearchView() throws Exception {
        SearchResultFragment results = search("火星");
        waitFor(() -> results.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关内容", ((TextView) results.getView().findViewById(R.id.tv_empty)).getText().toString());
        assertEquals(0, results.adapter.getCount());
    }
}
