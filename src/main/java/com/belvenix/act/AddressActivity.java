/*
 * Lists the user's delivery addresses using an AddressPresenter made for this screen. Once a
 * callback is set through setUiCallback, every onResume asks it for address data. The result comes
 * back through showAddress, which refills the adapter. The new-address button opens
 * EditAddrActivity and is shown only while the list is empty, so returning from the edit screen
 * reloads the list and updates the button.
 */
package com.belvenix.act;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.AddressResponse;
import com.belvenix.mvp.presenter.AddressPresenter;
import com.belvenix.mvp.ui.AddressUi;
import com.belvenix.mvp.ui.AddressUiCallback;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.LogUtils;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.Logs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements AddressUi {

    @Bind(R.id.address_list) ListView addressList;
    @Bind(R.id.buttonNewAddress) Button buttonNewAddress;

    private SingleLayoutAdapter<AddressResponse.AddressData> adapter;

    List<AddressResponse.AddressData> addresses;


    /**
     * Set through setUiCallback; until then it is null and onResume skips loading.
     */
    private AddressUiCallback callback;

    @Override
    public void setUiCallback(Object callback) {
        setCallback((AddressUiCallback) callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    public void setCallback(AddressUiCallback callback) {
        this.callback = callback;
    }


    @Override
    public Presenter createPresenter() {
        return new AddressPresenter(this, this);
    }

    @Override
    protected void onResume() {
        if (callback != null) {
            callback.getAddressData();
        }

        super.onResume();
    }




    @Override
    protected void initExtra() {
        setTitleText("我的收货地址");
        adapter = new AddressAdapter(this, this,R.layout.item_myaddress);
        addressList.setAdapter(adapter);
        addressList.setOnItemClickListener(new AddressItemClickListener(this));
    }

    @OnClick(R.id.buttonNewAddress)
    void onClick(View v) {
        // The click handling sits between the trace engine's enter and exit calls; exit runs after
        // the switch so the whole handling falls inside the trace.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.buttonNewAddress:
                ActivityLauncher.launch(this, EditAddrActivity.class);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    public void showAddress(List<AddressResponse.AddressData> data) {
        // A null result is ignored, leaving the current list and button as they were.
        if (null != data) {
            if (addresses == null) {
                addresses = new ArrayList<>();
            }
            Logs.i(LogUtils.getCallerInfo() + "data:" + data.size());
            // The list is replaced rather than appended to, so repeated loads on each resume do
            // not duplicate entries.
            addresses.clear();
            addresses.addAll(data);
            adapter.clear();
            adapter.addItems(addresses);
            adapter.notifyDataSetChanged();

            if (addresses.size() > 0) {
                buttonNewAddress.setVisibility(View.GONE);
            } else {
                buttonNewAddress.setVisibility(View.VISIBLE);
            }
        }
    }
}
