/*
 * Exposes the nine views of a detail panel as public final fields: a close icon, a title, three
 * divider views, a nested scroll container, a content layout, a spacer and an action button. Its
 * constructor takes them in the same order the pop-window bindings in this package pass views to
 * their own superclasses, starting with close icon and title and ending with spacer and button.
 */
package app.binding.offer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OfferDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView titleText;
    public final android.view.View dividerTop;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.view.View dividerMiddle;
    public final android.widget.LinearLayout contentLayout;
    public final android.view.View dividerBottom;
    public final android.view.View spacerView;
    public final android.widget.Button actionButton;
    /**
     * Views are stored exactly as passed, in argument order, and nothing here checks them, so a
     * null argument leaves that field null.
     */
    protected OfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeIcon
        , android.widget.TextView titleText
        , android.view.View dividerTop
        , androidx.core.widget.NestedScrollView scrollContainer
        , android.view.View dividerMiddle
        , android.widget.LinearLayout contentLayout
        , android.view.View dividerBottom
        , android.view.View spacerView
        , android.widget.Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.scrollContainer = scrollContainer;
        this.dividerMiddle = dividerMiddle;
        this.contentLayout = contentLayout;
        this.dividerBottom = dividerBottom;
        this.spacerView = spacerView;
        this.actionButton = actionButton;
    }

}
