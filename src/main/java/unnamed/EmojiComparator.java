package unnamed;

import app.emoji.model.EmojiCategoryVO;
import app.emoji.model.EmojiVO;
import app.image.AppUtils;

import com.zenranor.id.sticker.data.local.entities.EmojiInfo;

import java.util.Comparator;

import java.util.Objects;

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
                    return AppUtils.compareValues(((EmojiCategoryVO) t).getEmojiVOList().get(0).getSortOrder(), ((EmojiCategoryVO) t2).getEmojiVOList().get(0).getSortOrder());
                }
                throw null;
            }
            return AppUtils.compareValues(((EmojiVO) t).getSortOrder(), ((EmojiVO) t2).getSortOrder());
        }
        EmojiInfo emojiInfo = ((EmojiVO) t).getEmojiInfo();
        Objects.requireNonNull(emojiInfo);
        Integer sortOrder = emojiInfo.getSortOrder();
        EmojiInfo emojiInfo2 = ((EmojiVO) t2).getEmojiInfo();
        Objects.requireNonNull(emojiInfo2);
        return AppUtils.compareValues(sortOrder, emojiInfo2.getSortOrder());
    }

    public EmojiComparator(int i) {
        this.kind = i;
    }
}
