package unnamed;

import app.emoji.model.EmojiCategoryVO;
import app.emoji.model.EmojiVO;
import app.image.CoroutineUtils;

import com.zenranor.id.sticker.data.local.entities.EmojiInfo;

import java.util.Comparator;

import a1.m.b.Intrinsics;

/**
 * kind 0 orders EmojiVO by emojiInfo sort order, and 1 orders them by their own sortOrder. kind 2
 * orders categories by their first emoji's sortOrder.
 */
public final class EmojiComparator<T> implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object t, Object t2) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // An empty emojis list makes get(0) throw IndexOutOfBoundsException.
                    return CoroutineUtils.compareValues(((EmojiCategoryVO) t).emojis.get(0).sortOrder, ((EmojiCategoryVO) t2).emojis.get(0).sortOrder);
                }
                throw null;
            }
            return CoroutineUtils.compareValues(((EmojiVO) t).sortOrder, ((EmojiVO) t2).sortOrder);
        }
        EmojiInfo emojiInfo = ((EmojiVO) t).emojiInfo;
        Intrinsics.c(emojiInfo);
        Integer sortOrder = emojiInfo.getSortOrder();
        EmojiInfo emojiInfo2 = ((EmojiVO) t2).emojiInfo;
        Intrinsics.c(emojiInfo2);
        return CoroutineUtils.compareValues(sortOrder, emojiInfo2.getSortOrder());
    }

    public EmojiComparator(int i) {
        this.kind = i;
    }
}
