/*
 * Declares the typed view fields of the sheyinghome fragment layout and the static entry points
 * that inflate that layout or attach to an existing view of it. The overloads without a component
 * fill in the default component and delegate. Every path ends in inflateInternal or bind with
 * R.layout.fragment_sheyinghome_layout and returns the concrete binding for that layout. The
 * fields are final and set once in the constructor, so each always refers to the view found when
 * the binding was built.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_sheyinghome.R;

public abstract class FragmentSheyinghomeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout informationFlowContainer;
    @NonNull
    public final ImageView ivSheyinghomeDaoru;
    @NonNull
    public final ImageView ivSheyinghomeManhualian;
    @NonNull
    public final ImageView ivSheyinghomeSettings;
    @NonNull
    public final ImageView ivSheyinghomeSucaimore;
    @NonNull
    public final LinearLayout llgg;
    @NonNull
    public final RecyclerView rlcvSheyinghomeTools;
    @NonNull
    public final RecyclerView typeList;

    protected FragmentSheyinghomeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout informationFlowContainer,
        ImageView ivSheyinghomeDaoru, ImageView ivSheyinghomeManhualian,
        ImageView ivSheyinghomeSettings, ImageView ivSheyinghomeSucaimore, LinearLayout llgg,
        RecyclerView rlcvSheyinghomeTools, RecyclerView typeList) {
        // _localFieldCount tells the base class how many observable fields to track. The concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.informationFlowContainer = informationFlowContainer;
        this.ivSheyinghomeDaoru = ivSheyinghomeDaoru;
        this.ivSheyinghomeManhualian = ivSheyinghomeManhualian;
        this.ivSheyinghomeSettings = ivSheyinghomeSettings;
        this.ivSheyinghomeSucaimore = ivSheyinghomeSucaimore;
        this.llgg = llgg;
        this.rlcvSheyinghomeTools = rlcvSheyinghomeTools;
        this.typeList = typeList;
    }

    @NonNull
    public static FragmentSheyinghomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSheyinghomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters, and the result's root view has no parent.
        return ViewDataBinding.<FragmentSheyinghomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_sheyinghome_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSheyinghomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSheyinghomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and a false attach flag give a standalone view tree.
        return ViewDataBinding.<FragmentSheyinghomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_sheyinghome_layout, null, false, component);
    }

    public static FragmentSheyinghomeLayoutBinding bind(@NonNull View view) {
        // Uses the default component for a view that was inflated earlier.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSheyinghomeLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view. The layout id selects the binding class, so the view
        // should come from this layout for the cast to hold.
        return (FragmentSheyinghomeLayoutBinding)bind(component, view, R.layout.fragment_sheyinghome_layout);
    }
}
