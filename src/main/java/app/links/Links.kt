/*
 * Opens links and support from a fragment through requireContext, which throws when the fragment
 * is detached.
 */
package app.links

import androidx.fragment.app.Fragment
import app.support.contactSupport
import app.util2.openUrl

fun Fragment.openLink(url: String) = requireContext().openUrl(url)

fun Fragment.openYoutube(url: String) = requireContext().openUrl(url)

fun Fragment.openSupport() = requireContext().contactSupport()
