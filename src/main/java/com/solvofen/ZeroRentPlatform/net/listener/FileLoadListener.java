/*
 * Callback base for file transfers with an empty default body for every event. A subclass
 * overrides only what it needs among start, progress, failure, and success for an image or file, a
 * video or a scanned card.
 */
package com.solvofen.ZeroRentPlatform.net.listener;

import com.solvofen.ZeroRentPlatform.bean.ScanCardBean;
import com.solvofen.ZeroRentPlatform.bean.VideoMediaBean;

public abstract class FileLoadListener {

    public void onStart() {}

    public void onProgressUpdate(long progress, long max, boolean done) {}

    public void onImgOrFileSuccess(String body){}

    public void onFail(){}

    public void onVideoSuccess(VideoMediaBean body){}

    public void onScanCardSuccess(ScanCardBean body){}


}
