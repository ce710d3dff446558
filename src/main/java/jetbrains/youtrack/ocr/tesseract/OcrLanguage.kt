/*
 * Maps each language to its Tesseract traineddata key; TesseractOcrService joins the requested
 * keys with "+" before loading them.
 */
package jetbrains.youtrack.ocr.tesseract

enum class OcrLanguage(val dataKey: String) {
    ENGLISH("eng"),
    GERMAN("deu"),
    SPANISH("spa"),
    FRENCH("fra"),
    RUSSIAN("rus"),
    UKRAINIAN("ukr"),
    POLISH("pol"),
    CZECH("ces"),
    ITALIAN("ita"),
    HUNGARIAN("hun"),
    PORTUGUESE("por"),
    JAPANESE("jpn"),
    KOREAN("kor"),
    CHINESE("chi_sim"),
    HEBREW("heb"),
    TURKISH("tur")
}
