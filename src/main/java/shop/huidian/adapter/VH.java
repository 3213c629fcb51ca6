package shop.huidian.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import shop.huidian.R;

/**
 * Holder for a row with an avatar and a one-line success message.
 */
class VH extends RecyclerView.ViewHolder {
    private TextView tvContent;
    private SimpleDraweeView ivHead;

    VH(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        ivHead = itemView.findViewById(R.id.iv_head);
    }

    void bind(String image, String nickName, String name) {
        ivHead.setImageURI(image);
        // The nickname is wrapped in Chinese quotes, and the name is appended as given.
        tvContent.setText("恭喜“" + nickName + "”助力成功1分钱购买" + name);
    }

}
