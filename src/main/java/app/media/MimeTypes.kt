package app.media

/** The image types the gallery picker offers. */
object MimeTypes {
    val imageTypes: Array<String> = arrayOf("image/jpeg", "image/png")
}
