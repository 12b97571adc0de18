/*
 * Shows the user agreement text under a back-arrow title bar that closes the screen. The text is
 * read from a raw resource on the main thread while the views are set up.
 */
package com.syriria.vrplayer.activitys;

import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;
import com.syriria.vrplayer.util.TextFileReader;

public class UserAgreementActivity extends BaseActivity {

    private TextView agreementText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setNavigationIconRes(R.mipmap.img_back);
        setTitleRes(R.string.user_agreement);
        agreementText = (TextView) findViewById(R.id.tv_agreement);

        // The whole resource is read into one string before the text view is filled.
        String text = TextFileReader.readText(getResources().openRawResource(R.raw.littlezebraagreement));
        agreementText.setText(text);
    }

    @Override
    protected void onNavigationClick() {
        super.onNavigationClick();
        finish();
    }
}
