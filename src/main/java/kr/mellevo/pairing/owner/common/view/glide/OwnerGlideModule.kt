/*
 * Registers the app-wide Glide module and turns off reading Glide modules from the manifest.
 */
package kr.mellevo.pairing.owner.common.view.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class OwnerGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
