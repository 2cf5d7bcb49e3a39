/*
 * Wraps Glide to load images into an ImageView for general images, avatars and picker thumbnails.
 */
package com.solvofen.ZeroRentPlatform.untils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片
 */
public class GlideEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The instance is created lazily without a lock. It holds no state, so an extra instance
        // created by a race would behave the same.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 头像（CircleImageView 不支持过渡动画）
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * 图片选择列表里的图片
     */
    public static void loadImageView(Context context, String path, ImageView imageView) {
        // centerCrop scales the image to fill the view and trims the overflow, so each thumbnail
        // takes the view's exact shape.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
