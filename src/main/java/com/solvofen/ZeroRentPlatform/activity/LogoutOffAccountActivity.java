/*
 * Shows the account-closing screen with the title bar on. Its only action is the contact view,
 * whose click opens the phone dialer with a fixed number filled in but not called. The ButterKnife
 * binding class routes that click to onViewClick.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.base.BaseActivity;

public class LogoutOffAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_off_account);
        setTitle("注销账户");
        setLeftTextView("");
        showTitle();
    }

    @OnClick({R.id.tvContact})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvContact:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000000"));
                startActivity(dialIntent);
                break;
        }
    }
}
