package com.zaltabex.module_route;

/** Data-binding mapper of this library, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
