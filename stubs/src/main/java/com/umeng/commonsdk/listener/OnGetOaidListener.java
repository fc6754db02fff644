// Stand-in for Umeng's common SDK (com.umeng.umsdk:common, not on Maven Central): the callback of
// UMConfigure.getOaid.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
