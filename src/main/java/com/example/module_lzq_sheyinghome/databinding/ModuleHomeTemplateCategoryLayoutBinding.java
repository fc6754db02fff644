/*
 * Binds the template category layout. It pairs a tab indicator with a pager and an error-tips view
 * inside a scroll container. inflate builds the tree and delegates to bind. bind looks up the four
 * views by id in a fixed order and stops at the first one absent. It then throws a
 * NullPointerException naming that id, and otherwise wraps the ConstraintLayout root with all four
 * views.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_sheyinghome.R;
import com.dorvevo.common.mvvm.widget.ErrorTipsView;
import com.dorvevo.common.mvvm.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleHomeTemplateCategoryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView errorTipsContainerView;

    @NonNull
    public final ErrorTipsView errorTipsView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NoScrollViewPager viewPager;

    private ModuleHomeTemplateCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull NestedScrollView errorTipsContainerView, @NonNull ErrorTipsView errorTipsView,
        @NonNull MagicIndicator magicIndicator, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.errorTipsContainerView = errorTipsContainerView;
        this.errorTipsView = errorTipsView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHomeTemplateCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHomeTemplateCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the view, so the layout root is bound rather than the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.module_home_template_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHomeTemplateCategoryLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks to the shared error path below, with id naming the view that
        // was not found.
        missingId: {
            // Lookup order is the container, the tips view, the indicator, then the pager. For
            // example, if errorTipsView is missing, id holds R.id.errorTipsView and the last two
            // lookups never run.
            id = R.id.errorTipsContainerView;
            NestedScrollView errorTipsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (errorTipsContainerView == null) {
                break missingId;
            }

            id = R.id.errorTipsView;
            ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
            if (errorTipsView == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return means all four views exist under the
            // root.
            id = R.id.viewPager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root, or it throws ClassCastException.
            return new ModuleHomeTemplateCategoryLayoutBinding((ConstraintLayout) rootView,
                    errorTipsContainerView, errorTipsView, magicIndicator, viewPager);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
