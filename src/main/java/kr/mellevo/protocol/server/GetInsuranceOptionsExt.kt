/*
 * Adds lookups on an insurance options result and binds an optional driver insurance option to a
 * TextView. The default lookup resolves defaultOptionId through the id search. The discount text
 * gathers descriptions from every option's additional options into one comma-separated string,
 * wrapped in Optional.
 */
package kr.mellevo.protocol.server

import android.graphics.Paint
import android.widget.TextView
import kr.mellevo.pairing.owner.R.drawable as DrawableResources
import app.binding.setVisible
import app.ui.units.dpToPx
import java.io.IOException
import kr.mellevo.lib.common.Optional

fun GetInsuranceOptionsResult.getInsuranceOptionsById(insuranceId: String): InsuranceOption? {
    // Returns the first option whose id matches; a null options list or no match gives null.
    return options.orEmpty().asSequence().firstOrNull { it.id == insuranceId }
}

fun GetInsuranceOptionsResult.getDefaultInsuranceOptions() = defaultOptionId?.value?.let {
    getInsuranceOptionsById(it)
}

@Throws(IOException::class)
fun GetInsuranceOptionsResult.getInsuranceDiscountDescription(): Optional<String> {
    // For example, descriptions "A", "", "A", "B" become "A, B": blank ones are dropped and
    // duplicates kept once in first-seen order.
    return options.orEmpty().asSequence()
        .flatMap { option -> option.additionalInsuranceOptions.orEmpty().asSequence() }
        .filter { it.type == AdditionalInsuranceOptionType.DISCOUNT_INSURANCE_OPTION }
        .map { it.discount?.description.orEmpty() }
        .filter {
            it.isNotBlank()
        }
        .distinct()
        .joinToString(separator = ", ")
        .let { discountDescription ->
            if (discountDescription.isNotBlank()) {
                discountDescription
            } else {
                // When no description survives, null is wrapped instead of blank text.
                null
            }
        }
        .let { Optional(it) }
}

// 아이콘과 텍스트 사이 간격 (dp)
private const val DRAWABLE_PADDING = 4f

fun AxaDriverInsuranceOption?.setOnTextView(view: TextView, onClicks: (AxaDriverInsuranceOption) -> Unit) {
    val text = this?.description.orEmpty()
    view.text = text

    // A null receiver clears only the underline bit and keeps the other paint flags, so a reused
    // view loses a stale underline.
    view.paintFlags = if (this != null) {
        view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    view.compoundDrawablePadding = dpToPx(DRAWABLE_PADDING, view.context)

    // 아이콘
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (this != null) DrawableResources.android_custom_gr_axa else 0,
        0, 0, 0
    )

    // 클릭
    view.setOnClickListener { this?.let(onClicks) }

    // 가시성
    view.setVisible(this != null)
}
