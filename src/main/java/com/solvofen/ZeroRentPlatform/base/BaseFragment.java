/*
 * Base fragment that inflates the subclass's layout id in onCreateView, binds ButterKnife to it,
 * then calls init, setUpView and setUpData in that order. mContentView holds the root view until
 * onDestroyView clears it. Empty-view and loading-dialog helpers match the activity base, except
 * the dialog is dismissed on the next main-thread message instead of after 500 ms.
 */
package com.solvofen.ZeroRentPlatform.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.widght.LoadingDailog;

public abstract class BaseFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public View mContentView;
    public LoadingDailog loadingDailog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResourceID = setLayoutResourceID();
        // Inflated with no parent, so the layout root's layout_ params are ignored; the fragment
        // manager attaches the returned view.
        mContentView = LayoutInflater.from(getActivity()).inflate(layoutResourceID, null);
        //引入ButterKnife
        ButterKnife.bind(this, mContentView);
        init();
        //初始化界面
        setUpView();
        //初始化数据
        setUpData();
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContentView = null;//置空
    }

    public View getEmptyView(String text) {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        TextView view= emptyView.findViewById(R.id.empty_tv);

        if(TextUtils.isEmpty(text)){
            view.setText("抱歉，未搜到结果");
        }else{
            view.setText(text);
        }
        return emptyView;
    }
    public View getEmptyView(String text,int res) {
        // Returns null when the fragment has no activity, so callers must handle null.
        if (getActivity() == null) {
            return null;
        }
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        TextView view= emptyView.findViewById(R.id.empty_tv);
        ImageView imageView=emptyView.findViewById(R.id.iv_empty);

        if(TextUtils.isEmpty(text)){
            view.setText("抱歉，未搜到结果");
        }else{
            view.setText(text);
        }
        imageView.setImageResource(res);
        return emptyView;
    }


    public void stopIOSDialogLoading(final Activity activity) {
        if (activity.isFinishing()) {
            return;
        }

        // A 0 ms delay still posts to the queue, so the dialog closes after the current
        // main-thread task ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (loadingDailog != null && loadingDailog.isShowing() && !activity.isFinishing()) {
                    loadingDailog.dismiss();
                    loadingDailog = null;
                }

            }
        }, 0);

    }
    /**
     * Like the activity version, a dialog is created and shown only when none is held.
     */
    public void startIOSDialogLoading(Context context, String msg) {
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setCancelOutside(false);
        if (loadingDailog == null) {
            loadingDailog = loadBuilder.create();
            if (!loadingDailog.isShowing()){
                loadingDailog.show();
            }
        }
    }

    /**
     * Must return a layout resource id, which onCreateView inflates.
     */
    protected abstract int setLayoutResourceID();
    public void init() {

    }
    protected void setUpView() {

    }

    protected void setUpData() {

    }

    protected abstract void initData();

}
