/*
 * A menu row view configured from XML attributes. The constructor reads the styled attributes,
 * inflates one of three layouts into itself and looks up the caption, subcaption, icon, optional
 * action view and inner content container. It then applies the icon, caption, background and
 * action visibility, and can move the icon after the captions. Color resource ids kept in fields
 * let setActive switch text and action tint between active and inactive sets. Backgrounds and
 * click listeners are applied to the inner container, not to the frame itself.
 */
package com.melrilia.gewt.gui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melrilia.gewt.R
import com.google.android.gms.measurement.internal.g_2

import extensions.color
import extensions.resolveColor
import extensions.toDp
import extensions.toPx

import shapes.ItemBackgroundShape

class MenuItem : FrameLayout {
    val caption: TextView
    val subCaption: TextView
    private val icon: ImageView
    /**
     * Null when the inflated layout has no view with id action, so every use checks it first.
     */
    val action: View?

    private val mainContent: LinearLayout

    /**
     * Passed as-is to setColorFilter, while the four fields below hold resource ids that go
     * through resolveColor each time they are applied.
     */
    private val inactiveIconTint: Int
    private val activeColor: Int
    private val activeSubCaptionColor: Int
    private val inactiveCaptionColor: Int
    private val inactiveSubCaptionColor: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // These locals shadow the fields of the same names, so the code below uses this. to reach
        // the views.
        var icon = 0
        var caption = 0
        var background = 0
        var textLayout = false
        var iconLayout = false
        var more = false
        var shapedBackground = false
        var action = false
        var toastVisible = false
        var iconFirst = true
        var marginsApplied = true
        val resources = ArrayList<Int>()
        inactiveIconTint = color(R.color.menu_item_icon_tint)
        // Every read happens before the recycle call below, and the array must not be used after
        // it.
        val args = context.theme.obtainStyledAttributes(attrs, R.styleable.MenuItem, 0, 0)
        // Indices into R.styleable.MenuItem
        icon = args.getResourceId(25, 0)
        // A zero resource id means unset, and the matching setup step below is skipped.
        caption = args.getResourceId(22, 0)
        background = args.getResourceId(21, 0)
        inactiveCaptionColor =
            args.getResourceId(35, R.color.menu_item_caption)
        inactiveSubCaptionColor =
            args.getResourceId(33, R.color.menu_item_subcaption)
        textLayout = args.getBoolean(34, false)
        iconLayout = args.getBoolean(26, false)
        more = args.getBoolean(28, false)
        shapedBackground = args.getBoolean(31, false)
        toastVisible = args.getBoolean(29, false)
        iconFirst = args.getBoolean(27, true)
        action = args.getBoolean(32, true)
        marginsApplied = args.getBoolean(30, true)
        activeColor =
            args.getResourceId(20, R.color.menu_item_active)
        activeSubCaptionColor =
            args.getResourceId(23, R.color.menu_item_active)
        args.recycle()
        // textLayout wins over iconLayout when both are true, and the default layout is used when
        // neither is set.
        if (textLayout) {
            inflate(context, R.layout.menu_item_text, this)
        } else {
            if (iconLayout) {
                inflate(context, R.layout.menu_item_icon, this)
            } else {
                inflate(context, R.layout.menu_item, this)
            }
        }
        // Each of the three layouts must contain these ids with these view types, or the cast
        // throws during construction.
        this.icon = findViewById(R.id.item_icon) as ImageView
        this.caption = findViewById(R.id.item_caption) as TextView
        this.subCaption = findViewById(R.id.item_subcaption) as TextView
        this.action = findViewById(R.id.action)
        mainContent = findViewById(R.id.main_content) as LinearLayout
        // Gives the inner container the same id the frame received from its XML attributes.
        mainContent.setId(getId())
        // The row starts in the inactive color state.
        this.caption.setTextColor(resolveColor(inactiveCaptionColor))
        this.subCaption.setTextColor(resolveColor(inactiveSubCaptionColor))
        if (icon != 0) {
            setIcon(icon)
        }
        if (caption != 0) {
            setCaption(caption)
        }
        if (background != 0) {
            // With shapedBackground set, the background resource id only decides whether a
            // background is applied, and a ShapeDrawable is drawn instead.
            if (shapedBackground) {
                setItemBackground(ShapeDrawable(ItemBackgroundShape()))
            } else {
                setItemBackground(background)
            }
        }
        if (this.action != null) {
            // The action attribute defaults to true, so the action view stays visible unless the
            // XML turns it off.
            this.action.setVisibility(if (action) View.VISIBLE else View.GONE)
        }
        if (!iconFirst) {
            // Move the icon after the captions
            mainContent.removeView(this.icon)
            mainContent.addView(this.icon)
            val defaultPadding =
                context.resources.getDimensionPixelSize(R.dimen.menu_item_padding)
            var rightPadding = 0
            // Example: a 32px padding at density 2 is 16dp, which is above 14, so 24px is taken
            // off the top padding, giving top 8px and bottom 32px.
            if (defaultPadding.toDp() > 14) {
                rightPadding = 12.toPx()
            }
            if (marginsApplied) {
                mainContent.setPadding(
                    32.toPx(),
                    defaultPadding - rightPadding,
                    16.toPx(),
                    defaultPadding
                )
            }
            // Assumes the container's direct parent is this FrameLayout, so the cast succeeds.
            val params = mainContent.layoutParams as FrameLayout.LayoutParams
            params.setMargins(22.toPx(), 0, 22.toPx(), 0)
        }
    }

    /**
     * Switches caption, subcaption and an ImageView action view between the active and inactive
     * colors read in the constructor.
     */
    fun setActive(active: Boolean) {
        if (active) {
            if (caption != null) {
                caption.setTextColor(resolveColor(activeColor))
            }
            if (subCaption != null) {
                subCaption.setTextColor(resolveColor(activeSubCaptionColor))
            }
            // A tint is applied only when the action view is an ImageView, so other action views
            // keep their look.
            if (action != null && action is ImageView) {
                (action as ImageView).setColorFilter(resolveColor(activeColor))
            }
        } else {
            if (caption != null) {
                caption.setTextColor(resolveColor(inactiveCaptionColor))
            }
            if (subCaption != null) {
                subCaption.setTextColor(resolveColor(inactiveSubCaptionColor))
            }
            if (action != null && action is ImageView) {
                (action as ImageView).setColorFilter(inactiveIconTint)
            }
        }
    }

    private fun setIcon(id: Int) {
        if (icon != null) {
            icon.setImageResource(id)
        }
    }

    fun setSubCaption(subCaption: String?) {
        if (this.subCaption != null) {
            this.subCaption.setText(subCaption)
            val text = this.subCaption.text
            // Passes whether the resulting text is non-blank. A null argument leaves the text
            // empty, so the flag is false.
            g_2.t(this.subCaption, !text.isNullOrBlank(), true)
        }
    }

    fun setCaption(caption: String?) {
        if (this.caption != null) {
            this.caption.setText(caption)
        }
    }

    /**
     * Resource-id overload, used by the constructor for the caption attribute.
     */
    private fun setCaption(caption: Int) {
        if (this.caption != null) {
            this.caption.setText(caption)
        }
    }

    private fun setItemBackground(background: Int) {
        if (mainContent != null) {
            mainContent.setBackgroundResource(background)
        }
    }

    private fun setItemBackground(background: Drawable) {
        if (mainContent != null) {
            mainContent.setBackground(background)
        }
    }

    /**
     * The listener goes to the inner container rather than the frame, so clicks are handled by the
     * same view that carries the background.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        if (mainContent != null) {
            mainContent.setOnClickListener(onClickListener)
        }
    }
}
