/*
 * Carries a short link and a WhatsApp package name, both empty by default.
 */
package f.a.a.a.a.stickerpack.vo

data class ProcessShortLinkVO(
    val shortLink: String = "",
    val whatsappPackageName: String = ""
)
