package unnamed;

import com.zenranor.id.sticker.data.local.entities.EmojiInfo;

import app.emoji.model.EmojiCategoryVO;
import app.emoji.model.EmojiVO;
import app.image.CoroutineUtils;

import java.util.Comparator;

/**
 * Ordering for emoji lists, chosen by selector. 0 sorts by the nested EmojiInfo sort order, 1 by
 * EmojiVO.sortOrder, and 2 by each category's first emoji.
 */
public final class EmojiSortComparator<T> implements Comparator<T> {
    public final int selector;

    public EmojiSortComparator(int selector) {
        this.selector = selector;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        int i = selector;
        if (i == 0) {
            EmojiInfo emojiInfo = ((EmojiVO) t).emojiInfo;
            a1.m.b.g.c(emojiInfo);
            Integer sortOrder = emojiInfo.getSortOrder();
            EmojiInfo emojiInfo2 = ((EmojiVO) t2).emojiInfo;
            a1.m.b.g.c(emojiInfo2);
            return CoroutineUtils.compareValues(sortOrder, emojiInfo2.getSortOrder());
        } else if (i == 1) {
            return CoroutineUtils.compareValues(((EmojiVO) t).sortOrder, ((EmojiVO) t2).sortOrder);
        } else if (i == 2) {
            // A category with an empty emojis list makes get(0) throw IndexOutOfBoundsException.
            return CoroutineUtils.compareValues(((EmojiCategoryVO) t).emojis.get(0).sortOrder, ((EmojiCategoryVO) t2).emojis.get(0).sortOrder);
        } else {
            throw null;
        }
    }
}
