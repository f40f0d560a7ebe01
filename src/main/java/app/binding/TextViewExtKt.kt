/*
 * TextView helpers for paint flags, text measuring, collapsing and expanding multi-line text, line
 * spacing from styles, and nested scrolling. Heights come from a StaticLayout built at the view's
 * current inner width, so the view must already be laid out. initCollapsed caps the height and
 * line count, and expand later animates the height back to the full measure from
 * calcLineAndHeight. allowNestedScroll pairs a scrolling movement method with
 * NestedScrollTouchListener.
 */
package app.binding

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.text.StaticLayout
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import app.core.animation.LambdaAnimatorListener
import app.bundle.SortedAttrs
import app.bundle.use
import app.errors.addFlag
import app.errors.removeFlag

fun TextView.addPaintFlags(flag: Int): Unit {
	paintFlags = paintFlags.addFlag(flag)
}

fun TextView.removePaintFlags(flag: Int): Unit {
	paintFlags = paintFlags.removeFlag(flag)
}

fun TextView.setTextAppearanceCompat(resId: Int): Unit {
	setTextAppearance(resId)
}

fun TextView.calcWidth(): Int {
	val textWidth = paddingStart + paint.measureText(text.toString()).toInt()
	return textWidth + paddingEnd
}

fun TextView.expectWidth(expectText: String): Int {
	val textWidth = paddingStart + paint.measureText(expectText).toInt()
	return textWidth + paddingEnd
}

/**
 * Measures targetLineCount blank lines using this view's paint, spacing and padding. For 3 it
 * builds three newlines capped at 3 lines and takes getLineTop(3), the bottom of the third line.
 */
fun TextView.calcHeightWithLine(targetLineCount: Int = 1): Int {
	return StaticLayout.Builder.obtain(
		"\n".repeat(targetLineCount), 0, targetLineCount,
		paint, width - totalPaddingLeft - totalPaddingRight
	).run {
		setIncludePad(includeFontPadding)
		if (targetLineCount > 1) {
			setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
		}
		if (targetLineCount > 0) {
			setMaxLines(targetLineCount)
		}
		build()
	}.run {
		topPadding + paddingTop + (if (targetLineCount < 0) height else getLineTop(Math.min(lineCount, targetLineCount))) + bottomPadding
	} + paddingBottom
}

/** @return pair(lineCount, totalHeight) */
fun TextView.calcLineAndHeight(targetLineCount: Int = -1): Pair<Int, Int> {
	// A negative targetLineCount measures all of the text. A positive one caps the layout. For
	// example, 10 lines with a target of 3 give a count of 3 and a height up to getLineTop(3). A
	// target of 0 gives a count of 0 and no line height.
	return StaticLayout.Builder.obtain(text, 0, text.length, paint, width - totalPaddingLeft - totalPaddingRight)
		.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
		.setIncludePad(includeFontPadding)
		.apply { if (targetLineCount > 0) setMaxLines(targetLineCount) }
		.build()
		.let {
			val totalHeight = it.topPadding + paddingTop +
					(if (targetLineCount < 0) it.height else it.getLineTop(Math.min(it.lineCount, targetLineCount))) +
					it.bottomPadding +
					paddingBottom
			(if (targetLineCount < 0) it.lineCount else Math.min(it.lineCount, targetLineCount)) to totalHeight
		}
}

fun TextView.expand(targetLineCount: Int): Boolean {
	val (_, shortHeight) = calcLineAndHeight(targetLineCount)
	val (longLineCount, longHeight) = calcLineAndHeight()

	// Runs only when the height is positive and no taller than the collapsed measure. An
	// unlaid-out view (height 0) or an already expanded one is left as it is. maxLines is raised
	// only when the animation ends.
	val shouldExpand = height in 1..shortHeight
	if (shouldExpand) {
		ObjectAnimator.ofInt(this, "height", longHeight)
			.apply {
				this.setAutoCancel(true)
				addListener(LambdaAnimatorListener(end = { maxLines = longLineCount }))
			}
			.setDuration(300)
			.start()
	}
	return shouldExpand
}

fun TextView.initCollapsed(targetLineCount: Int): Boolean {
	val (shortLineCount, shortHeight) = calcLineAndHeight(targetLineCount)
	val (_, longHeight) = calcLineAndHeight()

	// Collapses only when the full text is taller than targetLineCount lines.
	val shouldInitCollapse = shortHeight < longHeight
	if (shouldInitCollapse) {
		height = shortHeight
		maxLines = shortLineCount
	}
	return shouldInitCollapse
}


fun TextView.setTextAppearanceAndLineSpacing(resId: Int) {
	setTextAppearanceCompat(resId)
	// After applying the style, it also reads lineSpacingExtra and lineSpacingMultiplier from it.
	// attrs[...] gives each attribute's index in the array. Values the style lacks keep their
	// current settings.
	SortedAttrs.create(
		android.R.attr.lineSpacingExtra,
		android.R.attr.lineSpacingMultiplier
	).let { attrs ->
		context.obtainStyledAttributes(resId, attrs.toArray()).use { values ->
			setLineSpacing(
				values.getDimension(attrs[android.R.attr.lineSpacingExtra], lineSpacingExtra),
				values.getFloat(attrs[android.R.attr.lineSpacingMultiplier], lineSpacingMultiplier)
			)
		}
	}
}

@SuppressLint("ClickableViewAccessibility")
fun TextView.allowNestedScroll() {
	movementMethod = ScrollingMovementMethod()
	setOnTouchListener(NestedScrollTouchListener)
}
