/*
 * Hosts a game flow in one fragment container. GameFragment is added on first creation, and
 * openGame or openGameTop replace it while pushing a back-stack entry. Fragments switch the top
 * bar by calling showLevelProgress, showGameLevel, updateProgress or showPlayerFinished, which
 * move from the base toolbar to a player layout. When the back stack empties, a listener restores
 * the base toolbar and unlocks orientation. Back presses during a visible game ask for
 * confirmation and cancel the session in the background, and one LoadingDialog built in onCreate
 * is shown or dismissed through runWhenResumed.
 */
package com.melrilia.gewt.gui.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.game.GamePlayerFragment
import app.games.GamesSettingsHolder
import app.ui.binding.ActivityGamingBinding
import app.ui.helpers.createDialog
import app.ui.helpers.hide
import app.ui.helpers.hideAll
import app.ui.helpers.show
import app.ui.helpers.showAll
import app.network.calls.Network2
import app.util2.AnalyticsUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.ViewBindingActivity
import com.melrilia.gewt.network.models.games.GameLevelDto
import com.melrilia.gewt.network.models.games.GamesMissionDto
import format.GameTexts
import app.dialogs.LoadingDialog
import R.GameTopFragment
import games.GameFragment

class GamingActivity : ViewBindingActivity<ActivityGamingBinding>() {
    /**
     * Null until onCreate builds it; both show and dismiss skip the work while it is null.
     */
    private var loadingDialog: LoadingDialog? = null
    override fun createBindingInflater(): (LayoutInflater) -> ActivityGamingBinding =
        ActivityGamingBinding::inflate

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbars(binding)
        createLoadingDialog()
        // Only on first creation: after recreation the fragment manager restores its fragments, so
        // adding again would put a second "GAME" fragment in the container.
        if (savedInstanceState == null) {
            val tr = supportFragmentManager.beginTransaction()
            tr.add(R.id.fragment_container, GameFragment.newInstance(), "GAME")
            tr.commit()
        }
        // Fires on every push and pop. A count of 0 means only the initial fragment remains, so
        // the portrait lock from openGame is lifted and the base toolbar comes back.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                setupToolbars(binding)
            }
        }
    }

    private fun createLoadingDialog() {
        loadingDialog = LoadingDialog().apply {
            images = listOf(
                R.drawable.gift_placeholder,
                R.drawable.money_placeholder
            )
            isIndeterminate = false
            scale = 0.5f
            gravity = 0
            frameCount = 16
            duration = 200
            pivot = 10f
            animationProperty = "rotationY"
            period = 600
            startAngle = 0f
            endAngle = 180f
            fromAlpha = 0f
            toAlpha = 1f
        }
    }

    /**
     * Setting null before the base toolbar detaches whatever toolbar is current, so the up arrow
     * is set on the base one.
     */
    private fun setupToolbars(binding: ActivityGamingBinding) {
        binding.gamePlayerToolbar.hide()
        binding.gameBaseToolbar.show()
        setSupportActionBar(null)
        setSupportActionBar(binding.gameBaseToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The isAdded check keeps repeated calls from adding the same dialog fragment a second time
     * while it is showing.
     */
    fun showLoadingDialog() {
        runWhenResumed {
            val dialog = loadingDialog
            if (dialog != null && !dialog.isAdded) {
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    fun dismissLoadingDialog() {
        runWhenResumed {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Unlike the other two player modes, this sets no text or progress, only the background and
     * the layout.
     */
    fun showPlayerFinished() {
        binding.gamePlayerToolbar.setBackgroundResource(R.color.toolbar_color)
        val targetToolbar: ConstraintLayout = binding.gamePlayerFinishedToolbarCl
        setupToolbarLayout(binding, targetToolbar)
    }

    /**
     * With a threshold of 10 and level 3, the bar shows 3 of 10 and the range text comes from
     * GameTexts.rangeText(3, 10).
     */
    fun showLevelProgress(levelNumber: Int) {
        binding.gamePlayerToolbar.setBackgroundResource(R.color.orange_500)
        val targetToolbar: ConstraintLayout = binding.gamePlayerLevelsToolbarCl
        setupToolbarLayout(binding, targetToolbar)

        // shows levels progress
        val specialReward: Int = GamesSettingsHolder.getSpecialReward()
        val levelsThreshold: Int = GamesSettingsHolder.getGamesCountToSpecialReward()
        binding.levelCountText.text = specialReward.toString()
        binding.levelRangeText.text = GameTexts.rangeText(levelNumber, levelsThreshold)
        val progressBar = binding.levelProgressBar
        // Max is set before progress, so a level number above the old max is not clamped.
        progressBar.max = levelsThreshold
        progressBar.progress = levelNumber
    }

    /**
     * The bar's max becomes the level score as an Int, and progress and text restart at 0. For
     * example, a score of 250 gives a max of 250, which later updateProgress calls fill.
     */
    fun showGameLevel(level: GameLevelDto) {
        binding.gamePlayerToolbar.setBackgroundResource(R.color.orange_500)
        val targetToolbar: ConstraintLayout = binding.gamePlayerScoreToolbarCl
        setupToolbarLayout(binding, targetToolbar)

        // updates score
        val score = level.score.toInt()
        binding.scoreRewardText.text = GameTexts.formatScoreReward(score)
        binding.scoreText.text = "0"
        val progressBar = binding.progressBar
        progressBar.progress = 0
        progressBar.max = score
    }

    /**
     * The back button is routed to onBackPressed, so leaving through it gets the same exit
     * confirmation as the system back.
     */
    private fun setupToolbarLayout(binding: ActivityGamingBinding, targetToolbar: ConstraintLayout) {
        // every other player layout is hidden together with the base toolbar
        val toolbarLayouts = listOf(
            binding.gamePlayerScoreToolbarCl,
            binding.gamePlayerLevelsToolbarCl,
            binding.gamePlayerFinishedToolbarCl
        ) - targetToolbar

        (toolbarLayouts + binding.gameBaseToolbar).hideAll()
        listOf<ViewGroup>(binding.gamePlayerToolbar, targetToolbar).showAll()
        // Clearing the action bar leaves the player toolbar as a plain view rather than the action
        // bar.
        setSupportActionBar(null)

        binding.backButton.setOnClickListener { onBackPressed() }
    }

    /**
     * With a max of 250, a score of 300 sets progress to 250 while scoreText still shows "300".
     * Lower scores are set as they are, and the two branches cover every score.
     */
    fun updateProgress(score: Int) {
        val progressBar = binding.progressBar
        if (score >= progressBar.max) {
            progressBar.progress = progressBar.max
        } else if (progressBar.max > score) {
            progressBar.progress = score
        }

        binding.scoreText.text = score.toString()
    }

    override fun onBackPressed() {
        if (isTopFragmentConfirmable) {
            createDialog {
                setMessage(R.string.game_exit_message)
                // Only the positive answer cancels the session and goes back; cancelling leaves the game screen in place.
                setPositiveButton(R.string.yes) {
                    (supportFragmentManager.fragments.last() as? GamePlayerFragment)?.let { cancelGame(it.gameId) }
                    // The qualified super skips this override, which would otherwise show the
                    // dialog again.
                    super@GamingActivity.onBackPressed()
                }
                setCancelButton {}
            }.show()
        } else {
            // Default back either pops the back stack or, with no entries, leaves the activity.
            super.onBackPressed()
        }
    }

    /**
     * fragments.last() throws NoSuchElementException if the manager holds no fragments. Otherwise
     * this is true only when the newest fragment is a GamePlayerFragment whose game is visible.
     */
    private val isTopFragmentConfirmable: Boolean
        private get() {
            val lastFragment: Fragment = supportFragmentManager.fragments.last()
            return if (lastFragment is GamePlayerFragment) {
                lastFragment.isGameVisible
            } else {
                false
            }
        }

    /**
     * Adding to the back stack lets back restore the previous fragment, and popping the last entry
     * triggers the toolbar reset.
     */
    private fun showFragment(fragment: BaseFragment, tag: String?) {
        val tr = supportFragmentManager.beginTransaction()
        tr.replace(R.id.fragment_container, fragment)
        tr.addToBackStack(tag)
        tr.commit()
    }

    fun openGame(game: GamesMissionDto) {
        // The portrait lock stays until the back stack is empty again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        showFragment(GamePlayerFragment.newInstance(game.id), "GAME_PLAYER")
    }

    fun cancelGame(missionId: Int) {
        // The result of the cancel call is not checked here.
        launchBackground { Network2.cancelGameSession(missionId) }
    }

    fun openGameTop() {
        // Resets the toolbar before the push so the top screen opens under the base toolbar.
        setupToolbars(binding)
        AnalyticsUtils.logEvent("Open game top")
        showFragment(GameTopFragment.createInstance(), "GAME_TOP")
    }

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context.applicationContext, GamingActivity::class.java)
            // NEW_TASK lets callers start this with the application context from outside an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
