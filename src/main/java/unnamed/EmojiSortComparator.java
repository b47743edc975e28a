package unnamed;

import com.zenranor.id.sticker.data.local.entities.EmojiInfo;

import app.emoji.model.EmojiCategoryVO;
import app.emoji.model.EmojiVO;
import app.image.AppUtils;

import java.util.Comparator;
import java.util.Objects;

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
            EmojiInfo emojiInfo = ((EmojiVO) t).getEmojiInfo();
            Objects.requireNonNull(emojiInfo);
            Integer sortOrder = emojiInfo.getSortOrder();
            EmojiInfo emojiInfo2 = ((EmojiVO) t2).getEmojiInfo();
            Objects.requireNonNull(emojiInfo2);
            return AppUtils.compareValues(sortOrder, emojiInfo2.getSortOrder());
        } else if (i == 1) {
            return AppUtils.compareValues(((EmojiVO) t).getSortOrder(), ((EmojiVO) t2).getSortOrder());
        } else if (i == 2) {
            // A category with an empty emojis list makes get(0) throw IndexOutOfBoundsException.
            return AppUtils.compareValues(((EmojiCategoryVO) t).getEmojiVOList().get(0).getSortOrder(), ((EmojiCategoryVO) t2).getEmojiVOList().get(0).getSortOrder());
        } else {
            throw null;
        }
    }
}
