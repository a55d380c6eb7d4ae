/*
 * Loads an image file, scales it so its longer side equals the screen size provider's maximum, and
 * returns the bytes as Base64. Smaller images are enlarged too. The two byte conversions go
 * through the injected encoder, while encode uses the image processor.
 */
package integration

import android.graphics.Bitmap

import app.session.StringCodec

import platform.Base64Encoder
import platform.FileSource

import imaging.ImageProcessor

import display.ScreenSizeProvider

class Base64ImageEncoder(
	val encoder: Base64Encoder,
	val imageProcessor: ImageProcessor,
	val fileSource: FileSource,
	val sizeProvider: ScreenSizeProvider
) : StringCodec {

	override fun encode(filePath: String): String {
		val bitmap = fileSource.decodePath(filePath)
		val maxSize = sizeProvider.maxImageSize
		// Scale the longer side down to the maximum size, keeping the aspect ratio
		val (targetWidth, targetHeight) = when {
			bitmap.height > bitmap.width -> {
				// Portrait case: 1000×2000 with maxSize 500 gives (500 * 0.5).toInt() = 250, so
				// the result is 250×500.
				Pair((maxSize * (bitmap.width.toFloat() / bitmap.height)).toInt(), maxSize)
			}
			bitmap.width > bitmap.height -> {
				// Landscape case: 3000×2000 with maxSize 1000 gives (1000 * 0.6667).toInt() = 666,
				// truncated, so the result is 1000×666.
				Pair(maxSize, (maxSize * (bitmap.height.toFloat() / bitmap.width)).toInt())
			}
			bitmap.height == bitmap.width -> Pair(maxSize, maxSize)
			else -> Pair(-1, -1)
		}
		val resizedBitmap = Bitmap.createScaledBitmap(
			bitmap, targetWidth, targetHeight, false
		)
		// Compression format and quality are left to the image processor.
		val byteArray = imageProcessor.bitmapAsBytes(resizedBitmap)
		return imageProcessor.toBase64(byteArray)
	}

	override fun bytesToString(bytes: ByteArray) = encoder.toBase64(bytes)

	override fun stringToBytes(data: String) = encoder.fromBase64(data)

}
