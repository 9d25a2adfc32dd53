package app.sdk

import base.BaseFactory
import factory.Factory
import sdk34.Sdk34Factory

/**
 * Runtime SDK-gated factory that selects an implementation
 * based on the platform API level.
 */
open class SdkGatedFactory : BaseFactory() {

    /**
     * Picks Sdk34Factory when the API level is at least 34, or when it cannot be read; otherwise
     * defers to the base factory.
     */
    override fun createFactory(): Factory =
        if (supportsSdk(34)) Sdk34Factory() else super.createFactory()

    private fun supportsSdk(sdk: Int): Boolean {
        val currentSdk = SdkVersionHolder.sdkInt
        // An unknown level counts as supported, so the newest implementation is the fallback.
        return currentSdk == null || currentSdk >= sdk
    }

    /**
     * Holds the level in an object so the reflective lookup runs once, on first use.
     */
    private object SdkVersionHolder {
        // Read reflectively; null when unavailable or not positive.
        val sdkInt: Int? = runCatching {
            val buildVersion = Class.forName("android.os.Build\$VERSION")
            val raw = buildVersion.getField("SDK_INT").get(null)
            (raw as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }
}
