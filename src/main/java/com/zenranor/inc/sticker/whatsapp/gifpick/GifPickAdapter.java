/*
 * Builds one fixed-height ImageView per frame and paints a coloured background behind the frame
 * that is selected. A tap stores the tapped position, redraws the list and then messages the
 * handler, and the screen reads the frame back through getSelectedBitmap. The selection is a list
 * position, so it depends on the current items list.
 */
package com.zenranor.inc.sticker.whatsapp.gifpick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenranor.id.sticker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame picker's list: a tap selects the frame, outlines it, and sends message 1000 to the
 * handler so the screen crops that frame.
 */
public class GifPickAdapter extends RecyclerView.Adapter<GifPickAdapter.Holder> {
    private final Context context;
    private final Handler handler;
    private List<GifPickItem> items = new ArrayList<>();
    /**
     * NO_POSITION marks that no frame is chosen; getSelectedBitmap returns null for it.
     */
    private int selected = RecyclerView.NO_POSITION;

    public GifPickAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** Replaces the frames; the selection stays on its position while the list still has it. */
    public void setItems(List<GifPickItem> items) {
        this.items = items;
        // A selection past the end of the new list is dropped. This method swaps only the
        // reference, so the caller must refresh the list. A null list throws here.
        if (selected >= items.size()) {
            selected = RecyclerView.NO_POSITION;
        }
    }

    /** The picked frame, or null when none is picked. */
    public Bitmap getSelectedBitmap() {
        // With three items and selected == 1, this returns the second item's bitmap.
        return selected == RecyclerView.NO_POSITION ? null : items.get(selected).bitmap;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Rows are 96dp high, for example 192 px at density 2.0, and as wide as the list.
        int size = Math.round(96 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 3dp padding leaves a band where the background shows, which makes the green outline
        // visible around the selected frame.
        int padding = Math.round(3 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageBitmap(items.get(position).bitmap);
        // The background is set on every bind because recycled holders keep the colour of the row
        // they showed before.
        view.setBackgroundColor(position == selected ? ContextCompat.getColor(context, R.color.green) : Color.TRANSPARENT);
        view.setOnClickListener(v -> {
            // The position is read when the tap happens rather than at bind time, because the
            // captured position can be stale once the list has changed.
            selected = holder.getAdapterPosition();
            // Every row is rebound, so the outline leaves the frame that was selected before.
            notifyDataSetChanged();
            // The message is sent after selected is updated, so a handler that calls
            // getSelectedBitmap gets the new frame.
            handler.sendEmptyMessage(1000);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
