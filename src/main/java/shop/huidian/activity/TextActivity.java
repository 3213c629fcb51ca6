/*
 * Shows the service agreement or the privacy policy in a WebView and asks for consent until the
 * user has agreed. onCreate chooses the first page from the "isuser" extra, then shows the consent
 * bar or the back arrow according to the stored agreement flag. Agree stores the flag, opens
 * MainFragmentActivity and closes this screen; disagree and the back arrow just close it. The two
 * headers switch the WebView between the local agreement file and the hosted policy page.
 */
package shop.huidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shop.huidian.R;
import shop.huidian.utils.SharedPreferencesUtil;

public class TextActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_content)
    WebView wecContent;
    @BindView(R.id.bottom_divider)
    View bottomDivider;
    @BindView(R.id.bottom_divider2)
    View bottomDivider2;
    @BindView(R.id.agree_lay)
    LinearLayout askAgreeLay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);

        tvTitle.setText("服务协议与隐私政策");

        // LoginActivity's links pass isuser: 1 opens on the service terms, 0 on the privacy policy.
        if (getIntent().getIntExtra("isuser", 0) == 1) {
            wecContent.loadUrl("file:///android_asset/user_agreement.html");
        } else {
            wecContent.loadUrl("https://docs.shop.example/pp.html");
        }

        // Users who have already agreed get a back arrow and no consent bar; everyone else gets
        // the bar with both dividers and no back arrow.
        if (SharedPreferencesUtil.isAgree(this)){
            bottomDivider.setVisibility(View.GONE);
            bottomDivider2.setVisibility(View.GONE);
            askAgreeLay.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }else{
            bottomDivider.setVisibility(View.VISIBLE);
            bottomDivider2.setVisibility(View.VISIBLE);
            askAgreeLay.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.disagree, R.id.agree, R.id.service_head, R.id.privacy_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Closes without storing the flag, so the consent bar appears again on the next visit.
            case R.id.disagree:
                finish();
                break;
            case R.id.agree:
                // The flag is saved before MainFragmentActivity starts, so from then on this
                // screen opens without the consent bar.
                SharedPreferencesUtil.setAgree(this);
                startActivity(new Intent(TextActivity.this, MainFragmentActivity.class));
                finish();
                break;
            // The headers only switch the page shown and never change consent.
            case R.id.service_head:
                wecContent.loadUrl("file:///android_asset/user_agreement.html");
                break;
            case R.id.privacy_head:
                wecContent.loadUrl("https://docs.shop.example/pp.html");
                break;
        }
    }
}
