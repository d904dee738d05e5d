/*
 * Wires the service fragment's views: bind looks up the grid and the swipe layout in the source,
 * stores them in the fragment's fields and routes grid item clicks to the fragment's click
 * handler; unbind clears both fields so the fragment stops holding the views.
 */
package com.belvenix.fragment.service;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_service, "field 'gv_service' and method 'serviceItemClick'");
        target.gv_service = finder.castView(view, R.id.gv_service, "field 'gv_service'");
        ((AdapterView<?>) view).setOnItemClickListener(new ServiceItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.gv_service = null;
        target.mSwipeRefreshLayout = null;
    }
}
