/*
 * Lets SaveStickerTask hand back the saved file's absolute path.
 */
package com.zenranor.inc.sticker.whatsapp.data.save;

/** Told the path of a sticker once SaveStickerTask has written it. */
public interface SaveCallback {
    void onSaved(String path);
}
