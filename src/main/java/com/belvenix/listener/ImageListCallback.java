/*
 * Receives the chosen images as GalleryFinal PhotoInfo objects in a single call.
 */
package com.belvenix.listener;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * 选择图片（相册或拍照）的结果。
 */
public interface ImageListCallback {

    void onImagesSelected(List<PhotoInfo> list);
}
