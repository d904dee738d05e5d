/*
 * Handles a row of ImagePickerDialog's list by launching GalleryFinal with the picker's shared
 * result callback and then closing the dialog.
 */
package com.belvenix.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PickTypeClickListener implements AdapterView.OnItemClickListener{
    final ImagePickerDialog picker;
    final int maxSelect;

    PickTypeClickListener(ImagePickerDialog picker, int maxSelect){
        this.picker = picker;
        this.maxSelect = maxSelect;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Position 0 opens the camera with request code 1. Position 1 opens the gallery with code
        // 2, as a single pick when maxSelect is 1 and otherwise as a multi-pick capped at
        // maxSelect.
        switch (position){
            case 0:
                GalleryFinal.openCamera(1, picker.galleryCallback);  //只拍照
                break;

            case 1:
                if(maxSelect==1){
                    GalleryFinal.openGallerySingle(2, picker.galleryCallback);  //单选图片
                }else{
                    GalleryFinal.openGalleryMuti(2, maxSelect, picker.galleryCallback); //多选图片
                }
                break;
        }
         // This runs for every position, which is why the list is built with dismissAfterSelect
         // false.
         picker.dialog.dismiss();
        NBSEventTraceEngine.onItemClickExit();
    }
}
