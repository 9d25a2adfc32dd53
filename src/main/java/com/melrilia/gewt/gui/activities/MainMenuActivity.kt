/*
 * Hosts the app's navigation drawer, where a NavHostFragment's controller drives the
 * NavigationView and the header shows the user from Session.userData. onCreate wires up the
 * observer, navigation, item clicks and header buttons, then switches the menu to a grid in
 * landscape. A "to_screen" extra, set by createIntent, opens the withdrawal_screens destination on
 * first creation only. A back press pops a lone back-stack entry; otherwise leaving needs a
 * second, confirming press. The companion builds task-clearing launch intents, three of them aimed
 * at InitActivity instead of this activity.
 */
package com.melrilia.gewt.gui.activities

import app.support.EventLogger
import app.support.openProfile
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.ViewBindingActivity
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import app.currency.runIfFeatureEnabled
import app.ui.binding.DrawerLayoutBinding
import app.ui.ImageTransform
import app.session.Session
import app.session.UserDataResult
import app.util2.ResourceUtils
import app.util2.isLandscape

class MainMenuActivity : ViewBindingActivity<DrawerLayoutBinding>() {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until the
     * first such press.
     */
    private var lastBackPressTime: Long = 0L

    /**
     * Registered with this activity as owner in onCreate; null results are ignored, so the header
     * keeps whatever it last showed.
     */
    private val userObserver = Observer<UserDataResult?> { result ->
        result?.let(::renderUser)
    }

    override fun createBindingInflater(): (LayoutInflater) -> DrawerLayoutBinding {
        return DrawerLayoutBinding::inflate
    }

    override fun onBackPressed() {
        // With exactly one back-stack entry, back pops that entry instead of starting the exit
        // check.
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
        } else {
            // Leaving needs a second back press within two seconds
            val now = System.currentTimeMillis()
            val diff = now - lastBackPressTime
            // Example: a toasting press at 10000 ms stores 10000; a press at 11500 gives diff 1500
            // and leaves, while one at 12500 gives 2500, toasts again and restarts the window.
            // Because the field starts at 0, the first press always toasts.
            if (diff < 2000L) {
                super.onBackPressed()
                return
            }
            lastBackPressTime = now
            Toast.makeText(this, R.string.msg_press_back_again, Toast.LENGTH_SHORT).show()
        }
    }

    fun openDrawer() {
        binding.drawer.open()
    }

    fun closeDrawer() {
        binding.drawer.close()
    }

    fun findMenuItem(id: Int): MenuItem {
        return binding.navView.menu.findItem(id)
    }

    private fun renderUser(user: UserDataResult) {
        val header = binding.navView.getHeaderView(0)
        // Returns before touching any view when the result carries no user, leaving the header as
        // it was.
        val userDto = user.data?.user ?: return
        // The tinted user icon is shown in the avatar view while Picasso loads userDto.avatar.
        val blankAvatar =
            ResourceUtils.getDrawable(R.drawable.ic_user)!!.apply { setTint(ResourceUtils.getColor(R.color.icon)) }
        val ivAvatar = header.findViewById<ImageView>(R.id.main_menu_civ_avatar)
        val tvName = header.findViewById<TextView>(R.id.main_menu_tv_profile_name)
        val tvEmail = header.findViewById<TextView>(R.id.main_menu_tv_email)

        Picasso.get().load(userDto.avatar)
            .placeholder(blankAvatar)
            .transform(ImageTransform())
            .into(ivAvatar)
        tvName.text = userDto.name
        tvEmail.text = userDto.email
    }

    /**
     * In landscape, lays the navigation menu out as a two-column grid by reaching
     * the menu's RecyclerView through private fields of the Material library.
     */
    private fun configureMenuGrid() {
        if (isLandscape()) {
            val navView = binding.navView
            // Both getDeclaredField calls depend on the library's private field names "presenter"
            // and "menuView"; if either name is absent, getDeclaredField throws
            // NoSuchFieldException during onCreate in landscape.
            val presenter = navView.javaClass.getDeclaredField("presenter")
            presenter.isAccessible = true
            val presenterObj = presenter.get(navView) as NavigationMenuPresenter

            val menuView = presenterObj.javaClass.getDeclaredField("menuView")
            menuView.isAccessible = true
            val menuViewObj = menuView.get(presenterObj) as NavigationMenuView

            // Two spans with HeaderSpanSizeLookup: adapter position 0 fills a whole row and the
            // remaining items sit two per row.
            menuViewObj.layoutManager = GridLayoutManager(this, 2).apply {
                spanSizeLookup = HeaderSpanSizeLookup()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Session.userData.observe(this, userObserver)

        binding.navView.apply {
            val navController =
                (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
            setupWithNavController(navController)

            val startDest = intent.getStringExtra("to_screen")
            // Checking savedInstanceState keeps a recreated activity, such as one recreated after
            // rotation, from navigating a second time; the extra is passed on under the same
            // "to_screen" key as the destination's argument.
            if (savedInstanceState == null && startDest != null) {
                navController.navigate(R.id.withdrawal_screens, Bundle().apply {
                    putString("to_screen", startDest)
                })
            }

            // NavigationView holds one item-selected listener, so this one, set after
            // setupWithNavController, takes over item handling; two items navigate only inside the
            // block given to runIfFeatureEnabled.
            setNavigationItemSelectedListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.suggestions_contacts_support -> {
                        runIfFeatureEnabled {
                            navController.navigate(R.id.suggestions_contacts_support)
                        }
                    }
                    R.id.daily_chest -> {
                        runIfFeatureEnabled {
                            navController.navigate(R.id.daily_chest)
                        }
                    }
                    else -> {
                        navController.navigate(menuItem.itemId)
                    }
                }
                // The drawer closes and the item reports handled for every item, whether or not a
                // feature block ran.
                closeDrawer()
                true
            }

            getHeaderView(0).apply {
                val ivClose = findViewById<ImageView>(R.id.main_menu_iv_close)
                val tvProfile = findViewById<TextView>(R.id.main_menu_tv_profile)
                ivClose.setOnClickListener {
                    closeDrawer()
                }
                tvProfile.setOnClickListener {
                    EventLogger.openProfile(this@MainMenuActivity)
                }
            }
        }
        // Runs last, after the header and listeners are set, and only replaces the menu's layout
        // manager.
        configureMenuGrid()
    }

    companion object {

        /**
         * The intent uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed; CLEAR_TASK
         * drops the existing task so the new activity becomes its root. A null openScreen adds no
         * extra, and onCreate then skips the initial navigation.
         */
        fun createIntent(
            context: Context,
            openScreen: String?
        ): Intent {
            return Intent(context.applicationContext, MainMenuActivity::class.java).apply {
                if (openScreen != null) {
                    putExtra("to_screen", openScreen)
                }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Unlike createIntent, these three builders target InitActivity, each with a fixed
         * "to_screen" value.
         */
        fun createPayoutsIntent(context: Context): Intent {
            return Intent(context.applicationContext, InitActivity::class.java).apply {
                putExtra("to_screen", "PAYOUTS")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        fun createCashbackIntent(context: Context): Intent {
            return Intent(context.applicationContext, InitActivity::class.java).apply {
                putExtra("to_screen", "CASHBACK")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        fun createChestIntent(context: Context): Intent {
            return Intent(context.applicationContext, InitActivity::class.java).apply {
                putExtra("to_screen", "CHEST")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

    }

}
