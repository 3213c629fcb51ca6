/*
 * Runs the search screen with three panels: a hot-word grid, a candidate list and a product result
 * grid. Typing goes through the text watcher, which either brings back the hot panel or asks the
 * presenter for candidates. A hot-word tap, a candidate tap, the keyboard search key and the
 * search button all end in searchWord, which fills the box, switches to the result grid and
 * requests products. The presenter answers through the listener callbacks, and the result grid's
 * visibility acts as the mode flag that onCandidateLoadFinished checks.
 */
package shop.huidian.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;

import shop.huidian.R;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.adapter.SearchCandidateAdapter;
import shop.huidian.base.BaseActivity2;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.presenter.SearchPresenter;
import shop.huidian.utils.ToastUtils;

/**
 * Search page: hot words while the box is empty, candidate words while typing, and a product grid
 * for the searched word.
 */
public class SearchActivity extends BaseActivity2 implements SearchPresenter.OnLoadFinishListener {

    /**
     * These views carry no binding annotation and are looked up by id in initView, so they are
     * null until initView has run.
     */
    LinearLayout parentLay;
    ImageView ivBack;
    EditText etSearch;
    TextView tvSearch;
    LinearLayout llHot;
    RecyclerView recHot;
    RecyclerView recCandidate;
    RecyclerView recResult;

    /**
     * Created at the end of initView, after the listeners that call it are registered; it answers
     * through the callbacks below.
     */
    SearchPresenter presenter;
    /**
     * Hot words and candidates share one adapter class and differ only in layout manager: a
     * three-column grid for hot words and a vertical list for candidates.
     */
    SearchCandidateAdapter hotAdapter;
    SearchCandidateAdapter candidateAdapter;
    ProductGirdAdapter productGirdAdapter;

    /**
     * Set while the box text is changed from code, so that change asks for no candidates.
     */
    private boolean settingText;
    /**
     * Paging values that searchWord sends as strings, so a search for shoes asks for current=1 and
     * size=20.
     */
    private int currentPage = 1;
    private int size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        parentLay = findViewById(R.id.parent);
        ivBack = findViewById(R.id.iv_back);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        llHot = findViewById(R.id.ll_hot);
        recHot = findViewById(R.id.rec_hot);
        recCandidate = findViewById(R.id.rec_candidate);
        recResult = findViewById(R.id.rec_result);

        hotAdapter = new SearchCandidateAdapter(new ArrayList<>());
        recHot.setLayoutManager(new GridLayoutManager(this, 3));
        recHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                searchWord(hotAdapter.getData().get(position));
            }
        });

        candidateAdapter = new SearchCandidateAdapter(new ArrayList<>());
        recCandidate.setLayoutManager(new LinearLayoutManager(this));
        recCandidate.setAdapter(candidateAdapter);
        candidateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                searchWord(candidateAdapter.getData().get(position));
            }
        });

        // The grid cells open product details themselves.
        productGirdAdapter = new ProductGirdAdapter(R.layout.item_grid);
        productGirdAdapter.setActivityObjects(this, parentLay);
        recResult.setLayoutManager(new GridLayoutManager(this, 2));
        recResult.setAdapter(productGirdAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For a write from searchWord, this return also skips hiding the result grid and
                // leaves the panel switch to searchWord.
                if (settingText) {
                    return;
                }
                String key = s.toString().trim();
                // Any user edit leaves result mode, and once the grid is hidden
                // onCandidateLoadFinished accepts answers again.
                recResult.setVisibility(View.GONE);
                // The key is trimmed, so a box holding only spaces counts as empty and brings the
                // hot panel back.
                if (TextUtils.isEmpty(key)) {
                    recCandidate.setVisibility(View.GONE);
                    llHot.setVisibility(View.VISIBLE);
                } else {
                    llHot.setVisibility(View.GONE);
                    // The candidate list is not touched here, so the old candidates stay on screen
                    // until the new answer replaces them.
                    presenter.requestCandidate(key);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.tv_search:
                        searchWord(etSearch.getText().toString().trim());
                        break;
                }
            }
        };
        ivBack.setOnClickListener(clickListener);
        tvSearch.setOnClickListener(clickListener);

        presenter = new SearchPresenter(this);
        presenter.requestHotSearch();
    }

    /**
     * A blank key only shows a prompt toast and sends nothing. Otherwise the word becomes the box
     * text with the cursor at its end, so a five-character word puts the cursor at 5.
     */
    private void searchWord(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        // setText calls the text watcher synchronously, so the flag covers exactly this write and
        // is cleared right after it.
        settingText = true;
        etSearch.setText(key);
        etSearch.setSelection(key.length());
        settingText = false;

        llHot.setVisibility(View.GONE);
        recCandidate.setVisibility(View.GONE);
        recResult.setVisibility(View.VISIBLE);
        // The grid is emptied before the request so the previous keyword's products do not show
        // while the new page loads.
        productGirdAdapter.setList(new ArrayList<>());

        HttpParams params = new HttpParams();
        params.put("keyword", key);
        params.put("current", currentPage + "");
        params.put("size", size + "");
        presenter.requstSearchResultList(params);
    }

    @Override
    public void onHotSearchLoadFinished(String[] hotWords) {
        if (hotWords != null) {
            hotAdapter.setList(Arrays.asList(hotWords));
        }
    }

    @Override
    public void onCandidateLoadFinished(String[] words) {
        // A late answer is dropped once a search shows results or the box was emptied.
        if (recResult.getVisibility() == View.VISIBLE || TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            return;
        }
        // A null list still shows the candidate panel, but empty.
        candidateAdapter.setList(words == null ? new ArrayList<>() : Arrays.asList(words));
        recCandidate.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchResultLoadFinished(ProductListBean.DataBean bean) {
        // Each answer replaces the whole grid with this page's records instead of appending to it.
        productGirdAdapter.setList(bean.getRecords());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean baseBean) {
        // A null error is ignored; otherwise the server message is shown as a toast.
        if (baseBean != null) {
            ToastUtils.show(baseBean.getMsg());
        }
    }
}
