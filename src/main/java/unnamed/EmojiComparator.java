/*
 * Comparator whose kind picks the sort key, always compared through AppUtils.compareValues. Kind 0
 * orders EmojiVO items by their EmojiInfo sort order, kind 1 by the EmojiVO's own sort order, and
 * kind 2 orders EmojiCategoryVO items by the sort order of each category's first emoji. Any other
 * kind throws NullPointerException.
 */
package unnamed;

import app.emoji.model.EmojiCategoryVO;
import app.emoji.model.EmojiVO;
import app.image.AppUtils;

import com.zenranor.id.sticker.data.local.entities.EmojiInfo;

import java.util.Comparator;

import java.util.Objects;

public final class EmojiComparator<T> implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    // A category with an empty emoji list makes get(0) throw
                    // IndexOutOfBoundsException.
                    return AppUtils.compareValues(((EmojiCategoryVO) first).getEmojiVOList().get(0).getSortOrder(), ((EmojiCategoryVO) second).getEmojiVOList().get(0).getSortOrder());
                }
                throw null;
            }
            return AppUtils.compareValues(((EmojiVO) first).getSortOrder(), ((EmojiVO) second).getSortOrder());
        }
        EmojiInfo emojiInfo = ((EmojiVO) first).getEmojiInfo();
        // An EmojiVO with no EmojiInfo fails here with NullPointerException, for either argument.
        Objects.requireNonNull(emojiInfo);
        Integer sortOrder = emojiInfo.getSortOrder();
        EmojiInfo otherEmojiInfo = ((EmojiVO) second).getEmojiInfo();
        Objects.requireNonNull(otherEmojiInfo);
        return AppUtils.compareValues(sortOrder, otherEmojiInfo.getSortOrder());
    }

    public EmojiComparator(int kind) {
        this.kind = kind;
    }
}
