/*
 * Shows the cart's products, grouped by shop, as one flat RecyclerView list. The constructor
 * flattens srcDatas into newDatas and gives each product a local type, which also serves as the
 * view type that picks the head, body, foot or single-row layout. Row clicks toggle selection,
 * change the quantity within 1 to 10 through CartModel, or open product details. A long press
 * deletes through CartModel, and on success the adapter removes the item from srcDatas and
 * rebuilds newDatas. After each change the registered listener gets the recomputed total of
 * checked rows; the shared checkAll flag draws every row as checked until the first uncheck clears
 * it.
 */
package shop.huidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shop.huidian.R;
import shop.huidian.activity.ProductDetailsActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.CartModel;

public class CartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CartJsonBean.DataBean.ShopItem> srcDatas;//本地获取到的原始数据
    /**
     * The rows are the same ProdItem objects held inside srcDatas, so count and check changes made
     * through newDatas are seen in srcDatas too.
     */
    private List<CartJsonBean.DataBean.ShopItem.ProdItem> newDatas;//转换为带定义显示样式的集合
    /**
     * Starts true, so every row is drawn and counted as selected until the user unchecks one.
     */
    private boolean checkAll=true;

    public boolean isCheckAll() {
        return checkAll;
    }

    /**
     * Also writes checkStatus on every current row so getCostPrice agrees with the flag; it does
     * not redraw, so the caller has to notify the adapter.
     */
    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
        for (int i = 0; i < newDatas.size(); i++) {
            newDatas.get(i).checkStatus = checkAll;
        }
    }

    /**
     * Returns the live list itself, so callers see and affect the adapter's rows.
     */
    public List<CartJsonBean.DataBean.ShopItem.ProdItem> getNewDatas() {
        return newDatas;
    }

    /**
     * Sums price × basketCount over checked rows only, rounded to the cent, e.g. 5.2 × 2 + 6.6 × 3
     * → 30.2.
     */
    public double getCostPrice(){
        double costPrice=0;
        Iterator<CartJsonBean.DataBean.ShopItem.ProdItem> pit = newDatas.iterator();
        CartJsonBean.DataBean.ShopItem.ProdItem prodItem;
        while (pit.hasNext()) {
            prodItem=pit.next();
            if(!prodItem.checkStatus) continue;
            costPrice+=prodItem.getPrice()*prodItem.getBasketCount();
        }
        // Scaling by 100 and rounding trims float noise from the sum, e.g. 30.200000000000003
        // becomes 3020 and then 30.2.
        return Math.round(costPrice*100)/100.0;
    }


    Context context;
    CartModel cartModel;
    /**
     * A null list throws at once; otherwise newDatas is built right away, so getItemCount is valid
     * before any refresh.
     */
    public CartListAdapter(Context context, List<CartJsonBean.DataBean.ShopItem> datas) {
        if (datas == null) {
            throw new NullPointerException("datas cannot be null.");
        }
        this.context= context;
        cartModel=new CartModel();
        this.srcDatas = datas;
        newDatas=new ArrayList<>();
        updateDatasLocalType();
    }

    /**
     * 根据srcDatas转换newDatas
     */
    private void updateDatasLocalType(){
        // Clearing first lets this rebuild be called again without duplicating rows.
        newDatas.clear();
        int srcDatasSize= srcDatas.size();
        for (int i = 0; i < srcDatasSize; i++) {
            CartJsonBean.DataBean.ShopItem shopItem = srcDatas.get(i);
            List<CartJsonBean.DataBean.ShopItem.ProdItem> prodItems = shopItem.getProdItems();
            int prodItemsSize = prodItems.size();
            // Example: a shop with three products yields types 2, 0, -1 in order, and a shop with
            // one yields 1; a shop with no products adds no rows.
            for (int j = 0; j < prodItemsSize; j++) {
                int localtype;
                if (prodItemsSize == 1) {//等于1==单一样式
                    localtype = 1;
                } else if (j == 0) {//j == 0==头部样式
                    localtype = 2;
                } else if (j == prodItemsSize - 1) {//j == prodItemsSize-1==底部样式
                    localtype = -1;
                } else {
                    localtype = 0;//其他情况==中部样式
                }
                CartJsonBean.DataBean.ShopItem.ProdItem prodItem = prodItems.get(j);
                // The shopId is copied onto each product because the cart update call needs it per
                // row. While checkAll is set, the row counts as checked, as it is drawn.
                prodItem.setLocalType(localtype).setShopId(shopItem.getShopId());
                if (checkAll) prodItem.checkStatus = true;
                newDatas.add(prodItem);
            }
        }
    }

    /**
     * Removes the row's object from every shop's product list (List.remove matches by equals).
     * Only srcDatas changes here, so newDatas must be rebuilt afterwards. A shop left empty stays
     * in srcDatas but produces no rows.
     */
    private void removeDataFromSrcDatas(int position){
        CartJsonBean.DataBean.ShopItem.ProdItem prodItem = newDatas.get(position);
        for (CartJsonBean.DataBean.ShopItem shopItem : srcDatas) {
            shopItem.getProdItems().remove(prodItem);
        }
    }
    /**
     * 刷新数据
     */
    public void notifyDataSetChanged2() {
        // Rebuilding before notifying makes getItemCount and the view types reflect srcDatas when
        // the list redraws.
        updateDatasLocalType();

        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // viewType is the row's local type; 1 and any unlisted value fall to the single-row
        // layout.
        switch (viewType) {
            case -1:
                layoutId = R.layout.item_cartlist_foot;
                break;
            case 0:
                layoutId = R.layout.item_cartlist_body;
                break;
            case 2:
                layoutId = R.layout.item_cartlist_head;
                break;
            default:
                layoutId = R.layout.item_cartlist;
                break;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewHolder cartViewHolder= (CartViewHolder) holder;
        // A row shows checked if checkAll is set or its own flag is set.
        if (checkAll || newDatas.get(position).checkStatus) {
            cartViewHolder.checkIV.setImageResource(R.mipmap.ic_comment_selected);
        }else{
            cartViewHolder.checkIV.setImageResource(R.mipmap.ic_comment_normal);
        }
        cartViewHolder.goodImgSDV.setImageURI("https://images.example/file" + newDatas.get(position).getPic());
        cartViewHolder.priceTV.setText("￥" + newDatas.get(position).getPrice());
        cartViewHolder.titleTV.setText(newDatas.get(position).getProdName());
        cartViewHolder.specTV.setText(newDatas.get(position).getSkuName());
        // The countdown timer is always hidden in this list.
        cartViewHolder.timerTV.setVisibility(View.INVISIBLE);
        cartViewHolder.amountHintTV.setText("X" + newDatas.get(position).getBasketCount());
        // One listener serves the check icon and the plus and minus buttons, and switches on the
        // clicked view's id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cart_check:
                        // Trace with checkAll true: the row's checkStatus was set true when the
                        // list was built, so this click clears checkAll and flips the row to
                        // false. Other rows keep checkStatus true and stay checked when redrawn.
                        if (checkAll) {
                            checkAll = false;
                            cartViewHolder.checkIV.setImageResource(R.mipmap.ic_comment_normal);
                        }

                        newDatas.get(position).checkStatus = !newDatas.get(position).checkStatus;
                        break;
                    case R.id.cart_amount_plus:
                        CartJsonBean.DataBean.ShopItem.ProdItem prodItem=newDatas.get(position);
                        int amount=prodItem.getBasketCount();
                        // At the cap of 10 it only shows a toast and returns, skipping the redraw
                        // and the listener call.
                        if(amount==10){
                            Toast.makeText(context,R.string.amount_cannot_biggerthan10, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        newDatas.get(position).setBasketCount(amount+1);

                        // The local count is raised first; 1 is passed here and -1 in the minus
                        // case, matching the local change of one.
                        cartModel.setCartItem(prodItem.getBasketId(),prodItem.getProdId(),prodItem.getSkuId(),
                                prodItem.getShopId(),1,prodItem.getGnrztCode(),prodItem.getCashbackType());
                        break;
                    case R.id.cart_amount_reduce:
                        prodItem=newDatas.get(position);
                        amount=prodItem.getBasketCount();
                        // The lower limit is 1; the minus button never brings a row to zero.
                        if(amount==1){
                            Toast.makeText(context,R.string.amount_cannot_lessthan1, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        newDatas.get(position).setBasketCount(amount-1);
                        cartModel.setCartItem(prodItem.getBasketId(),prodItem.getProdId(),prodItem.getSkuId(),
                                prodItem.getShopId(),-1,prodItem.getGnrztCode(),prodItem.getCashbackType());
                        break;
                }
                // Reached after any handled click: this redraws the row and pushes the new checked
                // total to the listener if one is set.
                notifyItemChanged(position);
                if(listDataChangeListener!=null){
                    listDataChangeListener.OnListDataChanged(getCostPrice());
                }
            }
        };
        cartViewHolder.checkIV.setOnClickListener(onClickListener);
        cartViewHolder.plusTV.setOnClickListener(onClickListener);
        cartViewHolder.reduceTV.setOnClickListener(onClickListener);

        // amountShowTV shows the bare count, while amountHintTV above shows it prefixed with "X".
        cartViewHolder.amountShowTV.setText(newDatas.get(position).getBasketCount() + "");

        cartViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent _intent=new Intent(context, ProductDetailsActivity.class);
                // The product id is cast to int and sent under the key "prodId".
                _intent.putExtra("prodId", (int) newDatas.get(position).getProdId());
                context.startActivity(_intent);
            }
        });
        cartViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(context,"长按删除……",Toast.LENGTH_SHORT).show();
                // Long press asks CartModel to delete the basket entry. On success the row is
                // removed from srcDatas, the whole list is rebuilt and the new total is reported;
                // returning true consumes the long press so no click follows.
                cartModel.deleteCartItem(newDatas.get(position).getBasketId(), new MVPListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean viewBean) {
                        Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();

                        removeDataFromSrcDatas(position);
                        notifyDataSetChanged2();
                        listDataChangeListener.OnListDataChanged(getCostPrice());
                    }

                    @Override
                    public void onError(BaseBean baseBean) {
                        Toast.makeText(context,"删除失败:"+baseBean,Toast.LENGTH_SHORT).show();
                    }
                });
                return true;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the local type assigned in updateDatasLocalType (1, 2, 0 or -1).
        return newDatas.get(position).getLocalType();
    }

    @Override
    public int getItemCount() {
        return newDatas.size();
    }

    /**
     * Fields stay package-visible so that the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_goodsicon)
        SimpleDraweeView goodImgSDV;
        @BindView(R.id.cart_goodsprice)
        TextView priceTV;
        @BindView(R.id.cart_goodstitle)
        TextView titleTV;
        @BindView(R.id.cart_goodsspec)
        TextView specTV;
        @BindView(R.id.cart_countdown_timer)
        TextView timerTV;
        @BindView(R.id.cart_amount_hint)
        TextView amountHintTV;
        @BindView(R.id.cart_amount_show)
        TextView amountShowTV;
        @BindView(R.id.cart_check)
        ImageView checkIV;
        @BindView(R.id.cart_amount_reduce)
        TextView reduceTV;
        @BindView(R.id.cart_amount_plus)
        TextView plusTV;

        public CartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setOnListDataChangeListener(OnListDataChangeListener l) {
        this.listDataChangeListener = l;
    }
    OnListDataChangeListener listDataChangeListener;
    public interface OnListDataChangeListener {
        public void OnListDataChanged(double costPrice);
    }
}
