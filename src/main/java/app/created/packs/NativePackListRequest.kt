package app.created.packs

import f.i.b.f.a.b0.b

class NativePackListRequest(val owner: ParentStickerFragment) : Function1<(b) -> Unit, Unit> {
    override fun invoke(callback: (b) -> Unit) {
        // The callback is wrapped and passed under the "created_pack_list_native" placement key.
        owner.baseFragment.adViewModel.loadNativeAd("created_pack_list_native", NativeAdCallback(callback))
    }
}
