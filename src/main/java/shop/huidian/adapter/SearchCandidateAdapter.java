/*
 * Lists search suggestions as plain strings, each shown as the text of one candidate_tv row.
 */
package shop.huidian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;

public class SearchCandidateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchCandidateAdapter(List<String> data) {
        super(R.layout.item_search_candidate_tv, data);
    }

    @Override
    protected void convert( BaseViewHolder helper,  String item) {
        // Nothing is formatted; an empty string gives a blank row.
        helper.setText(R.id.candidate_tv,item);
    }
}
