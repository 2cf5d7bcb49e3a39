/*
 * Base for screens that share a title bar. setContentView(int) loads the activity_title frame,
 * inflates the subclass layout into its content area and then binds ButterKnife. onCreate and
 * onDestroy register and unregister the screen with AppManager, and onCreate also locks portrait.
 * Title helpers set the title, left back button and right text or image, which call overridable
 * hooks when clicked. One loading dialog is held in loadingDailog: start shows it only when none
 * is held, stop dismisses it 500 ms later, and onStop dismisses it at once.
 */
package com.solvofen.ZeroRentPlatform.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.manager.AppManager;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.widght.LoadingDailog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends FragmentActivity {
    protected TextView mTitleTextView;
    private TextView mBackwardbButton;
    protected TextView rightTextView;
    protected ImageView mImageRight;

    private FrameLayout mContentLayout;
    /**
     * Subclasses add their subscriptions here; onDestroy disposes them so results never reach a
     * destroyed screen.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null means no dialog is held, and startIOSDialogLoading creates one only in that state.
     */
    public LoadingDailog loadingDailog;
    /**
     * Root of the whole title bar, which hideTitle, showTitle and the title setters make hidden or
     * visible.
     */
    private View title_root;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set, so subclasses have to call super.onCreate before
        // their setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppManager.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
    }

    /**
     * Each call rebuilds the title frame through setupViews, so title state set earlier is lost.
     * View.inflate attaches the layout to mContentLayout. ButterKnife binds last so fields can
     * reach both title and subclass views.
     */
    @Override
    public void setContentView(int layoutResID) {
        setupViews();
        if (mContentLayout != null) {
            mContentLayout.removeAllViews();
        }
        View.inflate(this, layoutResID, mContentLayout);
        onContentChanged();

        //引入ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * Skips setupViews, so the view is added only if setContentView(int) already built the title
     * frame, and ButterKnife is not bound here.
     */
    @Override
    public void setContentView(View view) {
        if (mContentLayout != null) {
            mContentLayout.removeAllViews();
            mContentLayout.addView(view);
        }
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (mContentLayout != null) {
            mContentLayout.removeAllViews();
            mContentLayout.addView(view, params);
        }
        onContentChanged();
    }

    /**
     * Uses super.setContentView so it doesn't recurse into the override above. Color.alpha(0) is
     * 0, which gives the content frame a fully transparent background.
     */
    private void setupViews() {
        super.setContentView(R.layout.activity_title);
        title_root = findViewById(R.id.root_title);
        mContentLayout = findViewById(R.id.layout_content);
        mContentLayout.setBackgroundColor(Color.alpha(0));
        mTitleTextView = findViewById(R.id.text_title);
        rightTextView = findViewById(R.id.title_ensure);
        mImageRight = findViewById(R.id.img_trash);

        mBackwardbButton = findViewById(R.id.button_backward);
        // Back clicks go through onBackward so subclasses can override what back does.
        mBackwardbButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackward(v);
            }
        });

    }

    /**
     * 修改状态栏颜色沉浸式,传入导航栏进行适配
     */
    public void setStatusBar(View view) {
        // A six-digit "#ffffff" parses to 0xFFFFFFFF, opaque white, with alpha filled in as FF.
        int color = Color.parseColor("#ffffff");// 传入0xffffffff这样的颜色值，返回color
        StatusBarUtil.setColor(this, color);
        StatusBarUtil.setDarkMode(this);// 设置状态栏黑色字体
    }

    /**
     * Hiding uses INVISIBLE, so the icon keeps its space in the title bar. The click listener is
     * attached only when the image is shown.
     */
    protected void setRightImage(int resId, boolean isvisible) {
        if (mImageRight != null) {
            if (isvisible) {
                mImageRight.setVisibility(View.VISIBLE);
                mImageRight.setImageResource(resId);
                mImageRight.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onclickRightImage();
                    }
                });
            } else {
                mImageRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * setTextSize(float) takes sp units. A null color keeps the current one, and any other string
     * must parse with Color.parseColor or it throws IllegalArgumentException.
     */
    public void setmRightTextView(String text, String color, int textSize) {

        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextSize(textSize);
        rightTextView.setText(text);
        if(color!=null){

            rightTextView.setTextColor(Color.parseColor(color));

        }
        rightTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickRightTextView();
            }
        });
    }
    /**
     * Same as the overload above, but leaves the text size unchanged.
     */
    public void setmRightTextView(String text, String color) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
        if(color!=null){

            rightTextView.setTextColor(Color.parseColor(color));

        }
        rightTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickRightTextView();
            }
        });
    }

    /**
     * Always sets the text to 12 sp.
     */
    public void setLeftTextView(String text) {
        mBackwardbButton.setVisibility(View.VISIBLE);
        mBackwardbButton.setText(text);
        mBackwardbButton.setTextSize(12);
    }

    public void setLeftTextView(String text, String color) {
        mBackwardbButton.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty covers both null and "", and either keeps the existing color.
        if(!TextUtils.isEmpty(color)){
            mBackwardbButton.setTextColor(Color.parseColor(color));
        }
        mBackwardbButton.setText(text);
    }

    public void hideLeftBack() {
        // GONE also frees the button's space, unlike INVISIBLE.
        mBackwardbButton.setVisibility(View.GONE);
    }

    public void hideTitle() {
        title_root.setVisibility(View.GONE);
    }

    /**
     * Showing the bar also reapplies the white status bar with dark icons.
     */
    public void showTitle() {

        title_root.setVisibility(View.VISIBLE);
        setStatusBar(title_root);
    }

    public void setTitleBackgroundTransparent() {
        title_root.setBackgroundColor(getResources().getColor(R.color.transtr));
    }

    /**
     * Takes a color resource id, not a color value, since it is resolved through
     * getResources().getColor.
     */
    public void setTitleBackgroundTransparent(int color) {
        title_root.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
     */
    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Uses the given view's window token, so the view must be attached to a window.
     */
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * toggleSoftInput shows the keyboard when hidden and hides it when shown.
     */
    public static void chageInputState(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * overridePendingTransition applies only when called right after finish, so the two calls stay
     * in this order.
     */
    protected void onBackward(View v) {
        this.finish();
        // 设置Activity切换动画
        overridePendingTransition(R.anim.finish_activity_back_in,
                R.anim.finish_activity_back_out);
    }

    /**
     * Android原生方式修改状态栏字体颜色
     *
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {

        // setSystemUiVisibility replaces all flags. Both branches keep LAYOUT_FULLSCREEN, and dark
        // adds LIGHT_STATUS_BAR, which draws dark status bar icons.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    /**
     * Empty hook that setRightImage's click listener calls; subclasses override it.
     */
    public void onclickRightImage() {

    }

    /**
     * Empty hook called when the right text view is clicked.
     */
    public void clickRightTextView() {

    }

    /**
     * The exit animation is set right after finishing, as in onBackward.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        // 设置Activity切换动画
        overridePendingTransition(R.anim.finish_activity_back_in,
                R.anim.finish_activity_back_out);
    }

    /**
     * Unlike the CharSequence overload, this doesn't make the title or title bar visible.
     */
    @Override
    public void setTitle(int resourceId) {

        mTitleTextView.setText(resourceId);
    }

    @Override
    public void setTitle(CharSequence text) {
        mTitleTextView.setVisibility(View.VISIBLE);
        title_root.setVisibility(View.VISIBLE);
        mTitleTextView.setText(text);
    }

    /**
     * An empty text keeps the current title, but color must parse. up puts arror_up to the right
     * of the text, otherwise arrow_down, with 10 px padding in both cases.
     */
    public void setTitle(String text, String color, boolean up) {
        mTitleTextView.setVisibility(View.VISIBLE);
        title_root.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            mTitleTextView.setText(text);
        }
        mTitleTextView.setTextColor(Color.parseColor(color));
        Drawable upDrawable = getResources().getDrawable(R.mipmap.arror_up);
        Drawable arrow_down = getResources().getDrawable(R.mipmap.arrow_down);
        if (up) {
            mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
            mTitleTextView.setCompoundDrawablePadding(10);
        } else {
            mTitleTextView.setCompoundDrawablePadding(10);
            mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow_down, null);
        }
        // Clicks pass the title bar root to onTitleViewClick along with the clicked view.
        mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                onTitleViewClick(v, title_root);
            }
        });

    }

    public void onTitleViewClick(View v, View titleView) {

    }

    /**
     * Inflated with no parent, so the layout's root layout_ params apply only once the caller adds
     * it to a container. A null or empty text gets the default message.
     */
    public View getEmptyView(String text) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView view= emptyView.findViewById(R.id.empty_tv);

        if(TextUtils.isEmpty(text)){
            view.setText("抱歉，未搜到结果");
        }else{
            view.setText(text);
        }
        return emptyView;
    }

    /**
     * Same as the one-argument version, plus an image resource for iv_empty.
     */
    public View getEmptyView(String text,int res) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);

        TextView view= emptyView.findViewById(R.id.empty_tv);

        if(TextUtils.isEmpty(text)){
            view.setText("抱歉，未搜到结果");
        }else{
            view.setText(text);
        }
        ImageView emty= emptyView.findViewById(R.id.iv_empty);
            emty.setImageResource(res);

        return emptyView;
    }
    @Override
    protected void onDestroy() {
        // The guard skips disposal once the container is already disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        // Unregisters before super.onDestroy, so AppManager never finishes an activity that is
        // already gone.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
        }
        // Cleared so that the next startIOSDialogLoading shows a new dialog.
        loadingDailog = null;
    }

    /**
     * Needs a focused view, because getCurrentFocus() is dereferenced directly.
     */
    protected void hideSoftInputKeyboard(InputMethodManager imm) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * new Handler() binds to the calling thread's Looper, so call this on the main thread.
     * Dismissal happens 500 ms later and checks again whether the activity is finishing; a stop
     * right after start keeps the dialog up at least that long.
     */
    public void stopIOSDialogLoading(final Activity activity) {
        if (activity.isFinishing()) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (loadingDailog != null && loadingDailog.isShowing() && !activity.isFinishing()) {
                    loadingDailog.dismiss();
                    loadingDailog = null;
                }

            }
        }, 500);

    }
    /**
     * A builder is made on every call, but a dialog is created only when none is held. A second
     * call while one is showing keeps the first message. The dialog can't be cancelled by back or
     * by outside touches.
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


}
