/*
 * Runs Tesseract OCR through the bytedeco bindings: doOcr passes a block to withTessApi, which
 * loads the languages, decodes the image with Leptonica, applies the variables, runs the block,
 * and finally frees the image and ends the engine.
 */
package jetbrains.youtrack.ocr.tesseract

import mu.KLogging
import org.bytedeco.leptonica.PIX
import org.bytedeco.leptonica.global.leptonica
import org.bytedeco.tesseract.TessBaseAPI

class TesseractOcrService(private val trainedDataPath: String) : OcrApi {

    companion object : KLogging()

    override fun doOcr(request: OcrRequest): OcrResult = withTessApi(request) { api ->
        val start = System.currentTimeMillis()
        /**
         * Timing starts after setup, so durationMs excludes Init and image decoding.
         */
        val outText = api.GetUTF8Text()
        val result = outText.getString(Charsets.UTF_8)
        val duration = System.currentTimeMillis() - start
        outText.deallocate()
        OcrResult(result, duration)
    }

    private fun <R> withTessApi(request: OcrRequest, block: (TessBaseAPI) -> R): R {
        val api = TessBaseAPI()

        // An empty set falls back to English; {"eng","deu"} becomes "eng+deu", which Tesseract
        // loads together.
        val languages = if (request.languages.isNotEmpty()) {
            request.languages.joinToString("+")
        } else {
            OcrLanguage.ENGLISH.dataKey
        }
        if (api.Init(trainedDataPath, languages) != 0) {
            throw IllegalArgumentException("Cannot load language data '$languages' from $trainedDataPath")
        }
        val image: PIX = leptonica.pixReadMem(request.imageBytes, request.imageBytes.size.toLong())
            ?: run { api.End(); throw IllegalArgumentException("Cannot read image '${request.imageName}'") }
        api.SetImage(image)
        request.tessVariables.forEach { (key, value) ->
            api.SetVariable(key, value)
        }
        try {
            return block(api)
        } finally {
            leptonica.pixDestroy(image)
            api.End()
        }
    }
}
