package app.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melrilia.gewt.gui.activities.FragmentContainerActivity
import com.melrilia.gewt.gui.activities.InitActivity

/** Opens the main menu through the start flow, which signs the user in first. */
fun EventLogger.startMainMenu(activity: Activity) = startActivity(activity, InitActivity.createMainMenuIntent(activity))

/** The profile link of the menu: the account screen. */
fun EventLogger.openProfile(activity: Activity) = startActivity(
    activity, Intent(activity, FragmentContainerActivity::class.java).putExtra("TAG", "ACCOUNT_FRAGMENT")
)

/** Opens the support screen. */
fun Context.contactSupport() = startActivity(
    Intent(this, FragmentContainerActivity::class.java).putExtra("TAG", "SUPPORT").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)
