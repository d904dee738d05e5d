/*
 * Looks up each view of the UGC detail layout by id and stores it in the matching field of the
 * fragment, then sets those fields back to null on unbind. The video layout also gets a click
 * listener that routes taps to the fragment. bind has to run before the fragment uses any of these
 * fields, and after unbind all of them are null again.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;
import com.liuguangqiang.framework.widget.NoScrollGridView;

public class MyUGCDetailFragment$$ViewBinder<T extends MyUGCDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_dateline, "field 'tv_dateline'");
    target.tv_dateline = finder.castView(view, R.id.tv_dateline, "field 'tv_dateline'");
    view = finder.findRequiredView(source, R.id.tv_record_count, "field 'tv_record_count'");
    target.tv_record_count = finder.castView(view, R.id.tv_record_count, "field 'tv_record_count'");
    view = finder.findRequiredView(source, R.id.gv_my_ugc_pictrue, "field 'gv_my_ugc_pictrue'");
    target.gv_my_ugc_pictrue = finder.castView(view, R.id.gv_my_ugc_pictrue, "field 'gv_my_ugc_pictrue'");
    // The video layout is stored as a plain View, so it needs no cast. Its listener holds both
    // this binder and the target.
    view = finder.findRequiredView(source, R.id.layout_video, "field 'layout_video' and method 'videoClick'");
    target.layout_video = view;
    view.setOnClickListener(new VideoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'iv_video_thumb'");
    target.iv_video_thumb = finder.castView(view, R.id.iv_video_thumb, "field 'iv_video_thumb'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.tv_dateline = null;
    target.tv_record_count = null;
    target.gv_my_ugc_pictrue = null;
    target.layout_video = null;
    target.iv_video_thumb = null;
  }
}
