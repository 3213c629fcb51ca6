/*
 * Shows the activity_join_vip layout in onCreate and adds no other behaviour.
 */
package shop.huidian.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import shop.huidian.R;

public class JoinVipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_vip);
    }

}
