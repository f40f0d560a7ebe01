package app.ui

import app.chat.ui.ResourceColors
import kr.mellevo.common.view.widget.design.loading.DesignComponentBasicLoading.BasicLoadingColor

/**
 * colorRes is the message text colour. A null basicLoadingColor means no spinner is shown.
 */
enum class LoadingStyle(

    val colorRes: Int,

    val backgroundRes: Int,
    val basicLoadingColor: BasicLoadingColor?

) {

    /**
     * Has no spinner, and both its text and its background are transparent.
     */
    TRANSPARENT(

        colorRes = ResourceColors.transparent,

        backgroundRes = ResourceColors.transparent,

        basicLoadingColor = null

    ),

    DIMMED_WHITE(

        colorRes = ResourceColors.white,

        backgroundRes = ResourceColors.grey_07_a50,

        basicLoadingColor = BasicLoadingColor.WHITE

    ),

    GREY(

        colorRes = ResourceColors.transparent,

        backgroundRes = ResourceColors.transparent,

        basicLoadingColor = BasicLoadingColor.GREY

    )

}
