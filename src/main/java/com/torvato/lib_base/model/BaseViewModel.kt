package com.torvato.lib_base.model

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/** The view model of screens that keep no state of their own. */
open class BaseViewModel : ViewModel()

/**
 * The ViewModel class given as the second type argument of [base] in the hierarchy of [type], or
 * null when it is not a concrete ViewModel class.
 */
@Suppress("UNCHECKED_CAST")
fun viewModelClassOf(type: Class<*>, base: Class<*>): Class<out ViewModel>? {
    var current: Class<*> = type
    /**
     * Climbs to the direct subclass of base. Running out of superclasses means base is not an
     * ancestor, which gives null.
     */
    while (current.superclass != base) current = current.superclass ?: return null
    val argument = (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(1)
    /**
     * Index 1 is VM: for X : BaseMvvmActivity<XBinding, XViewModel> it yields XViewModel. A type
     * variable is not a Class, so it gives null.
     */
    return (argument as? Class<*>)?.takeIf { ViewModel::class.java.isAssignableFrom(it) } as Class<out ViewModel>?
}
