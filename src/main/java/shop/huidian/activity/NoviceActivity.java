package shop.huidian.activity;

/**
 * The novice page: the same screen as AboutHDActivity, which holds the activity_novice layout.
 */
public class NoviceActivity extends AboutHDActivity {
}
