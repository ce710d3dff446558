/*
 * Image bytes plus engine settings, with languages defaulting to the English key and no variables.
 */
package jetbrains.youtrack.ocr.tesseract

data class OcrRequest(
    val imageBytes: ByteArray,
    val imageName: String,
    val type: ImageType? = null,
    val languages: Set<String> = setOf(OcrLanguage.ENGLISH.dataKey),
    val tessVariables: Map<String, String> = emptyMap()
)
