/*
 * Holds the recognized text and the milliseconds spent extracting it.
 */
package jetbrains.youtrack.ocr.tesseract

data class OcrResult(val text: String, val durationMs: Long)
