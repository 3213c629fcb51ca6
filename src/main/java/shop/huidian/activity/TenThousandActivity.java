/*
 * Plays a promotional video in a frame that can switch into landscape full screen, and below it
 * shows a two-column grid of recommended products loaded through TenThousandPresenter. initView
 * starts the video, saves the frame's layout sizes, wires the full-screen buttons, sets up the
 * grid over a list it owns, and asks the presenter for page 1 of 10 items. Entering full screen
 * sets the frame to MATCH_PARENT and requests landscape. doOutFullPlayLogic puts the saved sizes
 * back and requests portrait, and Back calls it while landscape is requested. The presenter
 * reports results through onGuessGoodsLoadFinished and failures through onError.
 */
package shop.huidian.activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.base.BaseActivity2;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.presenter.TenThousandPresenter;

public class TenThousandActivity extends BaseActivity2 implements TenThousandPresenter.OnLoadFinishListener{

    @BindView(R.id.parent)
    LinearLayout parentLay;

    @BindView(R.id.video_p_lay)
    FrameLayout videoParentLay;
    @BindView(R.id.video_goback)
    ImageView videoOutFullBtn;
    @BindView(R.id.video_full)
    TextView videoFullBtn;
    @BindView(R.id.ten_thousand_video)
    VideoView videoView;

    @BindView(R.id.ten_thousand_tuig)
    ImageView tuigBtn;
    @BindView(R.id.ten_thousand_invitef)
    ImageView invitefBtn;
    @BindView(R.id.ten_thousand_signin)
    ImageView signinBtn;

    @BindView(R.id.ten_thousand_maylike)
    RecyclerView maylikeRV;

    /**
     * Saved layout params of the video container, restored when leaving full screen. initView
     * takes them from the layout, and the delayed task in onResume again while not full screen.
     * They may hold MATCH_PARENT or WRAP_CONTENT rather than pixels.
     */
    int videoDefWidth = 0;
    int videoDefHeight = 0;

    /**
     * Builds the grid's items from goodsListDatas; the list is handed to it once in initView and
     * only appended to afterwards.
     */
    ProductGirdAdapter productGirdAdapter;
    TenThousandPresenter presenter;
    MyLayoutManager.ScrollableGridLayoutManger myGridLayManger;

    /**
     * The same list instance backs the adapter, so onGuessGoodsLoadFinished fills it in place
     * rather than replacing it.
     */
    List<ProductListBean.DataBean.RecordsBean> goodsListDatas;
    int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ten_thousand;
    }

    /**
     * Created in initView but attached to the VideoView only by the delayed task in onResume; it
     * stays null if the try block throws before it is created.
     */
    MediaController mediaController;

    @Override
    public void initView() {
        try {
            //加载指定地址的视频
            videoView.setVideoURI(Uri.parse("https://media.shop.example/file/video/promo-video.mp4"));
            mediaController = new MediaController(this);
            videoView.start();
        } catch(Exception e) {}

        // Read before any layout pass, so these are the values from the layout file, which may be
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixels.
        videoDefWidth = videoParentLay.getLayoutParams().width;
        videoDefHeight = videoParentLay.getLayoutParams().height;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.video_full:
                        // Changes the frame's existing params object and then sets it again,
                        // because setLayoutParams is what requests a new layout.
                        ViewGroup.LayoutParams layoutParams = videoParentLay.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        videoParentLay.setLayoutParams(layoutParams);

                        videoOutFullBtn.setVisibility(View.VISIBLE);
                        videoFullBtn.setVisibility(View.GONE);

                        // The requested orientation doubles as the full-screen flag: onBackPressed
                        // and the delayed task in onResume both read it.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case R.id.video_goback:
                        doOutFullPlayLogic();
                        break;
                }
            }
        };
        videoOutFullBtn.setOnClickListener(clickListener);
        videoFullBtn.setOnClickListener(clickListener);


        tuigBtn.setOnClickListener(clickListener);
        invitefBtn.setOnClickListener(clickListener);
        signinBtn.setOnClickListener(clickListener);

        goodsListDatas = new ArrayList<>();
        productGirdAdapter = new ProductGirdAdapter(goodsListDatas);
        productGirdAdapter.setActivityObjects(context, parentLay);
        // Two products per row.
        myGridLayManger = new MyLayoutManager.ScrollableGridLayoutManger(context, 2);
        myGridLayManger.setScrollEnable(false);
        maylikeRV.setLayoutManager(myGridLayManger);
        maylikeRV.setAdapter(productGirdAdapter);

        presenter = new TenThousandPresenter(this);
        // Asks for page 1 with 10 items; results come back asynchronously through
        // onGuessGoodsLoadFinished.
        presenter.requestGuessLikeList(currentPage, 10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. While the container is full screen, the saved defaults stay.
        videoView.postDelayed(new Runnable() {  //延时设置控制器并记录视频默认尺寸
            @Override
            public void run() {
                videoView.setMediaController(mediaController);
                ViewGroup.LayoutParams layoutParams = videoParentLay.getLayoutParams();
                // Example: the user leaves while full screen and comes back, so the params hold
                // MATCH_PARENT (-1, -1); skipping the copy keeps the portrait size for
                // doOutFullPlayLogic to restore.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    videoDefWidth = layoutParams.width;
                    videoDefHeight = layoutParams.height;
                }
            }
        }, 2500);
    }

    @Override
    public void onBackPressed(){
        // In full screen, Back only leaves full screen and the activity stays open; a second Back
        // in portrait closes it.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){ //横屏
            doOutFullPlayLogic();
            return;
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Reverses the video_full branch: restores the saved sizes, swaps which of the two buttons is
     * shown, and requests portrait, which clears the full-screen flag.
     */
    private void doOutFullPlayLogic(){
        ViewGroup.LayoutParams layoutParams = videoParentLay.getLayoutParams();
        layoutParams.width = videoDefWidth;
        layoutParams.height = videoDefHeight;
        videoParentLay.setLayoutParams(layoutParams);

        videoFullBtn.setVisibility(View.VISIBLE);
        videoOutFullBtn.setVisibility(View.GONE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(BaseBean baseBean) {
        // Shows the message carried in the failed response as a short toast.
        Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGuessGoodsLoadFinished(List<ProductListBean.DataBean.RecordsBean> datas) {
        // Appends rather than replaces, so the grid grows with each batch; notifyDataSetChanged
        // then redraws every item.
        goodsListDatas.addAll(datas);
        productGirdAdapter.notifyDataSetChanged();
    }
}
