/*
 * A RecyclerView laid out as a four-column grid over its own list of beans; the inner adapter
 * reads that list, while addData and delete taps change it. Nothing shows until show() installs an
 * adapter; beans added earlier are kept and appear then. The adapter puts one add cell after the
 * pictures while the list holds fewer than MAX_NUM beans. Each tap reaches the picker listener
 * together with the count of free slots.
 */
package shop.huidian.custom.view.imageshowpickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures, four to a row, each with a delete mark, followed by an add slot while
 * fewer than MAX_NUM pictures are shown. Pictures are drawn by the image loader; the grid appears
 * on show().
 */
public class ImageShowPickerView extends RecyclerView {
    /**
     * At this count the add cell is no longer shown.
     */
    private static final int MAX_NUM = 9;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final List<ImageShowPickerBean> list = new ArrayList<>();
    private ImageLoader imageLoader;
    private ImageShowPickerListener pickerListener;
    private PickerAdapter pickerAdapter;

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        // Nested scrolling is switched off, so an enclosing scroll container does the scrolling.
        setNestedScrollingEnabled(false);
    }

    public void setImageLoaderInterface(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPickerListener(ImageShowPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void show() {
        // Each call installs a new adapter, which draws the grid again from list.
        pickerAdapter = new PickerAdapter();
        setAdapter(pickerAdapter);
    }

    public void addData(ImageShowPickerBean bean) {
        list.add(bean);
        // Before show() there is no adapter to notify; the bean is still stored.
        if (pickerAdapter != null) {
            pickerAdapter.notifyDataSetChanged();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static class CellHolder extends ViewHolder {
        /**
         * Both stay null in add-cell holders; only image cells create them.
         */
        SimpleDraweeView image;
        TextView del;

        CellHolder(View itemView) {
            super(itemView);
        }
    }

    private class PickerAdapter extends Adapter<CellHolder> {

        @Override
        public int getItemViewType(int position) {
            // Positions past the last bean are the add cell: with 3 beans, position 3 is the add
            // cell.
            return position < list.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @Override
        public int getItemCount() {
            // Example: 3 beans give 4 items, the last being the add cell; 9 beans give 9 items and
            // no add cell.
            return list.size() < MAX_NUM ? list.size() + 1 : list.size();
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context);
            // Each cell fills its column's width, is 80 dp tall and has 4 dp margins.
            GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, dp(80));
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            cell.setLayoutParams(params);
            CellHolder holder = new CellHolder(cell);
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(context);
                add.setGravity(Gravity.CENTER);
                add.setText("+");
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                add.setTextColor(0xFF9B9B9B);
                add.setBackgroundColor(0xFFEFEFF2);
                cell.addView(add, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                holder.image = new SimpleDraweeView(context);
                cell.addView(holder.image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                holder.del = new TextView(context);
                holder.del.setGravity(Gravity.CENTER);
                holder.del.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // A 20 dp delete mark pinned to the top-right corner over the picture.
                cell.addView(holder.del, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(final CellHolder holder, int position) {
            if (getItemViewType(position) == TYPE_ADD) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pickerListener != null) {
                            // With 3 beans this passes 9 - 3 - 1 = 5, that is, one less than the 6
                            // slots left.
                            pickerListener.addOnClickListener(MAX_NUM - list.size() - 1);
                        }
                    }
                });
                return;
            }
            // Add cells have already returned, so position is below list.size() here.
            ImageShowPickerBean bean = list.get(position);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), bean.setImageShowPickerUrl(), holder.image);
            }
            // A bean without a delete icon of its own gets a plain white cross on grey.
            if (bean.setImageShowPickerDelRes() != 0) {
                // Both branches set text and background because a recycled holder may still carry
                // the other branch's look.
                holder.del.setText("");
                holder.del.setBackgroundResource(bean.setImageShowPickerDelRes());
            } else {
                holder.del.setText("×");
                holder.del.setTextColor(Color.WHITE);
                holder.del.setBackgroundColor(0x99000000);
            }
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pickerListener != null) {
                        // The position is read at tap time, so it stays correct after deletions
                        // shift the cells.
                        pickerListener.picOnClickListener(list, holder.getAdapterPosition(), MAX_NUM - list.size());
                    }
                }
            });
            holder.del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    // getAdapterPosition gives -1 while a layout is pending; such taps, and taps
                    // past the end, are ignored.
                    if (index < 0 || index >= list.size()) {
                        return;
                    }
                    list.remove(index);
                    // A full refresh rebinds every cell and recounts items, so deleting from 9
                    // pictures brings the add cell back.
                    notifyDataSetChanged();
                    if (pickerListener != null) {
                        // index is the removed position; with 9 beans, one deletion leaves 8 and
                        // reports 1 free slot.
                        pickerListener.delOnClickListener(index, MAX_NUM - list.size());
                    }
                }
            });
        }
    }
}
