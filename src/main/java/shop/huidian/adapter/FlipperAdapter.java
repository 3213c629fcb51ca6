/*
 * Supplies activity records to a RecyclerView. Each row inflates item_flipper and hands the
 * record's pic, nickname and name to its holder's bind method.
 */
package shop.huidian.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.AllActivityRecordBean;

public class FlipperAdapter extends RecyclerView.Adapter<VH> {

    private List<AllActivityRecordBean.DataBean> dataBeans;

    /**
     * The list is kept by reference, so later changes to it show once the adapter is notified.
     */
    public FlipperAdapter(List<AllActivityRecordBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;

    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_flipper, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        vh.bind(dataBeans.get(position).getPic(), dataBeans.get(position).getNickName(), dataBeans.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }
}
