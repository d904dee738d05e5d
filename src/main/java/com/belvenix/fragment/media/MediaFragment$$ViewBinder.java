/*
 * Wires MediaFragment's views after inflation. It finds the two grids and the swipe container by
 * id and stores them in the fragment's fields. Each grid gets an item click listener that calls
 * back into the fragment. unbind clears the same three fields, so the fragment holds no views
 * afterwards.
 */
package com.belvenix.fragment.media;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;
import com.liuguangqiang.framework.widget.NoScrollGridView;

public class MediaFragment$$ViewBinder<T extends MediaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so the layout must
    // contain gv_live, gv_vod and swipe_container.
    view = finder.findRequiredView(source, R.id.gv_live, "field 'gvLive' and method 'onLiveItemClick'");
    target.gvLive = finder.castView(view, R.id.gv_live, "field 'gvLive'");
    ((AdapterView<?>) view).setOnItemClickListener(new LiveItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gv_vod, "field 'gvVod' and method 'onVodItemClick'");
    target.gvVod = finder.castView(view, R.id.gv_vod, "field 'gvVod'");
    ((AdapterView<?>) view).setOnItemClickListener(new VodItemClickListener(this, target));
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.gvLive = null;
    target.gvVod = null;
    target.mSwipeRefreshLayout = null;
  }
}
