/*
 * LiveData observer with two shared instances, kinds 0 and 1. Both only cast the emitted value to
 * List, so a non-List value throws ClassCastException and no further work is done. Any other kind
 * throws NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver<T> implements Observer<T> {
    public final int kind;
    public static final ListObserver<Object> STICKER_PACKS = new ListObserver<>(0);
    public static final ListObserver<Object> ADDED_STICKER_PACKS = new ListObserver<>(1);

    @Override
    public final void onChanged(T t) {
        if (kind != 0) {
            if (kind == 1) {
                List list = (List) t;
            } else {
                throw null;
            }
        } else {
            List list = (List) t;
        }
    }

    public ListObserver(int kind) {
        this.kind = kind;
    }
}
