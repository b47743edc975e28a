package app.di.hilt.stickerpack

/**
 * Every shared-pack link carries the same campaign source, so its traffic can be told apart.
 */
object UtmSourceBuilder : Function1<f.i.d.k.c, Unit> {
    override fun invoke(builder: f.i.d.k.c) {
        builder.a.putString("utm_source", "share_sticker_pack")
    }
}
