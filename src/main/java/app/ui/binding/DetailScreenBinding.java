/*
 * Binds the sticker detail layout. inflate creates the view tree, bind looks up every required
 * view by id and fails on the first one absent, and the private constructor stores the views. Some
 * views are also exposed under second names, and the native ad views are wrapped in a nested
 * IncludedToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenranor.id.sticker.R;

/**
 * Sticker detail (fragment_sticker_detail): the sticker, its author, actions, a native ad and related stickers.
 */
public final class DetailScreenBinding {
    public final @NonNull NestedScrollView rootView;
    public final @NonNull ImageView ivSticker;
    public final @NonNull ConstraintLayout clProfile;
    public final @NonNull ImageView ivAvatar;
    public final @NonNull TextView tvName;
    public final @NonNull Button bApply;
    public final @NonNull Button bProfile;
    public final @NonNull Button bShare;
    public final @NonNull Button bSave;
    public final @NonNull NativeAdView nav;
    public final @NonNull ImageView ivIcon;
    public final @NonNull TextView tvTitle;
    public final @NonNull TextView tvBody;
    public final @NonNull Button bAction;
    public final @NonNull TextView tvAction;
    public final @NonNull RecyclerView rvList;
    /** The same view as rvList. */
    public final @NonNull RecyclerView recyclerView;
    /** The same views under the names the detail screen uses. */
    public final @NonNull ConstraintLayout container;
    public final @NonNull TextView titleText;
    /**
     * Built in the constructor from nav and its five ad child views, so each DetailScreenBinding
     * gets its own wrapper around the same views as its fields.
     */
    public final @NonNull IncludedToolbarBinding toolbarInclude;

    private DetailScreenBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivSticker, @NonNull ConstraintLayout clProfile, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull Button bApply, @NonNull Button bProfile, @NonNull Button bShare, @NonNull Button bSave, @NonNull NativeAdView nav, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvBody, @NonNull Button bAction, @NonNull TextView tvAction, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.ivSticker = ivSticker;
        this.clProfile = clProfile;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.bApply = bApply;
        this.bProfile = bProfile;
        this.bShare = bShare;
        this.bSave = bSave;
        this.nav = nav;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.bAction = bAction;
        this.tvAction = tvAction;
        this.rvList = rvList;
        // The aliases share the objects: container is clProfile and titleText is tvName, so
        // changing one changes the other.
        this.recyclerView = rvList;
        this.container = clProfile;
        this.titleText = tvName;
        // The wrapper receives nav first, then the icon, title, body, action button and action
        // text.
        this.toolbarInclude = new IncludedToolbarBinding(nav, ivIcon, tvTitle, tvBody, bAction, tvAction);
    }

    /**
     * Returns the NestedScrollView the layout was bound from.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; addView
        // below does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sticker_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Views are looked up in a fixed order; the first missing one ends binding with a
        // NullPointerException naming its id, and later views are not checked.
        ImageView ivSticker = rootView.findViewById(R.id.iv_sticker);
        if (ivSticker == null) {
            throw missing(rootView, R.id.iv_sticker);
        }
        ConstraintLayout clProfile = rootView.findViewById(R.id.cl_profile);
        if (clProfile == null) {
            throw missing(rootView, R.id.cl_profile);
        }
        ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
        if (ivAvatar == null) {
            throw missing(rootView, R.id.iv_avatar);
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw missing(rootView, R.id.tv_name);
        }
        Button bApply = rootView.findViewById(R.id.b_apply);
        if (bApply == null) {
            throw missing(rootView, R.id.b_apply);
        }
        Button bProfile = rootView.findViewById(R.id.b_profile);
        if (bProfile == null) {
            throw missing(rootView, R.id.b_profile);
        }
        Button bShare = rootView.findViewById(R.id.b_share);
        if (bShare == null) {
            throw missing(rootView, R.id.b_share);
        }
        Button bSave = rootView.findViewById(R.id.b_save);
        if (bSave == null) {
            throw missing(rootView, R.id.b_save);
        }
        // nav and the five views after it form the native ad block and are required just like the
        // sticker views.
        NativeAdView nav = rootView.findViewById(R.id.nav);
        if (nav == null) {
            throw missing(rootView, R.id.nav);
        }
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            throw missing(rootView, R.id.iv_icon);
        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tv_title);
        }
        TextView tvBody = rootView.findViewById(R.id.tv_body);
        if (tvBody == null) {
            throw missing(rootView, R.id.tv_body);
        }
        Button bAction = rootView.findViewById(R.id.b_action);
        if (bAction == null) {
            throw missing(rootView, R.id.b_action);
        }
        TextView tvAction = rootView.findViewById(R.id.tv_action);
        if (tvAction == null) {
            throw missing(rootView, R.id.tv_action);
        }
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) {
            throw missing(rootView, R.id.rv_list);
        }
        // The root is cast to NestedScrollView, so binding a view of any other type throws
        // ClassCastException.
        return new DetailScreenBinding((NestedScrollView) rootView, ivSticker, clProfile, ivAvatar, tvName, bApply, bProfile, bShare, bSave, nav, ivIcon, tvTitle, tvBody, bAction, tvAction, rvList);
    }

    /**
     * Returns rather than throws, so each caller writes throw missing(...) and the compiler sees
     * the branch end. getResourceName gives the full package:type/entry name, for example one
     * ending in id/iv_sticker, and throws Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
