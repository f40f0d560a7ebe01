/*
 * Extension helpers on View for layout parameters, padding, visibility and ViewStub handling. The
 * margin setters all route through updateMarginLayoutParams, which edits the params in place and
 * writes them back. Padding helpers read the current values of the other sides so only one side
 * changes. The stub helpers depend on ViewStub removing itself once inflated, so a stub id
 * resolves only before inflation.
 */
package app.binding

import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.bundle.SortedAttrs
import app.bundle.use

/**
 * Does nothing when the params are missing or not margin-capable; reassigning layoutParams after
 * the edit makes the view apply and lay out the change.
 */
fun View.updateMarginLayoutParams(action: (lp: ViewGroup.MarginLayoutParams) -> Unit) {
	(layoutParams as? ViewGroup.MarginLayoutParams)
			?.let { action(it); layoutParams = it }
}

fun View.applyPadding(attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
    val sorted = SortedAttrs.create(
    		android.R.attr.paddingStart,
		    android.R.attr.paddingTop,
		    android.R.attr.paddingEnd,
		    android.R.attr.paddingBottom,
    );
    // obtainStyledAttributes expects an ascending attribute array, so each index is looked up
    // through sorted rather than taken from declaration order; an attribute that is absent yields
    // 0 and overwrites the existing padding.
    context.obtainStyledAttributes(attrs, sorted.toArray(), defStyleAttr, defStyleRes).use { ta ->
    	val start = ta.getDimensionPixelSize(sorted.get(android.R.attr.paddingStart), 0);
    	val top = ta.getDimensionPixelSize(sorted.get(android.R.attr.paddingTop), 0);
    	val end = ta.getDimensionPixelSize(sorted.get(android.R.attr.paddingEnd), 0);
    	val bottom = ta.getDimensionPixelSize(sorted.get(android.R.attr.paddingBottom), 0);
    	setPaddingRelative(start, top, end, bottom);
    }
}

val View.isNotVisible: Boolean get() = visibility != View.VISIBLE;

val View.isVisible: Boolean get() = visibility == View.VISIBLE;

/**
 * Returns the receiver for chaining after asking the scroll view to treat it as the focused child.
 */
fun <AnyView: View> AnyView.requestFocusInScroll(scrollView: ScrollView) = apply {
	scrollView.requestChildFocus(this, this);
}

// Inflates the stub if requested and still present; otherwise falls back to the already inflated view
// (null while the stub is neither inflated nor asked to be).
fun View.getViewStub(@IdRes viewStubId: Int, @IdRes inflatedId: Int, inflate: Boolean): View? {
    findViewById<ViewStub>(viewStubId)
        ?.let {
            if (inflate) {
                // Inflating replaces the stub in the hierarchy, so later calls find no stub and
                // resolve through inflatedId.
                it.inflate()
            } else null
        }?.let {
            return it
        }
    return findViewById(inflatedId)
}

val View.isLayoutRtl get() = layoutDirection == View.LAYOUT_DIRECTION_RTL;

fun View.setLayoutHeight(height: Int) {
		// A view without layout params, such as one not yet added to a parent, is left unchanged.
		layoutParams?.let { it.height = height; layoutParams = it };
}

fun View.setLayoutWidth(width: Int) {
		layoutParams?.let { it.width = width; layoutParams = it };
}

fun View.setLayoutMarginLeft(leftMargin: Int) =
		updateMarginLayoutParams { it.leftMargin = leftMargin };

fun View.setLayoutMarginRight(rightMargin: Int) =
		updateMarginLayoutParams { it.rightMargin = rightMargin };

fun View.setLayoutMarginTop(topMargin: Int) =
		updateMarginLayoutParams { it.topMargin = topMargin };

fun View.setLayoutMarginBottom(bottomMargin: Int) =
		updateMarginLayoutParams { it.bottomMargin = bottomMargin };

fun View.setLayoutMarginStart(marginStart: Int) =
		updateMarginLayoutParams { it.marginStart = marginStart };

fun View.setLayoutMarginEnd(marginEnd: Int) =
		updateMarginLayoutParams { it.marginEnd = marginEnd };

/**
 * The parameter shadows the property of the same name, so that side takes the new value while the
 * other three keep their current ones.
 */
fun View.setPaddingStart(paddingStart: Int) =
		setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingEnd(paddingEnd: Int) =
		setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingLeft(paddingLeft: Int) =
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

fun View.setPaddingRight(paddingRight: Int) =
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

fun View.setPaddingTop(paddingTop: Int) =
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

fun View.setPaddingBottom(paddingBottom: Int) =
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * setVisible(false) gives GONE, setVisible(false, false) gives INVISIBLE, and the receiver is
 * returned.
 */
fun <AnyView: View> AnyView.setVisible(isVisible: Boolean, goneOnInvisible: Boolean = true) = this.also {
	visibility = if (isVisible) View.VISIBLE else if (goneOnInvisible) View.GONE else View.INVISIBLE
}

fun View.setViewStubLayoutResource(@IdRes viewStubId: Int, @LayoutRes layoutResId: Int): Boolean {
	// True only while the stub is still present; after inflation it returns false, so set the
	// resource before inflating.
	return findViewById<ViewStub>(viewStubId)
			?.also {
				it.layoutResource = layoutResId;
			} != null;
}
