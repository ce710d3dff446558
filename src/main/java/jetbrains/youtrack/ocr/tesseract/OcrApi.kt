/*
 * A single-call contract that turns an OcrRequest into an OcrResult.
 */
package jetbrains.youtrack.ocr.tesseract

interface OcrApi {
    fun doOcr(request: OcrRequest): OcrResult
}
