/*
 * Visual presets for LoadingDialog: colorRes is the message text colour, backgroundRes the
 * full-screen background, and basicLoadingColor the spinner colour, where null means no spinner.
 */
package app.ui

import kr.mellevo.pairing.owner.R
import kr.mellevo.common.view.widget.design.loading.DesignComponentBasicLoading.LoadingColor

enum class LoadingStyle(

    val colorRes: Int,

    val backgroundRes: Int,
    val basicLoadingColor: LoadingColor?

) {

    TRANSPARENT(

        colorRes = R.color.transparent,

        backgroundRes = R.color.transparent,

        basicLoadingColor = null

    ),

    DIMMED_WHITE(

        colorRes = R.color.white,

        backgroundRes = R.color.grey_07_a50,

        basicLoadingColor = LoadingColor.WHITE

    ),

    /**
     * GREY shares TRANSPARENT's text and background colours and differs only in showing a grey
     * spinner.
     */
    GREY(

        colorRes = R.color.transparent,

        backgroundRes = R.color.transparent,

        basicLoadingColor = LoadingColor.GREY

    )

}
