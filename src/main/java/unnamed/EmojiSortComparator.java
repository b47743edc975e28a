/*
 * Orders emoji items or emoji categories by sort order through AppUtils.compareValues, with the
 * selector given at construction choosing what is compared. Selector 0 compares the sortOrder of
 * each item's EmojiInfo, 1 compares the item's own sortOrder, and 2 compares each category by the
 * sortOrder of its first emoji.
 */
package unnamed;

import com.zenranor.id.sticker.data.local.entities.EmojiInfo;

import app.emoji.model.EmojiCategoryVO;
import app.emoji.model.EmojiVO;
import app.image.AppUtils;

import java.util.Comparator;
import java.util.Objects;

public final class EmojiSortComparator<T> implements Comparator<T> {
    public final int selector;

    public EmojiSortComparator(int selector) {
        this.selector = selector;
    }

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        if (selector == 0) {
            EmojiInfo emojiInfo = ((EmojiVO) first).getEmojiInfo();
            // An item without EmojiInfo makes the comparison throw a NullPointerException instead
            // of sorting.
            Objects.requireNonNull(emojiInfo);
            Integer sortOrder = emojiInfo.getSortOrder();
            EmojiInfo otherEmojiInfo = ((EmojiVO) second).getEmojiInfo();
            Objects.requireNonNull(otherEmojiInfo);
            return AppUtils.compareValues(sortOrder, otherEmojiInfo.getSortOrder());
        } else if (selector == 1) {
            return AppUtils.compareValues(((EmojiVO) first).getSortOrder(), ((EmojiVO) second).getSortOrder());
        } else if (selector == 2) {
            // Each category's list must be non-empty, since get(0) is read on both sides.
            return AppUtils.compareValues(((EmojiCategoryVO) first).getEmojiVOList().get(0).getSortOrder(), ((EmojiCategoryVO) second).getEmojiVOList().get(0).getSortOrder());
        } else {
            // Any other selector throws a NullPointerException.
            throw null;
        }
    }
}
