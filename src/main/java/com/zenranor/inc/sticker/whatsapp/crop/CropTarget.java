package com.zenranor.inc.sticker.whatsapp.crop;

/** A view that shows the image being cropped. */
public interface CropTarget {
    /** Shows the image; resetZoom drops any zoom of the previous image. */
    void setImage(CropInfo info, boolean resetZoom);
}
