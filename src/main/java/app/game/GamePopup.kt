/*
 * Shows a full-screen popup for a game tile, set up through chained setters and then `show()`.
 * Each `show()` inflates a fresh binding and fills the views in `bindContent` according to the
 * tile's concrete type. It then wraps the root view in a `PopupWindow` and starts confetti for
 * finish and success-with-button tiles. Button listeners keep the guard and callbacks passed at
 * show time, while the fields hold what the next `show()` will use. The window's dismiss listener
 * clears `popupWindow` and runs `onDismiss`, and the button handlers clear the stored callbacks
 * and tile after each click.
 */
package app.game

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import android.view.Gravity
import com.melrilia.gewt.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setMargins
import app.games.loadPreviewImage
import app.ui.binding.GamePopupBinding
import app.ui.helpers.applyVisibility
import app.ui.helpers.updateVisibilityAll
import app.ui.helpers.setBackgroundTint
import app.ui.helpers.updateVisibility
import app.util2.dpToPx
import app.util2.ResourceUtils.getDrawable
import app.util2.ResourceUtils.getString
import java.util.concurrent.TimeUnit

class GamePopup {
    /**
     * Replaced on every `inflateAndShow`, and `playSuccessAnimation` reads it, so it must be
     * assigned before the animation starts.
     */
    private lateinit var binder: GamePopupBinding
    /**
     * Non-null from inflation until the window's dismiss listener runs `onPopupDismissed`.
     */
    private var popupWindow: PopupWindow? = null
    private var inflater: LayoutInflater? = null
    private var popupType: BaseTile? = null
    /**
     * Consulted by the primary button. Only a true result dismisses the popup, and a null guard
     * counts as false.
     */
    private var dismissGuard: (() -> Boolean)? = null
    private var onSecondButtonClick: (() -> Unit)? = null
    /**
     * Not captured at show time: the dismiss listener reads this field when the window closes,
     * which is how `dismiss(false)` can suppress it.
     */
    private var onDismiss: (() -> Unit)? = null
    private var onActionClick: (() -> Unit)? = null

    /**
     * Required before `show()`, which does nothing without it. Every setter returns this so calls
     * can be chained.
     */
    fun setInflater(inflater: LayoutInflater): GamePopup {
        this.inflater = inflater

        return this
    }

    /**
     * Also required by `show()`. `clearCallbacks` nulls it after a button click, so a later
     * `show()` needs `setType` again.
     */
    fun setType(type: BaseTile): GamePopup {
        this.popupType = type

        return this
    }

    fun setDismissGuard(guard: (() -> Boolean)?): GamePopup {
        this.dismissGuard = guard

        return this
    }

    fun setSecondButtonCallback(callback: (() -> Unit)?) : GamePopup {
        onSecondButtonClick = callback

        return this
    }

    fun setActionCallback(callback: (() -> Unit)?) : GamePopup {
        onActionClick = callback

        return this
    }

    fun setDismissCallback(callback: (() -> Unit)?) : GamePopup {
        onDismiss = callback

        return this
    }

    /**
     * Returns early, showing nothing, when the inflater or tile is missing. An already open window
     * is dismissed first, which runs `onDismiss` for it, before a new view is inflated.
     */
    fun show(): GamePopup {
        val inflater = this.inflater ?: return this
        val type = popupType ?: return this

        if (popupWindow?.isShowing == true) {
            dismiss()
        }

        // Current field values are passed as arguments, so the bound listeners keep them even
        // after `clearCallbacks` nulls the fields.
        inflateAndShow(inflater, dismissGuard, onSecondButtonClick, onActionClick, type)

        return this
    }

    /**
     * Passing false clears the stored `onDismiss` before dismissing, so the listener finds nothing
     * to run, and it stays cleared until `setDismissCallback` is called again. Does nothing when
     * no window exists.
     */
    fun dismiss(callOnDismiss: Boolean = true) {
        if (!callOnDismiss) {
            onDismiss = null
        }

        popupWindow?.dismiss()
    }

    /**
     * Runs from the `PopupWindow` dismiss listener, so it fires both for `dismiss()` and for any
     * other way the window closes.
     */
    private fun onPopupDismissed(instance: GamePopup) {
        instance.popupWindow = null
        instance.onDismiss?.invoke()
    }

    /**
     * A null config leaves the button as the layout defines it. The icon is drawn on the start
     * side, with 12 dp of horizontal padding.
     */
    private fun bindSecondButton(button: Button, config: PopupSecondBtnConfig?) {
        config?.let {
            button.text = it.text
            button.setBackgroundTint(it.backgroundTintColor)
            button.setCompoundDrawablesWithIntrinsicBounds(it.iconResId, 0, 0, 0)
            button.setPadding(dpToPx(12), 0, dpToPx(12), 0)
            button.applyVisibility(it.isVisible)
        }
    }

