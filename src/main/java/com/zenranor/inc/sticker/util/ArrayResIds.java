package com.zenranor.inc.sticker.util;

import com.zenranor.id.sticker.R;

/** Ids of the string arrays the legacy screens read. */
public final class ArrayResIds {
    /** Texts the edit screen picks from at random. */
    public static final int randomTexts = R.array.random_texts;
}
