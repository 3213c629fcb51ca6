package shop.huidian.custom.view.imageshowpickerview;

import java.util.List;

/**
 * Taps on an ImageShowPickerView.
 */
public interface ImageShowPickerListener {
    /**
     * The add slot was tapped; index + 1 pictures can still be added.
     */
    void addOnClickListener(int index);

    /**
     * The picture at index was tapped; surplusNum more pictures can be added.
     */
    void picOnClickListener(List<ImageShowPickerBean> list, int index, int surplusNum);

    /**
     * The picture at index was removed; surplusNum more pictures can now be added.
     */
    void delOnClickListener(int index, int surplusNum);
}
