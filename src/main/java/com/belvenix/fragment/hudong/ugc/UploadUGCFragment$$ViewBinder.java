/*
 * Binds UploadUGCFragment's views by id. The content field and the two horizontal lists are looked
 * up as required views and cast into the target's fields. The commit, add-picture, add-video and
 * add-record views each get a click listener that holds the target.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.belvenix.basic.R;

public class UploadUGCFragment$$ViewBinder<T extends UploadUGCFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the inflated
    // layout. All seven looked-up ids must therefore exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.et_ugc_content, "field 'et_ugc_content'");
    target.et_ugc_content = finder.castView(view, R.id.et_ugc_content, "field 'et_ugc_content'");
    view = finder.findRequiredView(source, R.id.ugc_pic_listview, "field 'ugc_pic_listview'");
    target.ugc_pic_listview = finder.castView(view, R.id.ugc_pic_listview, "field 'ugc_pic_listview'");
    view = finder.findRequiredView(source, R.id.ugc_media_listview, "field 'ugc_media_listview'");
    target.ugc_media_listview = finder.castView(view, R.id.ugc_media_listview, "field 'ugc_media_listview'");
    view = finder.findRequiredView(source, R.id.btn_ugc_commit, "method 'onClick'");
    view.setOnClickListener(new CommitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_add_pic, "method 'onClick'");
    view.setOnClickListener(new AddPicClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_add_video, "method 'onClick'");
    view.setOnClickListener(new AddVideoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_add_record, "method 'onClick'");
    view.setOnClickListener(new AddRecordClickListener(this, target));
  }

  /**
   * Only the three view fields are cleared. The click listeners stay on their views and still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.et_ugc_content = null;
    target.ugc_pic_listview = null;
    target.ugc_media_listview = null;
  }
}
