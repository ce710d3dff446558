package jetbrains.youtrack.ocr.tesseract

import java.io.File

/**
 * Recognizes one image: `<tessdata folder> <image file> [language data keys...] [name=value...]`.
 * No keys means English; `name=value` pairs are Tesseract variables.
 */
fun main(args: Array<String>) {
    val file = File(args[1])
    // Arguments containing "=" become variables; all others are language keys.
    val (variables, languages) = args.drop(2).partition { "=" in it }
    // Variables split at the first "=", so "a=b=c" sets a to "b=c".
    val request = OcrRequest(
        imageBytes = file.readBytes(),
        imageName = file.name,
        type = ImageType.fromString(file.extension),
        languages = languages.toSet(),
        tessVariables = variables.associate { it.substringBefore("=") to it.substringAfter("=") }
    )
    val result = TesseractOcrService(args[0]).doOcr(request)
    println(result.text)
    println("${result.durationMs} ms")
}
