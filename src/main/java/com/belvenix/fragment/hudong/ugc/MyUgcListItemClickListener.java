/*
 * Opens a post's detail screen. The tapped row's tid, a detail title and a fragment selector value
 * are packed into a Bundle, and ActivityLauncher starts CommonActivity with them.
 */
package com.belvenix.fragment.hudong.ugc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.act.CommonActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.MyUGCListResponse;
import com.belvenix.util.ActivityLauncher;

class MyUgcListItemClickListener implements AdapterView.OnItemClickListener {

    final MyUgcListFragment fragment;

    MyUgcListItemClickListener(MyUgcListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyUGCListResponse.DataBean dataBean = fragment.adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The click position is used directly as the adapter index. CommonActivity receives the
        // integer 3 under "fragment" along with the title and the post's tid.
        bundle.putInt("fragment", 3);
        bundle.putString("title", fragment.getString(R.string.ugc_my_detail_title));
        bundle.putString("tid", dataBean.tid);
        ActivityLauncher.launchWithExtras(fragment.getActivity(), CommonActivity.class, bundle);
    }
}
