/*
 * Lists the accepted image formats; fromString uppercases its input, so "png" gives PNG, and
 * throws for unknown names.
 */
package jetbrains.youtrack.ocr.tesseract

enum class ImageType {
    JPG,
    JPEG,
    PNG,
    TIFF,
    BPM,
    BMP;

    val value = name.lowercase()

    companion object {
        private val map = values().associateBy(ImageType::name)
        fun fromString(type: String): ImageType {
            return ImageType.map[type.uppercase()] ?: throw IllegalArgumentException("Unsupported image type '$type'")
        }
    }
}
