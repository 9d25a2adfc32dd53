/*
 * Gives a binding public final references to a layout's ViewPager2 and TabLayout, which subclasses
 * set once through the protected constructor.
 */
package app.binding.offer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabs;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
    }
}
