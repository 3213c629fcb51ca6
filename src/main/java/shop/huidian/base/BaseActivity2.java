package shop.huidian.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * BaseActivity without presenter and model: sets the layout, binds the views, keeps the activity
 * in context and calls initView.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
