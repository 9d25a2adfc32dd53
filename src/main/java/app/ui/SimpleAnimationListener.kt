package app.ui

import android.view.animation.Animation

/** An animation listener whose callbacks do nothing unless overridden. */
abstract class SimpleAnimationListener : Animation.AnimationListener {
    /**
     * Every callback is empty, so subclasses override only the ones they need.
     */
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
