package shop.huidian.bean;

import java.io.File;

import shop.huidian.custom.view.imageshowpickerview.ImageShowPickerBean;

/**
 * A picked review photo: the picker shows it from its file path and gives it no delete icon of
 * its own.
 */
public class ImageBean extends ImageShowPickerBean {

    private File file;

    public ImageBean(File file) {
        this.file = file;
    }

    @Override
    public String setImageShowPickerUrl() {
        return file.getAbsolutePath();
    }

    @Override
    public int setImageShowPickerDelRes() {
        return 0;
    }
}
