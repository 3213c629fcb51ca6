/*
 * Process-wide setup and shared state for the app. onCreate records the instance and starts Fresco
 * with a fetcher that routes image downloads through OkGo's OkHttp client. It then initialises
 * OkGo, opens the preference store and registers the WeChat API. The static spUtils and the value
 * of getInstance stay null until onCreate has run, so nothing may use them before the Application
 * is created. getToken reads the login JSON kept under user_info through spUtils.
 */
package shop.huidian;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import shop.huidian.bean.LoginBean;
import shop.huidian.utils.JsonUtil;

/**
 * Application: sets up Fresco, OkGo, the stored preferences (spUtils) and the WeChat API (iwxapi).
 */
public class HuidianApp extends Application {

    /**
     * WeChat app id, the same one LoginActivity gives to WXUtils.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set first in onCreate so getInstance already works for anything the rest of setup calls.
     */
    private static HuidianApp instance;

    /**
     * Static so callers reach preferences without a Context; null before onCreate.
     */
    public static SPUtils spUtils;

    /**
     * Per-instance rather than static, so other code reaches it through getInstance().
     */
    public IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Fresco has to be initialised before any Drawee view inflates, which is why it happens
        // here in the Application.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setNetworkFetcher(new ImageFetcher()).build());
        // ImageFetcher.fetch calls OkGo.getOkHttpClient(), so image loads share the client set up
        // by this call.
        OkGo.getInstance().init(this);
        spUtils = new SPUtils(this);
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
    }

    public static HuidianApp getInstance() {
        return instance;
    }

    /**
     * Token of the stored login ("user_info"), or null when logged out.
     */
    public String getToken() {
        // When nothing is stored, or jsonToBean gives null, the method returns null instead of
        // throwing.
        LoginBean.DataBean loginBean = JsonUtil.jsonToBean(spUtils.getString("user_info"), LoginBean.DataBean.class);
        return loginBean == null ? null : loginBean.getToken();
    }

    /**
     * Fetches images through OkGo's HTTP client, so they go where the API calls go.
     */
    private static class ImageFetcher extends BaseNetworkFetcher<FetchState> {
        @Override
        public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
            return new FetchState(consumer, context);
        }

        @Override
        public void fetch(FetchState fetchState, final Callback callback) {
            // The URI Fresco asks for is used as it is; no token or extra header is added to image
            // requests.
            Request request = new Request.Builder().url(fetchState.getUri().toString()).build();
            // enqueue keeps the download off the calling thread; OkHttp's callbacks then report to
            // Fresco's callback.
            OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The try-with-resources block closes the body once callback.onResponse
                    // returns, so the stream can only be read during that call.
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            // A non-2xx reply, say 404, becomes an IOException with the message
                            // HTTP 404, which the catch below passes to callback.onFailure.
                            throw new IOException("HTTP " + response.code());
                        }
                        // contentLength is -1 when the server sends no length.
                        callback.onResponse(body.byteStream(), (int) body.contentLength());
                    } catch (IOException e) {
                        callback.onFailure(e);
                    }
                }
            });
        }
    }

    /**
     * SharedPreferences helper; objects are stored as JSON.
     */
    public static class SPUtils {
        private final SharedPreferences sp;

        public SPUtils(Context context) {
            // Every SPUtils instance reads and writes the same private preference file, huidian.
            sp = context.getSharedPreferences("huidian", Context.MODE_PRIVATE);
        }

        public String getString(String key) {
            // A missing key gives null, which getToken treats as logged out.
            return sp.getString(key, null);
        }

        public boolean getBoolean(String key) {
            return sp.getBoolean(key, false);
        }

        public void putBoolean(String key, boolean value) {
            // apply changes the in-memory values at once and writes to disk in the background, so
            // a following get already sees the new value.
            sp.edit().putBoolean(key, value).apply();
        }

        public void putObject(String key, Object value) {
            // The value is stored as a JSON string, so it is read back with getString and parsed,
            // as getToken does.
            sp.edit().putString(key, JsonUtil.objectToJson(value)).apply();
        }
    }
}
