/*
 * Inflates item_downloaded_pack and holds its tray image, play icon, name and publisher texts,
 * item button view and status group. inflate hands the root to bind, which looks the eight views
 * up in a fixed order. bind either returns the full binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.zenranor.id.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zenranor.id.sticker.R;

/**
 * Binding of item_downloaded_pack (downloaded pack row).
 */
public final class ItemDownloadedPackBinding {
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull ImageView ivTray;
    public final @NonNull ImageView ivPlay;
    public final @NonNull TextView tvName;
    public final @NonNull TextView tvPublisher;
    /**
     * Typed as a plain View, so whatever view class the layout gives b_item is accepted.
     */
    public final @NonNull View bItem;
    public final @NonNull ConstraintLayout clStatus;
    public final @NonNull ImageView ivStatus;
    public final @NonNull TextView tvStatus;

    /**
     * Public, unlike the constructors of the other bindings here, so a binding can be made from
     * views already at hand; it performs no null checks, and the annotations only document them.
     */
    public ItemDownloadedPackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTray, @NonNull ImageView ivPlay, @NonNull TextView tvName, @NonNull TextView tvPublisher, @NonNull View bItem, @NonNull ConstraintLayout clStatus, @NonNull ImageView ivStatus, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivTray = ivTray;
        this.ivPlay = ivPlay;
        this.tvName = tvName;
        this.tvPublisher = tvPublisher;
        this.bItem = bItem;
        this.clStatus = clStatus;
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadedPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below, so with attachToParent true the parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_downloaded_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadedPackBinding bind(@NonNull View rootView) {
        // Each lookup sets id before searching. A null result breaks out of the labelled block
        // with id still naming that view, and only the code after the block builds the exception.
        int id;
        missingId: {
            id = R.id.iv_tray;
            ImageView ivTray = rootView.findViewById(id);
            if (ivTray == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_publisher;
            TextView tvPublisher = rootView.findViewById(id);
            if (tvPublisher == null) {
                break missingId;
            }
            id = R.id.b_item;
            View bItem = rootView.findViewById(id);
            if (bItem == null) {
                break missingId;
            }
            id = R.id.cl_status;
            ConstraintLayout clStatus = rootView.findViewById(id);
            if (clStatus == null) {
                break missingId;
            }
            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            // Every view was found; the root is cast, so it must be a ConstraintLayout.
            return new ItemDownloadedPackBinding((ConstraintLayout) rootView, ivTray, ivPlay, tvName, tvPublisher, bItem, clStatus, ivStatus, tvStatus);
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
