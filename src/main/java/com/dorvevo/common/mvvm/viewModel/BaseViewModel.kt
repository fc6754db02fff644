package com.dorvevo.common.mvvm.viewModel

/** The screens of the tools and puzzle tabs name BaseViewModel2 by this name. */
typealias BaseViewModel = BaseViewModel2
