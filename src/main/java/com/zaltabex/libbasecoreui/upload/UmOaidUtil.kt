/*
 * Gives the device OAID as a one-shot Flow. A cached non-blank value is sent at once; otherwise it
 * is fetched through UMConfigure.getOaid and cached.
 */
package com.zaltabex.libbasecoreui.upload

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object UmOaidUtil {
    var oaid: String? = ""
        internal set

    fun getOaidCallback(context: Context): Flow<String> {
        return callbackFlow {
            if (!oaid.isNullOrBlank()){
                trySend(oaid!!)
                channel.close()
            }else{
                // A null result is cached as null and sent as an empty string, so the next call
                // fetches again.
                UMConfigure.getOaid(context){
                    oaid = it
                    trySend(it ?: "")
                    channel.close()
                }
            }
            // Keeps the flow open until a branch closes the channel, so the asynchronous callback
            // can still send.
            awaitClose()
        }
    }
}
