/*
 * Inflates fragment_sticker_manager and binds its toolbar, native-ad slot and sticker list,
 * wrapping the two included layouts in bindings of their own. There is no separate bind method:
 * inflate itself checks the three ids in order. id always holds the last one looked up, so the
 * exception names the first view that is missing.
 */
package com.zenranor.id.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenranor.id.sticker.R;

import app.ui.binding.RectangleNativeAdBinding;
import app.ui.binding.ToolbarBinding;

/**
 * Binding of R.layout.fragment_sticker_manager. vToolBar and vRectangleNativeAd are nested
 * bindings for included layouts.
 */
public final class FragmentStickerManagerBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBinding vToolBar;
    public final RectangleNativeAdBinding vRectangleNativeAd;
    public final RecyclerView rvSticker;

    private FragmentStickerManagerBinding(ConstraintLayout rootView, ToolbarBinding vToolBar,
            RectangleNativeAdBinding vRectangleNativeAd, RecyclerView rvSticker) {
        this.rootView = rootView;
        this.vToolBar = vToolBar;
        this.vRectangleNativeAd = vRectangleNativeAd;
        this.rvSticker = rvSticker;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentStickerManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true it must not be
        // null, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_sticker_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.v_tool_bar;
        View toolbar = root.findViewById(id);
        if (toolbar != null) {
            id = R.id.v_rectangle_native_ad;
            View nativeAd = root.findViewById(id);
            if (nativeAd != null) {
                id = R.id.rv_sticker;
                RecyclerView rvSticker = root.findViewById(id);
                if (rvSticker != null) {
                    // The root is cast, so the layout's top view must be a ConstraintLayout.
                    return new FragmentStickerManagerBinding((ConstraintLayout) root,
                            ToolbarBinding.bind(toolbar), RectangleNativeAdBinding.bind(nativeAd), rvSticker);
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
    }
}
