/*
 * Extends TextInputLayout with an icon drawn just right of the hint text, which fades in while the
 * edit text has focus or content and reports taps on it. The constructor loads the icon resource
 * into a bitmap and reads the body02 text size used to measure the hint. onMeasure then places
 * iconBounds from that hint width, onDraw paints the bitmap into those bounds with a rising alpha,
 * and onTouchEvent tests touches against the same bounds. Of these three methods, only onMeasure
 * writes iconBounds.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.textfield.TextInputLayout
import jaja.asda.co.uk.R
import app.serial.ChangedFlags
import jaja.asda.co.uk.R.styleable as Styleables

class IconTextInputLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int = 0) : TextInputLayout(context, attrs, defStyleAttr) {

	private var iconResId = -1
	private var iconBitmap: Bitmap? = null
	private val iconBounds = Rect()
	private val iconPaint = Paint()

	/**
	 * fadeAlpha counts up one step per onDraw while the icon shows, and fadeComplete stops the
	 * counting once it has reached its final alpha.
	 */
	private var fadeAlpha = 0
	private var fadeComplete = false

	private var hintTextSize = 0

	private var iconClickListener: OnIconClickListener? = null

	init {
		iconPaint.alpha = 0
		// The top padding is set to 3dp, and the other sides keep their current values.
		setPadding(paddingStart, ChangedFlags.dpToPx(3), paddingEnd, paddingBottom)
		if (attrs != null) {
			val textSizeAttr = intArrayOf(android.R.attr.textSize)
			val bodyStyle: TypedArray = context.obtainStyledAttributes(R.style.body02, textSizeAttr)
			// Falls back to the body02FontSize dimension when the style gives no textSize.
			hintTextSize = bodyStyle.getDimension(0, resources.getDimension(R.dimen.body02FontSize)).toInt()
			bodyStyle.recycle()

			val typedArray = context.obtainStyledAttributes(attrs, Styleables.IconTextInputLayout)
			// -1 means the icon attribute is absent; iconBitmap then stays null and no icon is
			// drawn.
			iconResId = typedArray.getResourceId(0, -1)
			val drawable = if (iconResId != -1) AppCompatResources.getDrawable(context, iconResId) else null
			iconBitmap = if (drawable != null) {
				val width = drawable.intrinsicWidth
				val height = drawable.intrinsicHeight
				if (drawable is BitmapDrawable) {
					val bitmapDrawable = drawable
					if (bitmapDrawable.bitmap == null) {
						throw IllegalArgumentException("bitmap is null");
					}

					// A bitmap already at the drawable's intrinsic size is used as it is;
					// otherwise a filtered copy scaled to that size is made.
					if (width == bitmapDrawable.bitmap.width && height == bitmapDrawable.bitmap.height) {
						bitmapDrawable.bitmap
					} else {
						Bitmap.createScaledBitmap(bitmapDrawable.bitmap, width, height, true)
					}
				} else {
					// Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic
					// size; the old bounds are saved first and restored afterwards, so the
					// drawable's own bounds end up unchanged.
					val left = drawable.bounds.left
					val top = drawable.bounds.top
					val right = drawable.bounds.right
					val bottom = drawable.bounds.bottom
					val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					drawable.setBounds(0, 0, width, height)
					drawable.draw(Canvas(bitmap))
					drawable.setBounds(left, top, right, bottom)
					bitmap
				}
			} else null
			typedArray.recycle()
		}
	}

	override fun onDraw(canvas: Canvas) {
		// When neither condition holds, the fade state is reset, so the icon fades in from 0 again
		// the next time it appears.
		val shouldShowIcon = editText?.hasFocus() == true || editText?.text.toString().length > 0
		if (!shouldShowIcon) {
			canvas.drawColor(0)
			fadeAlpha = 0
			iconPaint.alpha = 0
			fadeComplete = false
			super.onDraw(canvas)
			return
		}

		// Example: the alpha goes 23, 46, … 230, 253; at 253 fadeAlpha is at least 240, so
		// fadeComplete stops further steps after eleven draws.
		val isFadingComplete = fadeAlpha != 0 && (fadeAlpha > 255 || fadeComplete)
		if (!isFadingComplete) {
			fadeAlpha += 23
			iconPaint.alpha = fadeAlpha
			if (fadeAlpha >= 240) {
				fadeComplete = true
			}
		}

		iconBitmap?.let {
			// A null source rectangle scales the whole bitmap into iconBounds.
			canvas.drawBitmap(it, null, iconBounds, iconPaint)
		}

		super.onDraw(canvas)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// The icon's left edge is the s10 spacing plus the hint's right bound measured at body02
		// size, and the icon is an 18dp square at the top; with s10 at 10px and a 120px hint, it
		// starts at x 130.
		val textSpacing = resources.getDimensionPixelSize(R.dimen.s10)
		val hint = editText?.hint.toString()
		val hintTextPaint = Paint(editText?.paint)
		hintTextPaint.textSize = hintTextSize.toFloat()
		val bounds = Rect()
		hintTextPaint.getTextBounds(hint, 0, hint.length, bounds)
		val iconLeft = textSpacing + bounds.right
		val iconRight = iconLeft + ChangedFlags.dpToPx(18)
		val iconBottom = ChangedFlags.dpToPx(18)
		// The indexed assignment calls Rect.set(left, top, right, bottom).
		iconBounds[iconLeft, 0, iconRight] = iconBottom
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		if (event != null) {
			val tx = event.x.toInt()
			val ty = event.y.toInt()
			when (event.action) {
				// A press that starts inside the icon reports its horizontal centre in view
				// coordinates, and a y made of the layout's top in the window plus the icon
				// height.
				MotionEvent.ACTION_DOWN -> if (iconBounds.contains(tx, ty)) {
					val location = IntArray(2)
					val windowLocation = IntArray(2)
					getLocationInWindow(windowLocation)
					val tooltipY: Int = windowLocation[1]
					location[0] = iconBounds.centerX()
					location[1] = tooltipY + iconBounds.height()
					val x = location[0]
					val y = location[1]
					iconClickListener?.onIconClick(x, y)
				}
			}
		}

		// Every touch still reaches TextInputLayout, including presses on the icon.
		return super.onTouchEvent(event)
	}

	fun setIconClickListener(listener: OnIconClickListener) {
		iconClickListener = listener
	}

	interface OnIconClickListener {
		fun onIconClick(x: Int, y: Int)
	}
}
