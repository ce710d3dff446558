/*
 * Checks the OCR service end to end by drawing known text into an in-memory PNG, passing it to
 * doOcr with a fixed tessdata folder and comparing the trimmed result. Most tests go through the
 * shared recognize helper; the bad-image and image-type checks build their input directly.
 */
package jetbrains.youtrack.ocr.tesseract

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class TesseractOcrServiceTest {

    private val ocr: OcrApi = TesseractOcrService("/usr/share/tesseract-ocr/5/tessdata")

    /**
     * Draws black text on white with DejaVu Sans and recognizes it as a PNG.
     */
    private fun recognize(text: String, languages: Set<String> = emptySet(), variables: Map<String, String> = emptyMap()): String {
        // Width grows by 32 pixels per character with 30 on each side, so "Hello World" (11
        // characters) gets a 412 by 100 canvas.
        val image = BufferedImage(60 + 32 * text.length, 100, BufferedImage.TYPE_INT_RGB)
        with(image.createGraphics()) {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            font = Font("DejaVu Sans", Font.PLAIN, 48)
            // A baseline at y=66 keeps the 48-point glyphs inside the 100-pixel height.
            drawString(text, 30, 66)
            dispose()
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // Trimming drops surrounding whitespace, so assertions compare only the recognized words.
        return ocr.doOcr(OcrRequest(bytes, "test.png", ImageType.PNG, languages, variables)).text.trim()
    }

    @Test
    fun `recognizes English by default`() {
        assertEquals("Hello World", recognize("Hello World"))
    }

    @Test
    fun `joins several languages and keeps umlauts`() {
        val languages = setOf(OcrLanguage.GERMAN.dataKey, OcrLanguage.ENGLISH.dataKey)
        assertEquals("Grüße aus Köln", recognize("Grüße aus Köln", languages))
    }

    @Test
    fun `applies Tesseract variables`() {
        // The whitelist allows digits only, so the word "Year" is expected to disappear.
        assertEquals("2024", recognize("Year 2024", variables = mapOf("tessedit_char_whitelist" to "0123456789")))
    }

    @Test
    fun `rejects an unreadable image and missing language data`() {
        val request = OcrRequest("not an image".toByteArray(), "bad.png", ImageType.PNG)
        assertThrows(IllegalArgumentException::class.java) { ocr.doOcr(request) }
        // No language data named "xyz" is expected in the folder, so this must fail too.
        assertThrows(IllegalArgumentException::class.java) { recognize("Hello", setOf("xyz")) }
    }

    @Test
    fun `parses image type case-insensitively`() {
        assertEquals(ImageType.PNG, ImageType.fromString("png"))
        assertEquals(ImageType.PNG, ImageType.fromString("PNG"))
        assertThrows(IllegalArgumentException::class.java) { ImageType.fromString("gif") }
    }
}