    /**
     * Only `SuccessWithButtonState` and `FinishTile` get confetti. Two bursts start together. One
     * comes from the left edge, 30% down, at angle 0 with spread 180. A copy comes from the right
     * edge at angle 180. Each emits for 100 ms, up to 100 pieces.
     */
    private fun playSuccessAnimation(view: View, contentType: BaseTile) {
        if (contentType is SuccessWithButtonState || contentType is FinishTile) {
            val sizes = listOf(Size.LARGE)
            val drawable = getDrawable(R.drawable.game_popup_confetti)
            val shapes = listOf(Shape.DrawableShape(drawable!!, true))
            val colors = listOf(10734318, 11860407, 14064383, 16762741)
            val emitter = Party(
                0,
                180,
                0.0f,
                40.0f,
                0.9f,
                sizes,
                colors,
                shapes,
                position = Position.Relative(0.0, 0.3),
                rotation = Rotation.enabled(),
                emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(100),
            )

            binder.gamePopupAnimView.start(
                emitter,
                emitter.copy(
                    180,
                    position = Position.Relative(1.0, 0.3)
                )
            )
        }
    }

    private fun inflateAndShow(
        inflater: LayoutInflater,
        dismissGuard: (() -> Boolean)?,
        secondButtonCallback: (() -> Unit)?,
        actionCallback: (() -> Unit)?,
        contentType: BaseTile
    ) {
        // Inflated without a parent; the `PopupWindow` created below becomes its host.
        binder = GamePopupBinding.inflate(inflater, null, false)
        val popupView = binder.root

        bindContent(binder, contentType, dismissGuard, secondButtonCallback, actionCallback)

        // `MATCH_PARENT` in both directions makes the popup cover the whole window.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setOnDismissListener {
                onPopupDismissed(this@GamePopup)
            }
        }

        playSuccessAnimation(popupView, contentType)

        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }

    private fun bindContent(
        binding: GamePopupBinding,
        tile: BaseTile,
        dismissGuard: (() -> Boolean)?,
        secondButtonCallback: (() -> Unit)?,
        actionCallback: (() -> Unit)?,
    ) {
        // Visibility is set before the type switch. The icon and level show only for `TaskTile`,
        // and the subtitle and close icon only for `ProgressPopupState`. The check mark shows for
        // `SuccessPopupState` or `FinishTile`, and the finish image only for `FinishTile`, so a
        // `SuccessWithButtonState` shows no check mark.
        binding.apply {
            gamePopupOuterIconIv.bringToFront()

            listOf(gamePopupOuterIconIv, gamePopupOuterIconLevelTv).updateVisibilityAll(tile is TaskTile)
            gamePopupOuterIconBgIv.updateVisibility(tile is TaskTile)
            listOf(gamePopupSubtitleTv, gamePopupCloseIv).updateVisibilityAll(tile is ProgressPopupState)
            gamePopupCheckIv.applyVisibility(tile is SuccessPopupState || tile is FinishTile)
            gamePopupFinishIv.updateVisibility(tile is FinishTile)

            // The `as?` casts yield null if a parent is not a `ConstraintLayout`, and then the
            // bias and margin changes below are skipped.
            val containerParams = gamePopupContainer.layoutParams as? ConstraintLayout.LayoutParams
            val taskTextParams = gamePopupTitleTv.layoutParams as? ConstraintLayout.LayoutParams
            val finishImageParams = gamePopupFinishIv.layoutParams as? ConstraintLayout.LayoutParams

            listOf(gamePopupOuterIconIv, gamePopupOuterIconBgIv).forEach {
                it.loadPreviewImage(tile.iconUri)
            }
            // Truncates toward zero, so a ratio of 2.9 shows as 2 and -0.5 as 0.
            gamePopupRatioTv.text = tile.ratio.toInt().toString()

            // Only `SuccessPopupState` counts here, so `SuccessWithButtonState` and `FinishTile`
            // get the count-review header.
            val isSuccess = tile is SuccessPopupState

            gamePopupHeaderTv.text = if (isSuccess) {
                getString(R.string.game_popup_success_review)
            } else {
                getString(R.string.game_popup_count_review)
            }

            // Each branch sets bias, margins and padding itself. A branch without
            // `bindSecondButton` leaves the second button as laid out. `TaskTile` sits lowest at
            // bias 0.8, `ProgressPopupState` highest at 0.2, and the rest at 0.4.
            when (tile) {
                is TaskTile -> {
                    gamePopupOuterIconLevelTv.text = tile.target.toString()
                    containerParams?.verticalBias = 0.8f
                    taskTextParams?.setMargins(
                        dpToPx(16),
                        dpToPx(32),
                        dpToPx(16),
                        dpToPx(16)
                    )
                    finishImageParams?.setMargins(dpToPx(0), dpToPx(16), dpToPx(0), dpToPx(16))
                    gamePopupContainer.setPaddingRelative(0, dpToPx(32), 0, 0)
                    gamePopupPrimaryBtn.text = getString(R.string.game_popup_button_understand)
                    gamePopupTitleTv.text = tile.taskText
                    // The close icon is hidden for this type, and its click does nothing.
                    gamePopupCloseIv.setOnClickListener { ivView ->
                        ignoreIconClick(ivView)
                    }
                }

                is ProgressPopupState -> {
                    containerParams?.verticalBias = 0.2f
                    taskTextParams?.setMargins(dpToPx(32))
                    finishImageParams?.setMargins(dpToPx(0), dpToPx(8), dpToPx(0), dpToPx(16))
                    gamePopupContainer.setPaddingRelative(0, 0, 0, 0)

                    gamePopupPrimaryBtn.text =
                        getString(R.string.game_popup_button_continue_later)
                    gamePopupTitleTv.text = getString(R.string.game_popup_reward_collected)
                    gamePopupSubtitleTv.text = tile.progressText
                    // Here the close icon is the visible action: it runs `actionCallback`,
                    // dismisses the popup and clears the stored state.
                    gamePopupCloseIv.setOnClickListener { ivView ->
                        onProgressButtonClick(actionCallback, this@GamePopup, ivView)
                    }
                    bindSecondButton(gamePopupSecondBtn, tile.button)
                }

                is SuccessWithButtonState -> {
                    finishImageParams?.setMargins(dpToPx(0), dpToPx(8), dpToPx(0), dpToPx(16))
                    gamePopupContainer.setPaddingRelative(0, 0, 0, 0)
                    containerParams?.verticalBias = 0.4f
                    taskTextParams?.setMargins(dpToPx(16))
                    gamePopupPrimaryBtn.text = getString(R.string.game_popup_button_success)
                    gamePopupTitleTv.text = tile.successText
                    gamePopupCloseIv.setOnClickListener { ivView ->
                        ignoreCloseClick(ivView)
                    }
                    bindSecondButton(gamePopupSecondBtn, tile.secondButton)
                }

                is SuccessPopupState -> {
                    finishImageParams?.setMargins(dpToPx(0), dpToPx(8), dpToPx(0), dpToPx(16))
                    gamePopupContainer.setPaddingRelative(0, 0, 0, 0)
                    containerParams?.verticalBias = 0.4f
                    taskTextParams?.setMargins(dpToPx(16))
                    gamePopupPrimaryBtn.text = getString(R.string.game_popup_button_success)
                    gamePopupTitleTv.text = tile.successText
                    gamePopupCloseIv.setOnClickListener { ivView ->
                        ignoreCloseClick(ivView)
                    }
                }

                is FinishTile -> {
                    finishImageParams?.setMargins(dpToPx(0), dpToPx(8), dpToPx(0), dpToPx(16))
                    gamePopupContainer.setPaddingRelative(0, 0, 0, 0)
                    containerParams?.verticalBias = 0.4f
                    taskTextParams?.setMargins(dpToPx(16))
                    gamePopupPrimaryBtn.text = getString(android.R.string.ok)
                    gamePopupTitleTv.text = tile.finishText
                    gamePopupCloseIv.setOnClickListener { ivView ->
                        ignoreCloseClick(ivView)
                    }
                    bindSecondButton(gamePopupSecondBtn, tile.target)
                }
            }

            // The primary button dismisses only if the guard returns true; callbacks are cleared
            // either way.
            gamePopupPrimaryBtn.setOnClickListener { view ->
                onCloseButtonClick(dismissGuard, this@GamePopup, view)
            }

            // The second button never dismisses the popup or clears callbacks.
            gamePopupSecondBtn.setOnClickListener { view ->
                handleSecondButtonClick(secondButtonCallback, view)
            }
        }
    }

    private fun handleSecondButtonClick(
        secondButtonCallback: (() -> Unit)?,
        view: View,
    ) {
        secondButtonCallback?.invoke()
    }

    /**
     * Order matters: the action runs while the popup is still showing, and `dismiss` triggers
     * `onDismiss` before the fields are cleared.
     */
    private fun onProgressButtonClick(
        actionCallback: (() -> Unit)?,
        instance: GamePopup,
        view: View,
    ) {
        actionCallback?.invoke()
        instance.dismiss()
        instance.clearCallbacks()
    }

    private fun onCloseButtonClick(
        dismissGuard: (() -> Boolean)?,
        instance: GamePopup,
        view: View,
    ) {
        // Example: with no guard set, `shouldDismiss` is false and the popup stays open, yet the
        // stored callbacks and tile are still cleared.
        val shouldDismiss = dismissGuard?.invoke() ?: false
        if (shouldDismiss) instance.dismiss()

        instance.clearCallbacks()
    }

    /**
     * Empty handlers: clicks on the close icon are consumed without effect.
     */
    private fun ignoreCloseClick(imageView: View) {
    }

    private fun ignoreIconClick(imageView: View) {
    }

    /**
     * False when no window was created or it has been dismissed.
     */
    fun isShowing() = popupWindow?.isShowing == true

    /**
     * Leaves `onDismiss` and the inflater in place, and listeners already bound keep their own
     * captured callbacks.
     */
    private fun clearCallbacks() {
        dismissGuard = null
        onSecondButtonClick = null
        onActionClick = null
        popupType = null
    }
}
