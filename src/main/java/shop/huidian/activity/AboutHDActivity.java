/*
 * Supplies R.layout.activity_novice to BaseActivity2 and does no setup of its own in initView.
 */
package shop.huidian.activity;

import shop.huidian.R;
import shop.huidian.base.BaseActivity2;

public class AboutHDActivity extends BaseActivity2 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_novice;
    }

    @Override
    public void initView() {

    }

}
